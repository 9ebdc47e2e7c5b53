/*
 * Background service that uploads expense receipt images to S3. Each start command reads two
 * parallel lists from shared preferences, local file paths and object keys, and queues one upload
 * per index to the same fixed bucket path. The instance fields are shared by all listeners: every
 * completed transfer, and every receipt given up after repeated failures, advances
 * int_last_image_upload until the service stops itself. A CANCELED transfer is re-uploaded without
 * limit, and a FAILED one draws on the shared retry budget. onCreate must have set transferUtility
 * before any upload starts, which the service lifecycle ensures.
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
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.io.File;

public class ExpenseRecieptUploadService extends Service {

    /**
     * Created in onCreate and used by beginUpload and retryTransfer to start uploads and to look
     * transfers up by id.
     */
    private TransferUtility transferUtility;
    /**
     * Counts completed transfers and skipped null paths. With 3 keys, the third COMPLETED sees 2 == 3 - 1 before
     * incrementing, and the service stops.
     */
    public int int_last_image_upload = 0;
    private static final int MAX_RETRIES = 3;
    /** Failed transfers retried so far, over all receipts; a failure after MAX_RETRIES counts as done. */
    public int int_retries = 0;

    /**
     * Each real upload gets its own listener instance, but all of them update the same counters on
     * this service.
     */
    private void beginUpload(String filePath, String objectKyeFromRiderSignInResponse) {
        // A null path is skipped and counted as done; no transfer starts for it.
        if (filePath == null) {
            // The old value is compared before incrementing, so with a list size of 1 the first
            // skip (0 == 0) stops the service.
            if(int_last_image_upload++ ==
                    ManageSharedPreferences.newInstance()
                            .getListData(getApplicationContext(),
                                    "EXPENSE_RECIEPT_OBJECT_ARRAY").size() - 1)
                stopSelf();
            return;
        }
        File file = new File(filePath);

        transferUtility.upload("onnbikesusers/production", objectKyeFromRiderSignInResponse, file)
                .setTransferListener(new UploadListener());
    }

    /**
     * The outer test checks the path list, while the loop runs over the object-key list and reads
     * index i from both, so the path list must be at least as long; otherwise get(i) throws and
     * onStartCommand's catch ends the loop.
     */
    private void uploadImagesBefore() {
        if (ManageSharedPreferences.newInstance().getListData(getApplicationContext(),
                "EXPENSE_RECIEPT_PATH_ARRAY").size() >0){
            // The loop only queues transfers; they finish asynchronously and report back through
            // UploadListener.
            for(int i =0; i < ManageSharedPreferences.newInstance().getListData(
                    getApplicationContext(),
                    "EXPENSE_RECIEPT_OBJECT_ARRAY").size(); i++){
                beginUpload(
                        (String) ManageSharedPreferences.newInstance().getListData(getApplicationContext(),
                                "EXPENSE_RECIEPT_PATH_ARRAY").get(i),
                        (String) ManageSharedPreferences.newInstance().getListData(
                                getApplicationContext(),
                                "EXPENSE_RECIEPT_OBJECT_ARRAY").get(i)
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
         * Left empty, so all retry handling is driven by the state changes in onStateChanged.
         */
        @Override
        public void onError(int id, Exception e) {

        }

        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

        }

        /**
         * CANCELED, or FAILED up to MAX_RETRIES times in all, re-queues only the receipt of this
         * transfer. The completion counter is not reset.
         */
        public void onStateChanged(int id, TransferState newState) {
            if(newState.equals(TransferState.COMPLETED)){
                // stop once the last receipt has been uploaded
                if(int_last_image_upload++ ==
                        ManageSharedPreferences.newInstance()
                                .getListData(getApplicationContext(),
                                        "EXPENSE_RECIEPT_OBJECT_ARRAY").size() - 1)
                    stopSelf();

            } else if(newState == TransferState.CANCELED){

                try {
                    // Cancellations are not counted against MAX_RETRIES, so a receipt can be
                    // re-uploaded any number of times after being canceled.
                    retryTransfer(id);
                }catch (Exception e){e.printStackTrace();}

            } else if(newState.equals(TransferState.FAILED)) {

                try {
                    // Post-increment: the first three failures see 0, 1 and 2 and retry; the
                    // fourth sees 3 and is counted as done instead.
                    if (int_retries++ < MAX_RETRIES) {
                        retryTransfer(id);
                    } else {
                        // Taking the null-path branch advances the completion counter, so a
                        // receipt that keeps failing still lets the service reach its stop
                        // condition.
                        beginUpload(null, null);
                    }
                }catch (Exception e){e.printStackTrace();}
            }
        }

        /**
         * Reads the path and key back from the observer and starts a new upload under the same
         * key, so the retry gets a new transfer id and a new listener rather than resuming the old
         * transfer.
         */
        private void retryTransfer(int id) {
            TransferObserver observer = transferUtility.getTransferById(id);
            beginUpload(observer.getAbsoluteFilePath(), observer.getKey());
        }
    }

    /**
     * Returning null makes this a started-only service; clients cannot bind to it.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null; }

    @Override
    public void onCreate() {

        super.onCreate();
        // The framework calls onCreate before onStartCommand, so the utility exists before
        // uploadImagesBefore runs.
        transferUtility = AmazonUploadS3.getTransferUtility(this);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        try {
            // Exceptions from reading preferences or queuing uploads are printed and swallowed, so
            // the service keeps running.
            uploadImagesBefore();
        }catch (Exception e){e.printStackTrace();}
        // START_STICKY asks the system to recreate the service after it is killed; the counters
        // are instance fields and are not reset when onStartCommand runs again on the same
        // instance.
        return START_STICKY;
    }

}
