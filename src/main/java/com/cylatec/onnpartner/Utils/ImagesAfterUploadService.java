/*
 * Background service that uploads the "after" images to S3. Each start command reads two parallel
 * lists from shared preferences, file paths and object keys, and queues one upload per index to
 * the same fixed bucket path. All listeners share the instance counters: each completion, and each
 * image given up after repeated failures, advances int_last_image_upload until the service stops
 * itself. Unlike the receipt uploader, canceled or failed transfers are resumed under their
 * existing id instead of being started again. onCreate sets transferUtility and also parses the
 * stored booking model.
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

public class ImagesAfterUploadService extends Service {

    /**
     * Set in onCreate; beginUpload starts transfers with it and the listener resumes transfers by
     * id through it.
     */
    private TransferUtility transferUtility;
    /**
     * Post-incremented on each COMPLETED or skipped null path. The service stops when the value before incrementing
     * equals size - 1: with 4 keys, on the fourth completion.
     */
    public int int_last_image_upload = 0;
    public AssignedBookingsModel assignedBookingsModel;
    private static final int MAX_RETRIES = 3;
    /** Failed transfers retried so far, over all images; a failure after MAX_RETRIES counts as done. */
    public int int_retries = 0;

    /**
     * Each real upload gets its own listener, but all of them update this service's shared
     * counters.
     */
    private void beginUpload(String filePath, String objectKyeFromRiderSignInResponse) {
        // A null path is skipped and counted as done; no transfer starts for that index.
        if (filePath == null) {
            // The size is read from preferences again on every call, so the stop point follows the
            // list as it is stored at that moment.
            if (int_last_image_upload++ == ManageSharedPreferences.newInstance()
                    .getListData(getApplicationContext(), "IMAGES_AFTER_OBJECT_ARRAY")
                    .size() - 1)
                stopSelf();
            return;
        }
        File file = new File(filePath);

        transferUtility.upload("onnbikesusers/production", objectKyeFromRiderSignInResponse, file)
                .setTransferListener(new UploadListener());
    }

    /**
     * The guard tests the path list, but the loop bound is the object-key list and both are read
     * at index i, so the path list must be at least as long; otherwise get(i) throws and
     * onStartCommand's catch stops queuing.
     */
    private void uploadImagesAfter() {
        if (ManageSharedPreferences.newInstance().getListData(getApplicationContext(),
                "IMAGES_AFTER_PATH_ARRAY").size() >0){
            for(int i =0; i < ManageSharedPreferences.newInstance().getListData(
                    getApplicationContext(),
                    "IMAGES_AFTER_OBJECT_ARRAY").size(); i++){
                beginUpload(
                        (String) ManageSharedPreferences.newInstance().getListData(getApplicationContext(),
                                "IMAGES_AFTER_PATH_ARRAY").get(i),
                        (String) ManageSharedPreferences.newInstance().getListData(
                                getApplicationContext(),
                                "IMAGES_AFTER_OBJECT_ARRAY").get(i)
                );
            }
        }
    }




    /**
     * The private constructor means listeners are only created inside this service, by
     * beginUpload.
     */
    public class UploadListener implements TransferListener {

        private UploadListener() {}

        /**
         * Left empty; recovery is handled entirely in onStateChanged.
         */
        @Override
        public void onError(int id, Exception e) {

        }

        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

        }

        /**
         * CANCELED, or FAILED up to MAX_RETRIES times in all, resumes only that transfer. The
         * completion counter keeps its value across retries.
         */
        public void onStateChanged(int id, TransferState newState) {
            if(newState.equals(TransferState.COMPLETED)){
                // stop once the last image has been uploaded
                if(int_last_image_upload++ == ManageSharedPreferences.newInstance()
                        .getListData(getApplicationContext(), "IMAGES_AFTER_OBJECT_ARRAY")
                        .size() - 1)
                    stopSelf();

            } else if(newState == TransferState.CANCELED){

                try {
                    // Resuming keeps the same transfer id and listener, and cancellations do not
                    // use up the retry budget.
                    transferUtility.resume(id);
                }catch (Exception e){e.printStackTrace();}

            } else if(newState.equals(TransferState.FAILED)) {

                try {
                    // Post-increment over all images: failures seeing 0, 1 and 2 resume; the
                    // fourth failure sees 3 and is counted as done.
                    if (int_retries++ < MAX_RETRIES) {
                        transferUtility.resume(id);
                    } else {
                        // The null-path branch only advances the completion counter, so a given-up
                        // image still lets the service reach its stop condition.
                        beginUpload(null, null);
                    }
                }catch (Exception e){e.printStackTrace();}
            }
        }
    }

    /**
     * Returning null makes this a started-only service that clients cannot bind to.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null; }

    @Override
    public void onCreate() {

        super.onCreate();
        // Set here because the framework runs onCreate before onStartCommand, which starts the
        // uploads.
        transferUtility = AmazonUploadS3.getTransferUtility(this);
        // Parses the booking JSON stored under "assigned_booking_model".
        assignedBookingsModel = AppUtils.convertJsonToAssignedBookingsModel(
                ManageSharedPreferences.newInstance()
                .getString(this, "assigned_booking_model")
        );
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        try {
            // Exceptions from reading preferences or queuing uploads are printed and swallowed, so
            // the service stays alive.
            uploadImagesAfter();
        }catch (Exception e){e.printStackTrace();}
        // START_STICKY lets the system recreate the service after it is killed; the counters are
        // not reset when onStartCommand runs again on the same instance.
        return START_STICKY;
    }

}
