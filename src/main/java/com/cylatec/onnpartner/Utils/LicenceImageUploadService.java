/*
 * Uploads one licence image to the S3 bucket "onnbikesusers/production", with the object key and
 * local file path taken from shared preferences. A completed transfer stops the service. A
 * cancelled or failed one runs uploadLicenceImage again, which re-reads both preference values and
 * starts a new transfer with a new listener; nothing limits how many times this happens.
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

public class LicenceImageUploadService extends Service {

    private TransferUtility transferUtility ;
    /**
     * Key of the most recent upload, overwritten on every restart.
     */
    public String licenceObject ;
    public AssignedBookingsModel assignedBookingsModel ;

    public class UploadListener implements TransferListener {

        @Override
        public void onStateChanged(int id, TransferState state) {

            if (state == TransferState.COMPLETED){
                stopSelf();
            }else
            if (state == TransferState.CANCELED){
                try {
                    // Calls back into the outer service; each restart is a fresh transfer with its
                    // own id and listener.
                    restartUpload(LicenceImageUploadService.this);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else
            if (state == TransferState.FAILED){
                try {
                    restartUpload(LicenceImageUploadService.this);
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
    private void uploadLicenceImage(){
        // Both values are read fresh on each call, so a path or key changed in preferences between
        // retries is picked up.
        licenceObject = ManageSharedPreferences.newInstance().getString(getApplicationContext() , "LICENCE_OBJECT");
        File file = new File(ManageSharedPreferences.newInstance().getString(getApplicationContext() , "FILE_PATH_LICENCE"));
        TransferObserver observer = transferUtility.upload(
                "onnbikesusers/production",
                licenceObject,
                file
        );
         observer.setTransferListener(new UploadListener());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Initializes TransferUtility, always do this before using it.
        transferUtility = AmazonUploadS3.getTransferUtility(this);
        // Parsed from the JSON stored under "assigned_booking_model".
        assignedBookingsModel = AppUtils.convertJsonToAssignedBookingsModel(ManageSharedPreferences.newInstance().getString(this, "assigned_booking_model"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        try {
            uploadLicenceImage();
        }catch (Exception e){
            e.printStackTrace();
        }
        return flags;
    }

    /**
     * Static entry point that runs a new upload on the given service instance.
     */
    public static void restartUpload(LicenceImageUploadService service){
        service.uploadLicenceImage();
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
