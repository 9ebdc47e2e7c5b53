/*
 * Shows a grid of bitmaps, each with a delete icon that removes the image and its path at the same
 * index and redraws the list. The constructor keeps the caller's list references, so deletions
 * change the caller's lists too.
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

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder> {
    /**
     * Each new holder overwrites this field; the bind finds the delete icon in the row's own view
     * instead.
     */
    private ImageView img_delete_image;
    private final List<Bitmap> mImages;
    public Context mContext;

    private List<String> mImage_path;

    public ImagesAdapter(Context context, List<Bitmap> images,List<String> image_path) {
        mImages = images;
        mContext=context;
        mImage_path=image_path;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView BikeIamges;

        public ViewHolder(View itemView) {
            super(itemView);

            BikeIamges= (ImageView) itemView.findViewById(R.id.BikeIamges);
            img_delete_image= (ImageView) itemView.findViewById(R.id.deleteimage);
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.BikeIamges.setImageBitmap(mImages.get(position));
        holder.itemView.findViewById(R.id.deleteimage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The two lists are parallel, so both lose the entry at this index. The
                    // position is the one captured when the row was bound.
                    mImages.remove(position);
                    mImage_path.remove(position);
                    notifyDataSetChanged();

                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View carView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bike_images,parent,false);
        ViewHolder viewHolder=new ViewHolder(carView);
        return viewHolder;
    }
    @Override
    public int getItemCount() {
        return mImages.size();
    }
}
