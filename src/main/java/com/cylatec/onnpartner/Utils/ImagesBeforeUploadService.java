/*
 * Uploads a list of images to the S3 bucket "onnbikesusers/production" with TransferUtility.
 * uploadImagesBefore reads two parallel lists from shared preferences, local file paths and object
 * keys, and starts one transfer per index, each with its own UploadListener. The listeners share
 * the service's counters. Every completed or abandoned image advances int_last_image_upload, and
 * the service stops itself when that counter reaches the last index of the key list. Cancelled
 * transfers are started again, and failed ones are started again until the shared retry budget is
 * used up.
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

public class ImagesBeforeUploadService extends Service {

    private TransferUtility transferUtility ;

    /**
     * Counts COMPLETED callbacks and skipped null paths over the life of the service. Nothing in
     * this class resets it.
     */
    public int int_last_image_upload = 0 ;
    public AssignedBookingsModel assignedBookingsModel ;
    private static final int MAX_RETRIES = 3;
    /** Failed transfers retried so far, over all images; a failure after MAX_RETRIES counts as done. */
    public int int_retries = 0;

    /**
     * Inner, non-static class, so each listener reads and changes the service's counters and can
     * call stopSelf.
     */
    public class UploadListener implements TransferListener {

        private UploadListener() {
        }

        @Override
        public void onStateChanged(int id, TransferState state) {

            if (state.equals(TransferState.COMPLETED)){
            // Stop the service once the last image of the list has finished uploading
            if (int_last_image_upload++ ==  (ManageSharedPreferences.newInstance().getListData(getApplicationContext() , "IMAGES_BEFORE_OBJECT_ARRAY" )).size()-1) {
                stopSelf();
            }

            }else
            if (state == TransferState.CANCELED){
                try {
                    // Starts a new transfer for the file of the transfer that was cancelled or failed.
                    retryTransfer(id);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else
            if (state.equals(TransferState.FAILED )){
                try {
                    // The budget is shared across all images. With MAX_RETRIES 3, the first three
                    // failures compare 0, 1 and 2 and retry; the fourth compares 3 and the image
                    // is abandoned.
                    if (int_retries++ < MAX_RETRIES) {
                        retryTransfer(id);
                    } else {
                        // Abandoning the image still advances the completion counter, so the
                        // service can reach its stop condition.
                        beginUpload(null, null);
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
     * A null path starts no transfer and is counted as done toward the stop condition.
     */
    private void beginUpload(String filePath , String imageObject) {
        if (filePath == null) {
            if (int_last_image_upload++ ==  (ManageSharedPreferences.newInstance().getListData(getApplicationContext() , "IMAGES_BEFORE_OBJECT_ARRAY" )).size()-1) {
                stopSelf();
            }
            return;
        }
        File file = new File(filePath);
        // The object key is used as the S3 key, so uploading the same key again replaces the
        // earlier object.
        TransferObserver observer = transferUtility.upload(
                "onnbikesusers/production",
                imageObject,
                file
        );
         observer.setTransferListener(new UploadListener());
    }
    private void retryTransfer(int id) {
        // Looks up the stored transfer record by id. If none is found, nothing is restarted and
        // the counter does not advance for that image.
        TransferObserver failed = transferUtility.getTransferById(id);
        if (failed != null) {
            beginUpload(failed.getAbsoluteFilePath(), failed.getKey());
        }
    }
    private void uploadImagesBefore(){

        // Index i of the path list and index i of the key list belong to the same image; the loop
        // bound is taken from the key list.
        if (ManageSharedPreferences.newInstance().getListData(getApplicationContext(), "IMAGES_BEFORE_PATH_ARRAY").size() >0){
         for (int int_upload_image_key = 0 ; int_upload_image_key < ManageSharedPreferences.newInstance().getListData(getApplicationContext() , "IMAGES_BEFORE_OBJECT_ARRAY").size() ; int_upload_image_key++){
              beginUpload(
                      ManageSharedPreferences.newInstance().getListData(getApplicationContext(), "IMAGES_BEFORE_PATH_ARRAY").get(int_upload_image_key),
                      ManageSharedPreferences.newInstance().getListData(getApplicationContext() , "IMAGES_BEFORE_OBJECT_ARRAY").get(int_upload_image_key));
         }
        }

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
            uploadImagesBefore();
        }catch (Exception e){
            e.printStackTrace();
        }
        // If the system kills and recreates the service, a new instance with counters at zero runs
        // onStartCommand and starts every upload again. The intent is never read, so a null one is
        // fine.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
