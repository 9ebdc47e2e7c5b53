/*
 * Shows images in a RecyclerView, each item stored as a Base64 string that onBindViewHolder
 * decodes into bytes and then into a Bitmap. Each ViewHolder registers itself as the click
 * listener of its delete icon and forwards the holder's position to the OnClickListener set
 * through SetOnItemClickListener. The icon is hidden when the holder is built. The string list
 * from the constructor is kept by reference and sets the item count.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.R;

import java.util.List;

public class ExpenseImagesAdapter extends RecyclerView.Adapter<ExpenseImagesAdapter.ViewHolder> {

    public Context mContext;
    public OnClickListener onClickListener;
    private List<String> mImage_path;
    /**
     * Reassigned by every new ViewHolder, so it refers to the delete icon of the most recently
     * created row.
     */
    private ImageView img_delete_image;

    public ExpenseImagesAdapter(Context context, List<String> arrayList) {
        mContext = context;
        mImage_path = arrayList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView BikeIamges;

        public ViewHolder(View itemView) {
            super(itemView);
            BikeIamges = (ImageView) itemView.findViewById(R.id.BikeIamges);
            img_delete_image = (ImageView) itemView.findViewById(R.id.deleteimage);
            img_delete_image.setOnClickListener((View.OnClickListener) this);
            img_delete_image.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            if (onClickListener != null) {
                // The position is read at click time, so it matches the item the holder currently
                // shows.
                onClickListener.onItemClick(v, getPosition());
            }
        }
    }

    @Override
    public ExpenseImagesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_bike_images, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        String image = mImage_path.get(position);
        // Base64.DEFAULT decodes the standard alphabet; malformed input throws
        // IllegalArgumentException. If the bytes are not a decodable image, decodeByteArray
        // returns null and the view shows no bitmap.
        byte[] imageAsBytes = Base64.decode(image, Base64.DEFAULT);
        holder.BikeIamges.setImageBitmap(BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length));
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mImage_path.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position.
        return position;
    }

    public void SetOnItemClickListener(final OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
