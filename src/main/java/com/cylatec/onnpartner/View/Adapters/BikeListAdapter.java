/*
 * Lists a station's bikes in a RecyclerView, dimming unavailable ones and opening
 * BookingDetailsActivity with the chosen Bike when its book button is pressed. Each bind fills the
 * row's text from its Bike and loads the image through Glide. It also replaces the button listener
 * set in the ViewHolder constructor with one that passes the bike as a serializable extra.
 * getItemViewType returns the position, so every row is its own view type and holders are never
 * reused across positions.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.cylatec.onnpartner.Model.Bike;
import com.cylatec.onnpartner.Model.BikeListModel;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.View.BookingDetailsActivity;

import java.util.List;

public class BikeListAdapter extends RecyclerView.Adapter<BikeListAdapter.ViewHolder> {

    private List<BikeListModel> allActiveStationBikesList;
    private Context context;
    public String stationId,stationName;
    public BikeListAdapter(List<BikeListModel> allActiveStationBikesList, Context context, String StationId, String StationName){
        this.allActiveStationBikesList = allActiveStationBikesList;
        this.context = context;
        stationId = StationId;
        this.stationName = StationName;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView modelName, manufacturerName, freeKms, price, securityDeposit, bikesLeft;
        public ImageView bikeImage;
        public Button bookButton;
        /**
         * Model most recently bound to this holder, set at the start of each bind.
         */
        public BikeListModel bikeListModel;

        public ViewHolder(View view) {
            super(view);
            modelName = (TextView) view.findViewById(R.id.txt_model);
            bikeImage = (ImageView) view.findViewById(R.id.iv_icon);
            manufacturerName = (TextView)view.findViewById(R.id.txt_manufacturer);
            price = (TextView) view.findViewById(R.id.txt_price);
            securityDeposit = (TextView) view.findViewById(R.id.txt_deposit_value);
            bookButton = (Button) view.findViewById(R.id.btn_book);
            freeKms = (TextView) view.findViewById(R.id.txt_freeKms);
            bikesLeft = (TextView) view.findViewById(R.id.txt_bike_left);
            // Temporary listener; onBindViewHolder replaces it with one that carries the row's
            // bike.
            bookButton.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Runs only before a bind replaces this listener, and then starts
            // BookingDetailsActivity with no bike extra.
            if (v.getId() == R.id.btn_book) {
                Intent intent = new Intent(getContext(BikeListAdapter.this), BookingDetailsActivity.class);
                getContext(BikeListAdapter.this).startActivity(intent);
            }

        }
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bikeListModel = allActiveStationBikesList.get(position);

        // Both branches set the text, alpha and enabled state so a holder keeps nothing from an
        // earlier bind; an unavailable bike shows at half opacity with a disabled SOLD OUT button.
        if (holder.bikeListModel.isVehicleAvailable()){
            holder.bookButton.setText("BOOK");
            holder.itemView.setAlpha(1f);
            holder.bookButton.setEnabled(true);
        } else{
            holder.bookButton.setText("SOLD OUT");
            holder.itemView.setAlpha(0.5f);
            holder.bookButton.setEnabled(false);
        }

        final Bike bike =holder.bikeListModel.getmBike();
        holder.modelName.setText(bike.getModelName());
        holder.manufacturerName.setText(bike.getManufacturerName());
        // The cast truncates decimals, so an allowed distance of 49.9 shows as "49 Free Kms".
        int freeKmsValue = (int) bike.getAllowedDistance();
        holder.freeKms.setText(freeKmsValue+" Free Kms");
        // The bikes-left view shows the bike's registration number.
        holder.bikesLeft.setText(bike.getRegistrationNumber());
        // Price and deposit are truncated to int and prefixed with the currency symbol resource; a
        // price of 250.75 shows as the symbol followed by 250.
        holder.price.setText(context.getString(R.string.currencey_symbol)+((int)bike.getPrice()));
        holder.securityDeposit.setText(context.getString(R.string.currencey_symbol)+((int)bike.getSecurityDeposit()));
        holder.bookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(BikeListAdapter.this), BookingDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The Bike travels under the key "Bikes", so BookingDetailsActivity must read it
                // with that key.
                bundle.putSerializable("Bikes", bike);
                intent.putExtras(bundle);
                getContext(BikeListAdapter.this).startActivity(intent);
            }
        });

        // Glide decodes the image as a bitmap, keeps both the source and the transformed result on
        // disk, encodes cached bitmaps as PNG at quality 100, and shows the bike drawable until
        // loading finishes.
        Glide.
                with(context).
                load(bike.getBikeImage()).
                asBitmap().
                encoder(new BitmapEncoder(Bitmap.CompressFormat.PNG, 100)).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(ContextCompat.getDrawable(context, R.drawable.bike)).
                into(holder.bikeImage);
    }

    @Override
    public BikeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_list_section, parent, false);
        BikeListAdapter.ViewHolder viewHolder = new BikeListAdapter.ViewHolder(view);
        return viewHolder;
    }


    /**
     * Static accessor through which the inner holder and the listeners reach the adapter's
     * context.
     */
    public static Context getContext(BikeListAdapter adapter){
        return adapter.context;
    }
    @Override
    public int getItemCount() {
        return allActiveStationBikesList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Because each position is its own type, onCreateViewHolder runs the first time each
        // position appears; the viewType argument is not read there.
        return position;
    }

}
