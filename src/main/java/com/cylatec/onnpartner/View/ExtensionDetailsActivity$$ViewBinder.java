/*
 * Binds the toolbar, its title TextView and the extension RecyclerView of an
 * ExtensionDetailsActivity, and nulls them in unbind. All three IDs are required, so bind throws
 * if the layout lacks any of them.
 */
package com.cylatec.onnpartner.View;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

public class ExtensionDetailsActivity$$ViewBinder<T extends ExtensionDetailsActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Must run after setContentView, since the finder searches the activity's current content for
     * these IDs.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.extensionList = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.extensionList,
                        "field 'extensionList'"), R.id.extensionList,
                "field 'extensionList'");
        target.mToolbar = (Toolbar) finder.castView((View) finder
                        .findRequiredView(source, R.id.my_toolbar,
                                "field 'mToolbar'"), R.id.my_toolbar,
                "field 'mToolbar'");
        target.toolbar_title = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.toolbar_title,
                        "field 'toolbar_title'"), R.id.toolbar_title,
                "field 'toolbar_title'");
    }

    /**
     * Clears the same three fields that bind set.
     */
    @Override
    public void unbind(T target) {
        target.extensionList = null;
        target.mToolbar = null;
        target.toolbar_title = null;
    }
}
