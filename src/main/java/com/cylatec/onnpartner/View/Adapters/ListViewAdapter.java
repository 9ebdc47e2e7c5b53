/*
 * Fills a ListView from two parallel arrays, a label and a number per row, reusing row views
 * through a tag-held holder.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylatec.onnpartner.R;

public class ListViewAdapter extends BaseAdapter {
    public Activity activity;
    public String names[];
    public Double values[];

    public ListViewAdapter(Activity activity, String[] numberArray, Double[] doubleArray) {
        this.activity = activity;
        this.names = numberArray;
        this.values = doubleArray;
    }

    @Override
    public int getCount() {
        // The count comes from names only, so values must have at least as many entries.
        return names.length;
    }

    @Override
    public Object getItem(int location) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = activity.getLayoutInflater();

        ViewHolder holder = null;

        // A new row is inflated only when no recycled view is offered; otherwise its cached text
        // views are taken from the tag.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.listitem_row, null);

            holder = new ViewHolder();

            holder.nameText = (TextView) convertView.findViewById(R.id.textView1);

            holder.valueText = (TextView) convertView.findViewById(R.id.textView2);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        holder.nameText.setText(names[position]);
        // String.valueOf on the Double shows 12.5 as "12.5" and a null entry as "null".
        holder.valueText.setText(String.valueOf(values[position]));

        return convertView;

    }

    private class ViewHolder {

        TextView nameText;
        TextView valueText;

    }

}
