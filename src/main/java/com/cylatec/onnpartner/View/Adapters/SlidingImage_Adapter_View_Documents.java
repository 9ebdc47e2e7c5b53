/*
 * Pages through document images given as strings that Glide can load, such as URLs or paths, with
 * one slidingimages_layout page each. Loading is asynchronous, so a bike drawable shows until
 * Glide delivers the bitmap into the page's ImageView. Each page is keyed by its own view, as in
 * the other pager adapters.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.cylatec.onnpartner.R;

import java.util.List;

public class SlidingImage_Adapter_View_Documents extends PagerAdapter {


    private List<String> imageModelArrayList;
    private LayoutInflater inflater;
    private Context context;


    public SlidingImage_Adapter_View_Documents(Context context, List<String> imageModelArrayList) {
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


        // Glide ties the request to this context's lifecycle, and DiskCacheStrategy.SOURCE keeps
        // the original data on disk so that revisiting a page can reuse it. PNG is lossless, so
        // the quality value of 100 has no effect.
        Glide.with(context).load(imageModelArrayList.get(position))
                .asBitmap()
                .encoder(new BitmapEncoder(Bitmap.CompressFormat.PNG,100))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(ContextCompat.getDrawable(context, R.drawable.bike))
                .into(imageView);

        // The page is added before the image arrives, and Glide fills it in later.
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
