/*
 * Downloads a booking's before-delivery bike photos from Amazon S3 and shows them in a pager with
 * a circle indicator. onCreate rebuilds the booking from the JSON in shared preferences, takes its
 * before-image URLs and calls loadImages. loadImages starts one download per URL into the private
 * imageDir directory and sets a pager adapter over downloadedFiles. Each DownloadListener appends
 * its file on completion and refreshes the pager and indicator. onDestroy detaches the listeners
 * kept in observers.
 */
package com.cylatec.onnpartner.View;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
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

public class BikeImagebeforeDelivery extends BaseActivity {

    private static final String TAG = "BikeImageafterDelivery";
    @Bind(R.id.img_image_after) public ImageView img_image_after;

    @Bind(R.id.pager)
    public ViewPager mPager;
    @Bind(R.id.indicator_images_before_after)
    public CircleIndicator mCircleIndicator = null;



    public SlidingImage_Adapter pagerAdapter;
    public AssignedBookingsModel assignedBookingsModel;
    private TransferUtility transferUtility;
    private final ArrayList<TransferObserver> observers = new ArrayList<>();
    public ArrayList<String> urls;



    /**
     * Static, like NUM_PAGES: one value shared by every instance of this activity, kept after it
     * is destroyed.
     */
    private static int currentPage = 0;
    
    private static int NUM_PAGES = 0;


    /**
     * Filled in download-completion order, so page order may differ from the order of urls.
     */
    public final ArrayList<File> downloadedFiles = new ArrayList<>();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsTrackers.newInstance(ApplicationClass.getAppContext()).sendAnalyticsScreenName("bike_image_before_delievry_screen");
        setContentView(R.layout.activity_bike_imagebefore_delivery);
        ButterKnife.bind(this);



        String data = ManageSharedPreferences.newInstance().getString(this, "assigned_booking_model");
        assignedBookingsModel = AppUtils.convertJsonToAssignedBookingsModel(data);
        // Must be assigned before loadImages starts the downloads that use it.
        transferUtility = AmazonUploadS3.getTransferUtility(this);

        urls = assignedBookingsModel.getBikeImagesBefore();



        loadImages();

    }


    /**
     * urls must be non-null; with an empty list no download starts and the pager stays empty. The
     * adapter starts over an empty downloadedFiles and gains pages as the listeners add files.
     */
    public void loadImages(){
        for (int i = 0; i < urls.size(); i++) {
            // Stripping the URL prefix yields the object key, which serves as both the S3 key and
            // the local file name.
            beginDownload(urls.get(i).replace("https://s3-ap-southeast-1.amazonaws.com/onnbikesusers/production/", ""));
        }
        pagerAdapter = new SlidingImage_Adapter(BikeImagebeforeDelivery.this, downloadedFiles);
        mPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        mCircleIndicator.setViewPager(mPager);


        // Set from the URL count, so with four URLs it is 4 whether or not the downloads succeed.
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
        // Every download shows the same dialog, and the first completion or error to arrive
        // dismisses it.
        AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.please_wait));
        final ContextWrapper cw = new ContextWrapper(getApplicationContext());
        final File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        final File file = new File(directory, name);
        // The bucket ImagesBeforeUploadService and ImagesAfterUploadService upload the photos to.
        TransferObserver observer = transferUtility.download("onnbikesusers/production", name,
                file);
        observer.setTransferListener(new BikeImagebeforeDelivery.DownloadListener(name));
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
     * Post-increment: from 0 it returns 0 and leaves currentPage at 1.
     */
    public static int nextPage() {
        return currentPage++;
    }

    public static int getNumPages() {
        return NUM_PAGES;
    }



    /**
     * An inner class, so it reaches the activity's dialog, adapter and file list. fileName
     * rebuilds the path that beginDownload downloaded to.
     */
    public class DownloadListener implements TransferListener {
        // Updates the UI when a download completes.
        public String fileName;

        public DownloadListener(String fileName) {
            this.fileName = fileName;
        }

        @Override
        public void onError(int id, Exception e) {
            // On failure only the dialog closes, and the photo is not added to downloadedFiles.
            AppUtils.dismissCustomProgress(mCustomProgressDialog);
        }

        @Override
        public void onProgressChanged(int id, long current, long total) {
        }

        @Override
        public void onStateChanged(int id, TransferState state) {
            if (state.equals(TransferState.COMPLETED)) {
                final ContextWrapper cw = new ContextWrapper(getApplicationContext());
                final File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
                final File file = new File(directory, fileName);
                // A missing file is created empty so the File added below points at an existing
                // path.
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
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
    protected void onDestroy() {
        // Detaches every listener so transfer callbacks that arrive after teardown don't touch
        // this activity.
        for (TransferObserver observer : observers) {
            observer.cleanTransferListener();
        }
        observers.clear();
        super.onDestroy();
    }
}
