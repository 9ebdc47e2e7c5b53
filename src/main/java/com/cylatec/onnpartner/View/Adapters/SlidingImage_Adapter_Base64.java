/*
 * Pages through images supplied as Base64 text, decoding each one into a bitmap when its page is
 * created. Keying works as in the file-based pager: the inflated page view is returned as its own
 * key and removed again in destroyItem.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.cylatec.onnpartner.R;

import java.util.List;

public class SlidingImage_Adapter_Base64 extends PagerAdapter {


    private List<String> imageModelArrayList;
    private LayoutInflater inflater;
    private Context context;


    public SlidingImage_Adapter_Base64(Context context, List<String> imageModelArrayList) {
        this.context = context;
        this.imageModelArrayList = imageModelArrayList;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return imageModelArrayList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {

        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);

        final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);

        // Base64.decode throws IllegalArgumentException on malformed input, and bytes that form no
        // known image make decodeByteArray return null, which leaves the ImageView empty.
        byte[] decodedString = Base64.decode(imageModelArrayList.get(position), Base64.DEFAULT);
        imageView.setImageBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length));


        // Decoding runs on each instantiation, so a page that scrolls away and is destroyed is
        // decoded again when it comes back.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
