/*
 * Shows bitmaps in rows with a delete icon but removes nothing itself: a delete tap is passed with
 * the holder's position to the listener set through SetOnItemClickListener. Any change to the
 * image and path lists and any redraw are left to that listener.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.R;

import java.util.List;

public class ImagesAdapterExpense extends RecyclerView.Adapter<ImagesAdapterExpense.ViewHolder> {

    private final List<Bitmap> mImages;
    public Context mContext;

    private List<String> mImage_path;

    private ImageView img_delete_image;

    public ImagesAdapterExpense(Context context, List<Bitmap> images, List<String> image_path) {
        mImages = images;
        mContext = context;
        mImage_path = image_path;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView BikeIamges;

        public ViewHolder(View itemView) {
            super(itemView);

            BikeIamges = (ImageView) itemView.findViewById(R.id.BikeIamges);
            img_delete_image = (ImageView) itemView.findViewById(R.id.deleteimage);
            // Only the delete icon is clickable; a tap on the image itself does nothing.
            img_delete_image.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is read at tap time, so it may be set after holders exist; with none
            // set, taps are ignored.
            if (onClickListener != null){
                onClickListener.onItemClick(v, getPosition());
            }
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.BikeIamges.setImageBitmap(mImages.get(position));

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View carView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bike_images, parent, false);
        ViewHolder viewHolder = new ViewHolder(carView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    public OnClickListener onClickListener;

    // Setter for listener
    public void SetOnItemClickListener(final OnClickListener mItemClickListener) {
        this.onClickListener = mItemClickListener;
    }
    public interface OnClickListener {
        public void onItemClick(View view, int pos);
    }
}
