package com.cylatec.onnpartner.Utils;

import android.content.Context;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

/**
 * The S3 client through which photos, receipts and signatures are uploaded and downloaded.
 */
public class AmazonUploadS3 {

    /** Preference holding another S3 endpoint (path-style); missing or empty: AWS in the region. */
    public static final String S3_ENDPOINT = "S3_ENDPOINT";

    public static TransferUtility getTransferUtility(Context context) {
        AmazonS3Client s3Client = new AmazonS3Client(new BasicAWSCredentials("YOUR_AWS_ACCESS_KEY", "YOUR_AWS_SECRET_KEY"),
                Region.getRegion(Regions.AP_SOUTHEAST_1));
        String endpoint = ManageSharedPreferences.newInstance().getString(context, S3_ENDPOINT);
        if (endpoint != null && !endpoint.isEmpty()) {
            s3Client.setEndpoint(endpoint);
            s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        return TransferUtility.builder().context(context.getApplicationContext()).s3Client(s3Client).build();
    }
}
