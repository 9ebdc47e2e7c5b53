package com.cylatec.onnpartner.View;

import android.view.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

public class PolicyActivity$$ViewBinder<T extends PolicyActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.ViewIds.my_toolbar,"field 'mToolbar'"), R.ViewIds.my_toolbar,
                "field 'mToolbar'");
        target.toolbar_title = finder.castView((View) finder.findRequiredView(source, R.ViewIds.toolbar_title,"field 'toolbar_title'"),
                R.ViewIds.toolbar_title, "field 'toolbar_title'");

        target.mWebViewPolicy = finder.castView((View) finder.findRequiredView(source, R.ViewIds.wv_policy,"field 'mWebViewPolicy'"), R.ViewIds.wv_policy,
                "field 'mWebViewPolicy'");
        target.mProgressBar = finder.castView((View) finder.findRequiredView(source, R.ViewIds.pb_loading,"field 'mProgressBar'"), R.ViewIds.pb_loading,
                "field 'mProgressBar'");

    }

    @Override
    public void unbind(T target) {

        target.mToolbar = null;
        target.toolbar_title = null;
        target.mWebViewPolicy = null;
        target.mProgressBar = null;

    }
}
