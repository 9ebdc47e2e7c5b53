/*
 * Pairs an int image resource with a title string for one list entry, set by the constructor and
 * read or replaced through plain accessors.
 */
package com.cylatec.onnpartner.Model;

public class DrawerListModel {

    private int imgRes;
    private String mTitle;

    public DrawerListModel(int imgRes,String mTitle) {
        this.mTitle = mTitle;
        this.imgRes = imgRes;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

}
