/*
 * Looks up the activity's toolbar, title text, orders list and no-bookings text by id in the given
 * source, and stores each one, cast to its widget type, in the matching public field of the target
 * activity. The quoted field names are the descriptions passed to the finder with each lookup and
 * cast.
 */
package com.cylatec.onnpartner.View;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

public class ActivitySearchOrders$$ViewBinder<T extends ActivitySearchOrders>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.my_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
        target.toolbar_title = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
        view = finder.findRequiredView(source, R.id.recycleview_orders,
                "field 'recycleview_orders'");
        target.recycleview_orders = (RecyclerView) finder.castView(view, R.id.recycleview_orders,
                "field 'recycleview_orders'");
        view = finder.findRequiredView(source, R.id.txt_no_bookings,
                "field 'txt_no_bookings'");
        target.txt_no_bookings = (TextView) finder.castView(view, R.id.txt_no_bookings,
                "field 'txt_no_bookings'");
    }

    /**
     * Sets the same four fields back to null so the target no longer holds the views once it is
     * unbound.
     */
    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.toolbar_title = null;
        target.recycleview_orders = null;
        target.txt_no_bookings = null;
    }
}
