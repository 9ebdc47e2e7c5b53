/*
 * Either shows a stored signature image or captures a new one on a signature pad and uploads it to
 * S3. onCreate picks the mode from the "signature" extra. In capture mode Save writes the pad's
 * bitmap to a cache file and upload sends it; on completion the transfer listener saves the
 * object's URL and a status string to shared preferences and closes the screen. Failed and
 * cancelled uploads end in the same toast, leaving the pad as it was for another try.
 */
package com.cylatec.onnpartner.View;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.bumptech.glide.Glide;
import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Utils.AmazonUploadS3;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The customer's signature. With the extra "signature" (its URL, from a transaction log row) it is
 * shown. Without it the customer signs for a deposit refund on the settlement screen: the signature
 * is uploaded under PenaltyPaymentActivity.getSignatureObject(), and its URL and the status
 * "signature" are saved, on which the settlement screen logs the refund when it comes back.
 */
public class ActivitySignature extends BaseActivity {

    /**
     * Used both as the upload bucket and inside the URL saved afterwards, so the two always name
     * the same place.
     */
    private static final String BUCKET = "example-bucket/production";

    @Bind(R.id.my_toolbar)
    public Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    public TextView toolbar_title;
    @Bind(R.id.signature_pad)
    public SignaturePad signature_pad;
    @Bind(R.id.img_signature)
    public ImageView img_signature;
    @Bind(R.id.linear_signature_buttons)
    public LinearLayout linear_signature_buttons;
    @Bind(R.id.btn_clear_signature)
    public Button btn_clear_signature;
    @Bind(R.id.btn_save_signature)
    public Button btn_save_signature;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        // Must come before any bound field is used, since ButterKnife fills them here.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar_title.setText("Customer signature");

        String url = getIntent().getStringExtra("signature");
        // View mode hides the pad and its buttons and returns before the click listeners are set,
        // so nothing can be signed or uploaded from it.
        if (url != null) {
            signature_pad.setVisibility(View.GONE);
            linear_signature_buttons.setVisibility(View.GONE);
            img_signature.setVisibility(View.VISIBLE);
            Glide.with(this).load(url).into(img_signature);
            return;
        }
        btn_clear_signature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signature_pad.clear();
            }
        });
        btn_save_signature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An untouched or cleared pad is refused with a toast, and no file is written.
                if (signature_pad.isEmpty()) {
                    AppUtils.showToast(getApplicationContext(), "Take the customer's signature");
                } else {
                    upload(signature_pad.getSignatureBitmap());
                }
            }
        });
    }

    private void upload(Bitmap signature) {
        // The object key comes from the penalty payment screen, so the URL saved later points at
        // the object that screen expects.
        final String key = PenaltyPaymentActivity.getSignatureObject();
        // One fixed file name in the cache directory, overwritten on each save.
        File file = new File(getCacheDir(), "Signature.png");
        // try-with-resources closes the stream before the upload reads the file; PNG is lossless,
        // so the quality 100 has no effect on the output.
        try (FileOutputStream out = new FileOutputStream(file)) {
            signature.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            AppUtils.showToast(getApplicationContext(), getString(R.string.error_default));
            return;
        }
        // Shown only once the file is written, so a write failure never leaves a progress dialog
        // open.
        AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.please_wait));
        AmazonUploadS3.getTransferUtility(this).upload(BUCKET, key, file).setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED saves anything; intermediate states such as IN_PROGRESS fall
                // through both branches and are ignored.
                if (state == TransferState.COMPLETED) {
                    AppUtils.dismissCustomProgress(mCustomProgressDialog);
                    // The URL is the regional S3 host followed by bucket and key.
                    ManageSharedPreferences.newInstance().saveString(getApplicationContext(),
                            "https://s3-ap-southeast-1.amazonaws.com/" + BUCKET + "/" + key, ManageSharedPreferences.KEY_SIGNATURE_URL);
                    ManageSharedPreferences.newInstance().saveString(getApplicationContext(), "signature", ManageSharedPreferences.KEY_SIGNATURE_STATUS);
                    // Closes only after both preference values are written.
                    finish();
                } else if (state == TransferState.FAILED || state == TransferState.CANCELED) {
                    // Failed and cancelled transfers reuse onError with no exception, so all three
                    // outcomes end with the dialog dismissed and the same toast.
                    onError(id, null);
                }
            }

            // No progress display; the dialog simply stays until a final state arrives.
            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }

            @Override
            public void onError(int id, Exception ex) {
                AppUtils.dismissCustomProgress(mCustomProgressDialog);
                AppUtils.showToast(getApplicationContext(), "The signature could not be uploaded, try again");
            }
        });
    }
}
