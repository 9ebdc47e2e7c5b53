/*
 * Pages through a list of image files in a ViewPager, inflating one slidingimages_layout page per
 * file and loading the file into its ImageView by file URI. Each page view is its own key:
 * instantiateItem adds and returns it, isViewFromObject matches it by equality, and destroyItem
 * removes it.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.cylatec.onnpartner.R;

import java.io.File;
import java.util.ArrayList;

public class SlidingImage_Adapter extends PagerAdapter {


    private ArrayList<File> imageModelArrayList;
    private LayoutInflater inflater;
    private Context context;


    public SlidingImage_Adapter(Context context, ArrayList<File> imageModelArrayList) {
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

        // The file URI is handed straight to the ImageView, which loads it synchronously.
        imageView.setImageURI(Uri.fromFile(imageModelArrayList.get(position)));

        // Inserted at index 0 because the pager tracks pages by the returned object, not by their
        // child order.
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
