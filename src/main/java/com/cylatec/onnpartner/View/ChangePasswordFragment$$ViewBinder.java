/*
 * Copies view references from an inflated layout into the four public widget fields of a
 * ChangePasswordFragment, and clears them again in unbind. Each lookup goes through ButterKnife's
 * finder, so bind must run against a layout that holds every listed ID, and the fields stay null
 * until it does.
 */
package com.cylatec.onnpartner.View;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

public class ChangePasswordFragment$$ViewBinder<T extends ChangePasswordFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * An ID missing from source makes findRequiredView throw, and castView reports the field
     * string when the view has a different type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mBtnChangePwd = (Button) finder.castView((View) finder
                        .findRequiredView(source, R.id.btn_change_pwd,
                                "field 'mBtnChangePwd'"), R.id.btn_change_pwd,
                "field 'mBtnChangePwd'");
        target.mEdPassword = (EditText) finder.castView((View) finder
                        .findRequiredView(source, R.id.ed_password,
                                "field 'mEdPassword'"), R.id.ed_password,
                "field 'mEdPassword'");
        target.mEdConfirmPassword = (EditText) finder.castView((View) finder
                        .findRequiredView(source, R.id.ed_conpassword,
                                "field 'mEdConfirmPassword'"), R.id.ed_conpassword,
                "field 'mEdConfirmPassword'");
        target.ed_otp = (EditText) finder.castView((View) finder
                .findRequiredView(source, R.id.ed_otp,
                        "field 'ed_otp'"), R.id.ed_otp,
                "field 'ed_otp'");
    }

    /**
     * Drops every reference set in bind so the views can be released; the fragment must not use
     * these fields again until it binds again.
     */
    @Override
    public void unbind(T target) {
        target.mBtnChangePwd = null;
        target.mEdPassword = null;
        target.mEdConfirmPassword = null;
        target.ed_otp = null;
    }
}
