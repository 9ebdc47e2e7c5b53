package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.Model.OverSpeedDetailsList;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Utils.AppUtils;

import java.util.List;

/**
 * Lists over-speed alerts with an optional place. places is matched to alerts by index and may
 * arrive later through refreshlist.
 */
public class OverSpeedDetailsAdapter extends RecyclerView.Adapter<OverSpeedDetailsAdapter.ViewHolder> {
    private Context context;
    private List<OverSpeedDetailsList> overSpeedDetailsLists;
    public List<String> places;

    public OverSpeedDetailsAdapter(Context context, List<OverSpeedDetailsList> overSpeedDetailsLists, List<String> places) {
        this.context = context;
        this.overSpeedDetailsLists = overSpeedDetailsLists;
        this.places = places;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView dateText, doneForText, placeText;
        public LinearLayout placeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.txt_done_on_date);
            doneForText = (TextView) itemView.findViewById(R.id.txt_done_for);
            placeText = (TextView) itemView.findViewById(R.id.txt_place);
            placeLayout = (LinearLayout) itemView.findViewById(R.id.linear_place);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onClickListener != null) {
                onClickListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Replaces only the place names and rebinds every row. The alert list stays the same.
     */
    public void refreshlist(List<String> places){
        this.places = places;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OverSpeedDetailsList result = overSpeedDetailsLists.get(position);

        holder.dateText.setText(AppUtils.millisecToDateFormat(result.getAlertDateTime()));
        // The alert value is shown with a "km/hr" suffix.
        holder.doneForText.setText(result.getAlertValue() + " km/hr");

        // While places is empty, the place row is left as the layout or a previous bind set it.
        if (places.size() > 0){
            try {
                // A place of "0" means no place is known, so the place row is hidden.
                if (!places.get(position).equalsIgnoreCase("0")) {
                    holder.placeText.setText(places.get(position));
                    holder.placeLayout.setVisibility(View.VISIBLE);
                }
                else {
                    holder.placeText.setText(places.get(position));
                    holder.placeLayout.setVisibility(View.GONE);
                }
            }catch (Exception e){
                // Hides the place row when places is shorter than the alert list or holds a null
                // entry.
                e.printStackTrace();
                holder.placeLayout.setVisibility(View.GONE);
            }
        }




    }

    /**
     * Called when RecyclerView needs a new {@link ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(ViewHolder, int, List)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(ViewHolder, int)
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View carView = LayoutInflater.from(parent.getContext()).inflate(R.layout.over_speed_details_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(carView);
        return viewHolder;
    }

    /**
     * Row taps report only the position. The listener looks up the alert itself.
     */
    public OnClickListener onClickListener;

    // Setter for listener
    public void SetOnItemClickListener(final OnClickListener mItemClickListener) {
        this.onClickListener = mItemClickListener;
    }
    public interface OnClickListener {
        public void onItemClick(View view, int pos);
    }

    @Override
    public int getItemCount() {
        return overSpeedDetailsLists.size();
    }
}
