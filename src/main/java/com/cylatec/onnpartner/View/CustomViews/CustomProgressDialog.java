/*
 * A ProgressDialog whose show overload sets the message, spinner mode, cancelability and cancel
 * listener in one call, then shows it.
 */
package com.cylatec.onnpartner.View.CustomViews;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's progress dialog: a spinner with a message.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
    }

    public void show(String message, boolean indeterminate, boolean cancelable,
                     DialogInterface.OnCancelListener cancelListener) {
        setMessage(message);
        setIndeterminate(indeterminate);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        show();
    }

    /**
     * Calls dismiss only while the dialog is showing, so calling this on a dialog never shown or
     * already closed does nothing.
     */
    public void dissMissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
