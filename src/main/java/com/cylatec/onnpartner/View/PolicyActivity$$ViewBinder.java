/*
 * Wires the four view fields of a PolicyActivity to views looked up by id through ButterKnife's
 * finder, and clears them again on unbind. bind has to run after the activity's layout is set,
 * because each lookup is a required one and needs the id to exist in the content view.
 */
package com.cylatec.onnpartner.View;

import android.view.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

public class PolicyActivity$$ViewBinder<T extends PolicyActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.my_toolbar,"field 'mToolbar'"), R.id.my_toolbar,
                "field 'mToolbar'");
        target.toolbar_title = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title,"field 'toolbar_title'"),
                R.id.toolbar_title, "field 'toolbar_title'");

        target.mWebViewPolicy = finder.castView((View) finder.findRequiredView(source, R.id.wv_policy,"field 'mWebViewPolicy'"), R.id.wv_policy,
                "field 'mWebViewPolicy'");
        target.mProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.pb_loading,"field 'mProgressBar'"), R.id.pb_loading,
                "field 'mProgressBar'");

    }

    @Override
    public void unbind(T target) {

        // Setting every bound field back to null drops the activity's references to its views once
        // unbinding happens.
        target.mToolbar = null;
        target.toolbar_title = null;
        target.mWebViewPolicy = null;
        target.mProgressBar = null;

    }
}
