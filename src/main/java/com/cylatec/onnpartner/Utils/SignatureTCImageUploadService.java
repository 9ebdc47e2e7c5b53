/*
 * Uploads one signature image to the S3 bucket "onnbikesusers/production", taking the object key
 * and local file path from shared preferences. A completed or cancelled transfer stops the
 * service. A failed one runs uploadSignatureTCImage again through restartUpload, which re-reads
 * both values and starts a new transfer with a new listener, until int_retries passes MAX_RETRIES.
 */
package com.cylatec.onnpartner.Utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.cylatec.onnpartner.Model.AssignedBookingsModel;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.io.File;

public class SignatureTCImageUploadService extends Service {

    private TransferUtility transferUtility ;
    /**
     * Key of the most recent upload, overwritten on every restart.
     */
    public String signatureTCObject ;
    public AssignedBookingsModel assignedBookingsModel ;
    /**
     * Each new service instance starts int_retries at 0, so the limit applies per instance.
     */
    private static final int MAX_RETRIES = 3;
    /** Failed transfers restarted so far. */
    public int int_retries = 0;

    public class UploadListener implements TransferListener {

        @Override
        public void onStateChanged(int id, TransferState state) {

            if (state == TransferState.COMPLETED){
                    stopSelf();
            }else
            if (state == TransferState.CANCELED){
                    // A cancelled upload is not started again.
                    stopSelf();
            }else
            if (state == TransferState.FAILED){
                try {
                    // FAILED starts a new transfer of the same stored file with a new listener, at
                    // most MAX_RETRIES times; then the service gives up and stops.
                    if (int_retries++ < MAX_RETRIES) {
                        // With MAX_RETRIES 3, failures one to three compare 0, 1 and 2 and
                        // restart; the fourth compares 3 and stops the service.
                        restartUpload(SignatureTCImageUploadService.this);
                    } else {
                        stopSelf();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        }
        @Override
        public void onError(int id, Exception ex) {
        }
    }
    /**
     * Reads both preference values fresh on each call, so retries pick up any change to them.
     */
    private void uploadSignatureTCImage(){
        signatureTCObject = ManageSharedPreferences.newInstance().getString(getApplicationContext() , "SIGNATURE_TC_OBJECT");
        File file = new File(ManageSharedPreferences.newInstance().getString(getApplicationContext() , "FILE_PATH_SIGNATURE_TC"));
        TransferObserver observer = transferUtility.upload(
                "onnbikesusers/production",
                signatureTCObject,
                file
        );
         observer.setTransferListener(new UploadListener());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Initializes TransferUtility, always do this before using it.
        transferUtility = AmazonUploadS3.getTransferUtility(this);
        assignedBookingsModel = AppUtils.convertJsonToAssignedBookingsModel(ManageSharedPreferences.newInstance().getString(this, "assigned_booking_model"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        try {
            uploadSignatureTCImage();
        }catch (Exception e){
            e.printStackTrace();
        }
        // If the system recreates the service, onStartCommand runs again on a new instance and
        // uploads the stored file again. The intent is not read.
        return START_STICKY;
    }

    /**
     * Static entry point that the listener uses to start a new upload on the given instance.
     */
    public static void restartUpload(SignatureTCImageUploadService service){
        service.uploadSignatureTCImage();
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
