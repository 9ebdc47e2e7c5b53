/*
 * Shows a UPI payment link as text and as a QR image, and checks with the server on demand whether
 * it has been paid. onCreate reads the intent extras, draws the QR code and wires the button. Each
 * tap shows the progress dialog and sends the transaction id to GetCheckTransactionTableStatus.
 * That service's success or failure callback dismisses the dialog again. Only a SUCCESS status
 * stores the KEY_UPDATE_PENALTY flag and closes the screen; any other answer leaves it open for
 * another tap.
 */
package com.cylatec.onnpartner.View;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.GetCheckTransactionTableStatusResponse;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.GetCheckTransactionTableStatus;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;
import com.google.zxing.WriterException;

/**
 * A UPI payment of what the customer owes: shows the QR code of the payment link (extras qrLink,
 * transactionId, bookingID, bookingType, from PenaltyPaymentActivity) and asks the server whether
 * it was paid. Once paid it asks the settlement screen to fetch the charges again and closes.
 */
public class UPIActivity extends BaseActivity implements GetCheckTransactionTableStatus.onGetCheckTransactionTableStatusListener {

    @Bind(R.id.my_toolbar)
    public Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    public TextView toolbar_title;
    @Bind(R.id.img_upi_qr)
    public ImageView img_upi_qr;
    @Bind(R.id.txt_upi_link)
    public TextView txt_upi_link;
    @Bind(R.id.txt_upi_status)
    public TextView txt_upi_status;
    @Bind(R.id.btn_check_upi_status)
    public Button btn_check_upi_status;

    /**
     * Created once in onCreate and reused by every tap. This activity is its listener, so each
     * reply comes back through one of the two callbacks below.
     */
    private GetCheckTransactionTableStatus checkStatusService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upi);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar_title.setText("Pay via UPI (booking " + getIntent().getStringExtra("bookingID") + ")");

        String qrLink = getIntent().getStringExtra("qrLink");
        txt_upi_link.setText(qrLink);
        try {
            // Draws the QR code from the same link shown as text, at the size 700 passed to
            // encodeAsBitmap. On a WriterException only a toast appears: the image stays empty,
            // but the link text is already set.
            Bitmap qr = PenaltyPaymentActivity.encodeAsBitmap(qrLink, 700);
            img_upi_qr.setImageBitmap(qr);
        } catch (WriterException e) {
            AppUtils.showToast(getApplicationContext(), getString(R.string.error_default));
        }
        checkStatusService = new GetCheckTransactionTableStatus(this, this);
        btn_check_upi_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.please_wait));
                // The transaction id is read from the intent on every tap rather than kept in a
                // field.
                checkStatusService.getResponse(getIntent().getStringExtra("transactionId"));
            }
        });
    }

    @Override
    public void onGetCheckTransactionTableStatusSuccess(GetCheckTransactionTableStatusResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        // The checks run in order. A missing body or error code shows the default error, and a
        // non-zero code shows the server's own message. Only code 0 with status SUCCESS, in any
        // letter case, counts as paid.
        if (response == null || response.getErrorCode() == null) {
            AppUtils.showToast(getApplicationContext(), getString(R.string.error_default));
        } else if (response.getErrorCode() != 0) {
            AppUtils.showToast(getApplicationContext(), response.getErrorMessage());
        } else if ("SUCCESS".equalsIgnoreCase(response.getData().getStatus())) {
            // Saved before finish(), so the flag is already stored when the previous screen comes
            // back to the front.
            ManageSharedPreferences.newInstance().saveBoolean(getApplicationContext(), true, ManageSharedPreferences.KEY_UPDATE_PENALTY);
            AppUtils.showToast(getApplicationContext(), "Payment received");
            finish();
        } else {
            // Any other status, such as one still pending, only changes the status text and keeps
            // the button live for another check.
            txt_upi_status.setText("Not paid yet");
        }
    }

    @Override
    public void onGetCheckTransactionTableStatusFailure(Throwable t) {
        // The transport failed, so no status is known. The dialog is closed here too, so the
        // screen does not stay blocked.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getApplicationContext(), getString(R.string.error_default));
    }
}
