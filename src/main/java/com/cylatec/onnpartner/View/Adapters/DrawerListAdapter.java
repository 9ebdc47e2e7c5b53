/*
 * Supplies navigation drawer rows, each showing a title and an icon from a DrawerListModel.
 * getView inflates row_drawer_list only when the list passes no convertView and caches the row's
 * views in a ViewHolder stored in its tag. Later calls reuse that row and only reset its title and
 * icon. The list from the constructor is kept by reference, so the count and items follow it.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylatec.onnpartner.Model.DrawerListModel;
import com.cylatec.onnpartner.R;

import java.util.ArrayList;
import java.util.List;

public class DrawerListAdapter extends BaseAdapter {

    private Context mContext = null;
    private List<DrawerListModel> mListModel = new ArrayList<DrawerListModel>();

    public DrawerListAdapter(Context context, List<DrawerListModel> arrayList) {
        mContext = context;
        mListModel = arrayList;
    }
    public int getCount() {
        return mListModel.size();
    }

    public Object getItem(int position) {
        return mListModel.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    public static class ViewHolder {
        public TextView titleView = null;
        public ImageView iconView = null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder ;
        DrawerListModel rowData = mListModel.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).
                    inflate(R.layout.row_drawer_list, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.txt_rowtitle);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleView.setText(rowData.getTitle());
        // getImgRes supplies a drawable resource id.
        holder.iconView.setImageResource(rowData.getImgRes());
        return convertView;
    }

}
