/*
 * Background service that uploads one ID card image to S3. It reads the object key and local file
 * path from shared preferences and starts a single transfer, and its listener stops the service
 * when that transfer completes. A canceled or failed transfer triggers a fresh upload through
 * retryUpload, which reads the preferences again. onCreate also parses a stored booking model into
 * assignedBookingsModel.
 */
package com.cylatec.onnpartner.Utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.cylatec.onnpartner.Model.AssignedBookingsModel;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.io.File;

public class IdCardImageUploadService extends Service {

    private TransferUtility transferUtility;
    public AssignedBookingsModel assignedBookingsModel;

    public String idObjectKey;
    /**
     * Key and path are read on every call, so a retry uses whatever values are stored at that
     * moment.
     */
    private void uploadIdCardImage() {

        idObjectKey = ManageSharedPreferences.newInstance().getString(getApplicationContext(),
                "ID_OBJECT");
        File file = new File(ManageSharedPreferences.newInstance().getString(
                getApplicationContext(),
                "FILE_PATH_ID"));

        // Each call registers a new listener, so every retry reports to a listener of its own.
        transferUtility.upload("onnbikesusers/production", idObjectKey, file).setTransferListener(new UploadListener());
    }



    public class UploadListener implements TransferListener {

        @Override
        public void onError(int id, Exception e) {

        }

        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

        }

        public void onStateChanged(int id, TransferState newState) {
            // One image is uploaded, so the first completion is enough to stop the service.
            if(newState == TransferState.COMPLETED){
                stopSelf();
            } else if(newState == TransferState.CANCELED){

                try {
                    // Retries are not counted, so cancellations and failures keep starting new
                    // uploads until one completes.
                    retryUpload(IdCardImageUploadService.this);
                }catch (Exception e){e.printStackTrace();}

            } else if(newState == TransferState.FAILED) {
                try {
                    retryUpload(IdCardImageUploadService.this);
                }catch (Exception e){e.printStackTrace();}
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        transferUtility = AmazonUploadS3.getTransferUtility(this);

        // Parses the booking JSON kept in preferences under "assigned_booking_model".
        assignedBookingsModel = AppUtils.convertJsonToAssignedBookingsModel(
                ManageSharedPreferences.newInstance()
                        .getString(this, "assigned_booking_model")
        );
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        try {
            uploadIdCardImage();
        }catch (Exception e){e.printStackTrace();}
        // START_STICKY lets the system recreate the service after it is killed, which starts the
        // same upload again from the stored values.
        return START_STICKY;
    }

    /**
     * Static entry point the listener uses to call back into the given service instance.
     */
    public static void retryUpload(IdCardImageUploadService uploadService) {
        uploadService.uploadIdCardImage();
    }

}
