/*
 * Downloads a booking's after-delivery bike photos from Amazon S3 and lets the user page through
 * them. onCreate reads the booking from shared preferences, takes its after-image URLs and calls
 * loadImages. loadImages starts one download per URL into the app's private imageDir directory and
 * attaches a pager adapter over downloadedFiles. Each download reports to its own
 * DownloadListener, which on completion appends the file, refreshes the pager and indicator, and
 * shows the file in the single image view. The observers list lets onDestroy detach every
 * listener.
 */
package com.cylatec.onnpartner.View;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.cylatec.onnpartner.AnalyticsTrackers;
import com.cylatec.onnpartner.ApplicationClass;
import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.AssignedBookingsModel;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Utils.AmazonUploadS3;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.Utils.CircleIndicator;
import com.cylatec.onnpartner.View.Adapters.SlidingImage_Adapter;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class BikeImageafterDelivery extends BaseActivity {

    private static final String TAG = "BikeImageafterDelivery";
    @Bind(R.id.img_image_after) public ImageView img_image_after;

    @Bind(R.id.pager)
    public ViewPager mPager;
    @Bind(R.id.indicator_images_before_after)
    public CircleIndicator mCircleIndicator = null;



    public SlidingImage_Adapter pagerAdapter;
    public AssignedBookingsModel assignedBookingsModel;

    /**
     * currentPage and NUM_PAGES are static, so every instance of this activity shares them and
     * they keep their values after it closes.
     */
    private static int currentPage = 0;
    public ArrayList<String> urls;
    private TransferUtility transferUtility;
    private final ArrayList<TransferObserver> observers = new ArrayList<>();
    
    private static int NUM_PAGES = 0;


    /**
     * Files are added in the order their downloads complete, which can differ from the order of
     * urls.
     */
    public final ArrayList<File> downloadedFiles = new ArrayList<>();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsTrackers.newInstance(ApplicationClass.getAppContext()).sendAnalyticsScreenName("bike_image_after_delievry_screen");

        setContentView(R.layout.activity_bike_imagebefore_delivery);
        ButterKnife.bind(this);

        String data = ManageSharedPreferences.newInstance().getString(this, "assigned_booking_model");
        assignedBookingsModel = AppUtils.convertJsonToAssignedBookingsModel(data);
        // transferUtility must be set before loadImages runs, because every download goes through
        // this instance.
        transferUtility = AmazonUploadS3.getTransferUtility(this);


        urls = assignedBookingsModel.getBikeImagesAfter();


        loadImages();

    }


    /**
     * Requires urls to be non-null; an empty list starts no downloads and leaves the pager without
     * pages. The adapter receives downloadedFiles while it is still empty, and pages appear as
     * DownloadListener adds files.
     */
    public void loadImages(){
        for (int i = 0; i < urls.size(); i++) {
            // Removing the URL prefix leaves the object key. That key is used both to request the
            // download and as the local file name.
            beginDownload(urls.get(i).replace("https://s3-ap-southeast-1.amazonaws.com/onnbikesusers/production/", ""));
        }
        pagerAdapter = new SlidingImage_Adapter(BikeImageafterDelivery.this, downloadedFiles);
        mPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        mCircleIndicator.setViewPager(mPager);


        // NUM_PAGES counts URLs, not completed downloads; with three URLs it is 3 even if some
        // downloads fail.
        NUM_PAGES = urls.size();

        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                if (getCurrentPage() == getNumPages()) {
                    setCurrentPage(0);
                }
                mPager.setCurrentItem(nextPage(), true);
            }
        };
    }


    private void beginDownload(String name) {
        // The shared progress dialog is shown once per download, and any single completion or
        // error dismisses it.
        AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.please_wait));
        final ContextWrapper cw = new ContextWrapper(getApplicationContext());
        final File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        final File file = new File(directory, name);
        // The bucket ImagesBeforeUploadService and ImagesAfterUploadService upload the photos to.
        TransferObserver observer = transferUtility.download("onnbikesusers/production", name,file);
        observer.setTransferListener(new DownloadListener(name));
        observers.add(observer);
    }


    public static int getCurrentPage() {
        return currentPage;
    }

    public static int setCurrentPage(int page) {
        currentPage = page;
        return currentPage;
    }

    /**
     * Returns the page before incrementing: with currentPage at 2 it returns 2 and leaves
     * currentPage at 3.
     */
    public static int nextPage() {
        return currentPage++;
    }

    public static int getNumPages() {
        return NUM_PAGES;
    }



    /**
     * An inner class, so it can reach the activity's views, dialog, adapter and file list.
     * fileName is the object key, from which it rebuilds the same local path that beginDownload
     * wrote to.
     */
    public class DownloadListener implements TransferListener {
        // Updates the UI when a download completes.
        public String fileName;

        public DownloadListener(String fileName) {
            this.fileName = fileName;
        }

        @Override
        public void onError(int id, Exception e) {
            // A failed download only closes the dialog. Nothing is added to downloadedFiles, so
            // that photo gets no page.
            AppUtils.dismissCustomProgress(mCustomProgressDialog);
        }

        @Override
        public void onProgressChanged(int id, long current, long total) {
            Log.d(TAG, String.format("onProgressChanged: %d, total: %d, current: %d", id, total, current));
        }

        @Override
        public void onStateChanged(int id, TransferState state) {
            if (state.equals(TransferState.COMPLETED)) {
                // Update the bitmap
                final ContextWrapper cw = new ContextWrapper(getApplicationContext());
                final File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
                final File file = new File(directory, fileName);
                // If the file is missing, an empty one is created so the path added below exists.
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                img_image_after.setImageURI(Uri.fromFile(file));
                AppUtils.dismissCustomProgress(mCustomProgressDialog);
                downloadedFiles.add(file);
                pagerAdapter.notifyDataSetChanged();
                // Circle indicator
                mCircleIndicator.setViewPager(mPager);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Detaching each listener before teardown keeps later transfer callbacks from reaching
        // this activity's views.
        for (TransferObserver observer : observers) {
            observer.cleanTransferListener();
        }
        observers.clear();
        super.onDestroy();
    }
}
