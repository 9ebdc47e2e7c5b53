/*
 * Shows Base64-encoded expense images, read from shared preferences under "KEY_EXPENSE_IMAGES", in
 * a swipeable pager with a circle indicator. A menu action writes them to external storage as JPEG
 * files. That action checks the storage write permission on Marshmallow and newer, directly or
 * through onRequestPermissionsResult, and then starts DownloadFile. DownloadFile is an AsyncTask
 * that decodes each image on a worker thread and reports progress to the dialog that
 * onCreateDialog builds when showDialog is called. The page counter and page count are static, so
 * every instance of the activity shares them.
 */
package com.cylatec.onnpartner.View;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.Utils.CircleIndicator;
import com.cylatec.onnpartner.View.Adapters.SlidingImage_Adapter_Base64;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ActivityExpenseImages extends BaseActivity {


    @Bind(R.id.toolbar_title)
    public TextView toolbar_title;
    @Bind(R.id.my_toolbar)
    public Toolbar mToolbar;
    @Bind(R.id.pager)
    public ViewPager mPager;
    @Bind(R.id.indicator_images_before_after)
    public CircleIndicator mCircleIndicator = null;
    public SlidingImage_Adapter_Base64 imageAdapter;
    /**
     * Replaced in onCreate by the list read from shared preferences; DownloadFile then reads that
     * same list.
     */
    public List<String> arraylist_images_base64 = new ArrayList<String>();


    /**
     * Built in onCreateDialog when showDialog is called with progress_bar_type; the task's
     * progress callbacks reach it through getProgressDialog2.
     */
    private ProgressDialog pDialog;
    /**
     * The id passed to showDialog and dismissDialog and matched in onCreateDialog's switch.
     */
    public static final int progress_bar_type = 0;
    // Requesting permission
    private static final int MY_PERMISSIONS_STORAGE_GALLERY = 110;

    /**
     * Static, so the value outlives this activity instance and is shared with any other instance.
     */
    private static int currentPage = 0;
    /**
     * Set in onCreate only when at least one image was loaded; otherwise it keeps whatever value
     * an earlier instance left.
     */
    private static int NUM_PAGES = 0;


    // marshmellow permission for storage
    private void marshmellowPermissionStorageGallery() {
        // Write access is checked first; if it is already granted the task starts at once.
        // Otherwise the system prompt answers through onRequestPermissionsResult with request code
        // 110.
        int storageWritePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (storageWritePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_STORAGE_GALLERY);
        } else {
            new DownloadFile().execute();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_expense_images);

        // Must follow setContentView, because the bound views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        // The toolbar's own title is hidden, so the text is shown through the toolbar_title view
        // instead.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setTitle(getString(R.string.bills_reciepts));
            toolbar_title.setText(getString(R.string.bills_reciepts));
        }


        arraylist_images_base64 = ManageSharedPreferences.newInstance().getListData(getApplicationContext(), "KEY_EXPENSE_IMAGES");
        // The pager and indicator are set up only when at least one image is stored; with none the
        // pager stays without an adapter.
        if (arraylist_images_base64.size() > 0) {
            imageAdapter = new SlidingImage_Adapter_Base64(ActivityExpenseImages.this, arraylist_images_base64);
            mPager.setAdapter(imageAdapter);
            imageAdapter.notifyDataSetChanged();
            // Called after setAdapter, so the indicator is given a pager that already holds its
            // pages.
            mCircleIndicator.setViewPager(mPager);
            NUM_PAGES = arraylist_images_base64.size();

            // page switching task; it is created but never scheduled
            final Runnable Update = new Runnable() {
                public void run() {
                    // Wraps the counter back to 0 once it reaches the page count. For example,
                    // with 3 pages and currentPage 2, page 2 is shown and the counter becomes 3;
                    // the next run resets it to 0 and shows page 0.
                    if (getCurrentPage() == getNumPages()) {
                        setCurrentPage(0);
                    }
                    mPager.setCurrentItem(nextPage(), true);
                }
            };
        }

    }


    // saves the stored expense images to external storage
    public class DownloadFile extends AsyncTask<String, Integer, String> {

        /**
         * Private, yet the activity can still create it because it is nested in the same top-level
         * class.
         */
        private DownloadFile() {
        }

        @Override
        public String doInBackground(String... sUrl) {
            // Each image is decoded and saved on its own. The catch sits inside the loop, so one
            // image that fails to decode or write is skipped and the rest are still saved; the
            // result then tells of the failure.
            String result = null;
            // With an empty list the loop is skipped and result stays null, so onPostExecute
            // reports the download as complete.
            if (arraylist_images_base64.size() > 0) {
                for (int i = 0; i < arraylist_images_base64.size(); i++) {
                    try {
                        // The Base64 text becomes raw bytes, and the same stream object is used
                        // both to decode the bitmap and to copy bytes in the loop below.
                        byte[] decodeValue = Base64.decode(arraylist_images_base64.get(i), Base64.DEFAULT);
                        InputStream imageStream = new ByteArrayInputStream(decodeValue);
                        Bitmap decodeImage = BitmapFactory.decodeStream(imageStream);


                        String path_folder = "";
                        // create folder and add images to that folder
                        if (getIntent().getStringExtra("expense_from") != null) {
                            // The folder path is external storage, then "Expenses", then the
                            // "expense_from" extra when present, then the date text from
                            // millisecondsToDate for the current time.
                            path_folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + ("Expenses")
                                    + "/" + getIntent().getStringExtra("expense_from") + "/" + AppUtils.millisecondsToDate(System.currentTimeMillis());
                        } else {
                            path_folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + ("Expenses") + "/" + AppUtils.millisecondsToDate(System.currentTimeMillis());
                        }
                        File folder = new File(path_folder);
                        // mkdirs also creates the missing parent directories.
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }


                        // outPut stream
                        String extStorageDirectory = path_folder + "/" + "Expense" + "_" + System.currentTimeMillis() + ".jpg";
                        File file = new File(extStorageDirectory);
                        // Opening the stream creates the file if it does not exist yet.
                        FileOutputStream output = new FileOutputStream(file);
                        try {
                            if (!file.exists()) {
                                file.createNewFile();
                            }

                            long total = 0;
                            int count = 0;


                            // copies what the bitmap decoder left unread in the stream
                            while ((count = imageStream.read(decodeValue)) != -1) {
                                total += count;
                                // Progress is the count of decoded bytes read so far, times 100,
                                // divided by the length of the Base64 string. For example, 300
                                // bytes against a 400-character string gives 75. The product is
                                // taken in long before the cast.
                                publishProgress((int) ((total * 100) / arraylist_images_base64.get(i).toString().length()));
                                output.write(decodeValue, 0, count);
                            }
                            // The bitmap is re-encoded as JPEG at quality 100 into the same
                            // output, after any bytes the loop copied.
                            decodeImage.compress(Bitmap.CompressFormat.JPEG, 100, output);
                            imageStream.close();
                            // Frees the bitmap's pixel memory once it has been written.
                            decodeImage.recycle();
                            output.flush();
                        } finally {
                            // Closes the file even when writing throws; the exception then reaches
                            // the outer catch for this image.
                            output.close();
                        }
                    } catch (Exception e) {
                        // Once any image fails, result keeps the failure text; later images that
                        // succeed do not reset it.
                        result = getString(R.string.download_failed);
                    }
                }
            }
            return result;
        }


        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Runs on the UI thread for each publishProgress call; the dialog exists because
            // onPreExecute called showDialog before the background work began.
            ActivityExpenseImages.getProgressDialog2(ActivityExpenseImages.this).setProgress(progress[0]);
        }

        public void updateProgress(String... progress) {
            // The first string must be an integer; any other text makes Integer.parseInt throw
            // NumberFormatException.
            ActivityExpenseImages.getProgressDialog2(ActivityExpenseImages.this).setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String result) {
            // Runs on the UI thread after every image has been attempted; result is null when
            // none failed.
            dismissDialog(progress_bar_type);
            AppUtils.showToast(getApplicationContext(), result != null ? result : getString(R.string.download_complete));
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            AppUtils.showToast(getApplicationContext(), getString(R.string.downloading));
            // The first call for this id runs onCreateDialog; later calls show the same managed
            // dialog again.
            showDialog(progress_bar_type);
        }
    }


    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case progress_bar_type:
                // A determinate horizontal bar from 0 to 100 that the user cannot cancel, so it
                // stays up until onPostExecute dismisses it.
                pDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
                // set message of the dialog
                pDialog.setMessage(getString(R.string.downloading_images));
                // determinate progress
                pDialog.setIndeterminate(false);
                // Progress dialog max value
                pDialog.setMax(100);
                // horizontal progress bar
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Progress dialog show to screen
                pDialog.setCancelable(false);
                pDialog.show();
                return pDialog;
            default:
                // Any other id yields no dialog.
                return null;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_download_expense_images, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            super.onBackPressed();
        } else if (id == R.id.download_images) {
            // Runtime permissions exist only from Marshmallow on; on older versions the permission
            // is granted at install, so the task starts directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                marshmellowPermissionStorageGallery();
            } else {
                new DownloadFile().execute();
            }
            return true;
        }
        // Every item is reported as handled, whether or not it matched.
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_STORAGE_GALLERY:
                // An empty result array, as when the request is interrupted, is treated like a
                // denial.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    new DownloadFile().execute();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.allow_permission), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    //for setting the current page position base viewpager adapter
    public static int setCurrentPage(int currentPage) {
        // Writes the shared static counter and returns the value passed in.
        ActivityExpenseImages.currentPage = currentPage;
        return currentPage;
    }

    //for getting the current page position base viewpager adapter
    public static int getCurrentPage() {
        return currentPage;
    }

    //get next page
    public static int nextPage() {
        // Post-increment: returns the current page and then advances the counter, so the caller
        // moves to the page held before the increment.
        return currentPage++;
    }

    public static int getNumPages() {
        return NUM_PAGES;
    }


    public static ProgressDialog getProgressDialog2(ActivityExpenseImages activity) {
        // Returns null until onCreateDialog has run for this activity.
        return activity.pDialog;
    }


}
