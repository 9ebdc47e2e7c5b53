/*
 * Shows a vehicle's uploaded documents as a swipeable image pager, and lets the user download them
 * all and share them. onCreate asks ViewVehicleDocumentsService for the documents, using the
 * stored auth token and the station and bike ids from the launching intent. The success callback
 * gathers the document URLs into str_list_image_links and hands them to the pager adapter. The
 * share menu item checks storage permission on API 23 and above, then runs
 * DownloadImageFileFromURL. That task saves each URL into a folder named after the "RegNo" extra,
 * gathers their URIs in image_uris, and opens a share chooser. The task reaches the activity's
 * lists and progress dialog through static accessors.
 */
package com.cylatec.onnpartner.View;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.ViewVehicleDocumentsResponse;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.ViewVehicleDocumentsService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.Utils.CircleIndicator;
import com.cylatec.onnpartner.View.Adapters.SlidingImage_Adapter_View_Documents;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class VehicleDocumentsActivity extends BaseActivity implements ViewVehicleDocumentsService.OnViewVehicleDocumentsListener {

    @Bind(R.id.wv_policy)
    public WebView mWebViewPolicy = null;
    @Bind(R.id.pb_loading)
    public ProgressBar mProgressBar = null;
    @Bind(R.id.indicator)
    public CircleIndicator mCircleIndicator = null;

    /**
     * Request code sent with the storage permission request and matched again in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_STORAGE_GALLERY = 110;
    /**
     * Created in onCreateDialog; the download task updates its bar through getProgressDialog3.
     */
    private ProgressDialog pDialog;
    /**
     * Dialog id passed to showDialog and dismissDialog; onCreateDialog builds the download dialog
     * only for this id.
     */
    public static final int progress_bar_type = 0;

    @Bind(R.id.image_permit)
    public ImageView image_permit;


    public SlidingImage_Adapter_View_Documents adapter;
    /**
     * Filled from the service response and shared by the pager adapter and the download task,
     * which reads it as its list of URLs.
     */
    private List<String> str_list_image_links = new ArrayList<>();
    /**
     * Holds one URI per file the current download run saved; cleared at the start of each run and
     * sent as the share stream.
     */
    private ArrayList<Uri> image_uris = new ArrayList<>();
    private ViewVehicleDocumentsService viewVehicleDocumentsService = null;

    @Bind(R.id.pager)
    public ViewPager mPager;

    @Bind(R.id.my_toolbar)
    public Toolbar mToolbar;

    @Bind(R.id.toolbar_title)
    public TextView toolbar_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_documents);
        // Must run before the toolbar and title fields below are used, since it assigns them.
        ButterKnife.bind(this);


        viewVehicleDocumentsService = new ViewVehicleDocumentsService(this, this);

        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar_title.setText("Vehicle Documents");
        }

        AppUtils.showCustomProgressDialog(mCustomProgressDialog, "Loading Images...");
        // The result comes back through one of the two listener callbacks below; both dismiss the
        // loading dialog shown just above.
        viewVehicleDocumentsService.getResponse(ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.KEY_AUTH_TOKEN), getIntent().getStringExtra("station_id"), getIntent().getStringExtra("bike_id"));


    }

    @Override
    public Dialog onCreateDialog(int id) {

        // Only progress_bar_type produces a dialog; any other id returns null.
        switch (id) {
            case progress_bar_type:
                pDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
                pDialog.setMessage("Downloading Images... Please wait...");
                pDialog.setIndeterminate(false);
                // A maximum of 100 matches the percentage the download task publishes.
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Not cancelable, so it stays up until onPostExecute dismisses it.
                pDialog.setCancelable(false);
                pDialog.show();
                return pDialog;
            default:
                return null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up goes back, and share starts the download flow. Any other item also returns true and
        // is treated as handled.
        if (id == android.R.id.home) {
            super.onBackPressed();
        } else if (id == R.id.share_images) {
            // Storage is a runtime permission from API 23; below that it is granted at install, so
            // the download starts at once.
            if (Build.VERSION.SDK_INT >= 23) {
                marshmellowPermissionStorageGallery();
            } else {
                new DownloadImageFileFromURL().execute();
            }
            return true;
        }


        return true;
    }

    private void marshmellowPermissionStorageGallery() {
        // If the permission is already granted the download starts now; otherwise it starts from
        // onRequestPermissionsResult once granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_STORAGE_GALLERY);
        } else {
            new DownloadImageFileFromURL().execute();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case MY_PERMISSIONS_STORAGE_GALLERY: {
                // Only the first result is checked because only one permission was requested; a
                // denial just shows a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new DownloadImageFileFromURL().execute();
                } else {
                    Toast.makeText(getApplicationContext(), "Please allow permission", Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }


    @Override
    public void onViewVehicleDocumentsFailure(Throwable throwable) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getApplicationContext(), "Please Try Again.!");
    }

    @Override
    public void onViewVehicleDocumentsSuccess(ViewVehicleDocumentsResponse viewVehicleDocumentsResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (viewVehicleDocumentsResponse != null) {
            // An error code of 0 means success; any other code shows the server's message and
            // leaves the screen open with an empty pager.
            if (viewVehicleDocumentsResponse.getErrorCode() == 0) {
                if (viewVehicleDocumentsResponse.getVehicleDocumentData() != null && viewVehicleDocumentsResponse.getVehicleDocumentData().size() > 0) {

                    // URLs are added to the existing list, not a fresh one; the adapter and the
                    // download task both read this list.
                    for (int i = 0; i < viewVehicleDocumentsResponse.getVehicleDocumentData().size(); i++) {
                        str_list_image_links.add(viewVehicleDocumentsResponse.getVehicleDocumentData().get(i).getDocumentURL());
                    }
                    adapter = new SlidingImage_Adapter_View_Documents(this, str_list_image_links);
                    mPager.setAdapter(adapter);

                    mCircleIndicator.setViewPager(mPager);


                    adapter.notifyDataSetChanged();
                } else {
                    // A successful response with no documents closes the screen after the toast.
                    AppUtils.showToast(getApplicationContext(), "No documents uploaded.!");
                    finish();
                }
            } else {
                AppUtils.showToast(getApplicationContext(), viewVehicleDocumentsResponse.getErrorMessage());
            }
        }
    }


    /**
     * Takes no parameters and returns null. It works from the activity's link list, downloading
     * each URL on a background thread and then sharing the saved files on the main thread.
     */
    public class DownloadImageFileFromURL extends AsyncTask<String, String, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showDialog(progress_bar_type);
            // Clearing first means a repeated share sends only the files saved in this run.
            getImageUris(VehicleDocumentsActivity.this).clear();
        }

        @Override
        public String doInBackground(String... f_url) {
            int count;
            // Each URL has its own try block, so a failed download is logged and skipped, and the
            // loop goes on to the next URL.
            if (getImageLinks(VehicleDocumentsActivity.this) != null && getImageLinks(VehicleDocumentsActivity.this).size() > 0) {
                for (int i = 0; i < getImageLinks(VehicleDocumentsActivity.this).size(); i++) {
                    InputStream input = null;
                    FileOutputStream output = null;
                    try {
                        URL url = new URL((String) getImageLinks(VehicleDocumentsActivity.this).get(i));
                        URLConnection conection = url.openConnection();
                        conection.connect();
                        // The content length is the denominator for the percentage below.
                        int lenghtOfFile = conection.getContentLength();
                        input = new BufferedInputStream(url.openStream(), 8192);


                        // Files go under external storage in ONN/<RegNo>; the exists check retries
                        // creation, and if that fails no output stream is opened.
                        File folder = new File(Environment.getExternalStorageDirectory().toString() + "/ONN/" + getIntent().getStringExtra("RegNo"));
                        folder.mkdirs();
                        File myFile = null;
                        output = null;
                        boolean success = true;
                        if (!folder.exists()) {
                            success = folder.mkdirs();
                        }
                        if (success) {
                            // The current time in milliseconds makes each name unique, so files
                            // from earlier shares of the same vehicle are kept, not overwritten.
                            myFile = new File(folder, getIntent().getStringExtra("RegNo") + "_Document" + "_" + System.currentTimeMillis() + ".jpg");
                            if (myFile.exists())
                                myFile.delete();
                            output = new FileOutputStream(myFile);
                        }

                        byte data[] = new byte[1024];

                        long total = 0;

                        while ((count = input.read(data)) != -1) {
                            total += count;
                            // Cumulative percent for the current file: for a 40,960-byte file,
                            // after 20,480 bytes total is 20,480, giving 2,048,000 / 40,960 = 50.
                            publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                            output.write(data, 0, count);
                        }

                        output.flush();

                        output.close();
                        input.close();
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Uri contentUri = FileProvider.getUriForFile(VehicleDocumentsActivity.this, "com.cylatec.onnpartner.fileprovider", myFile);
                            intent1.setData(contentUri);
                            getApplicationContext().sendBroadcast(intent1);
                            getImageUris(VehicleDocumentsActivity.this).add(contentUri);
                        } else {
                            Uri contentUri = Uri.fromFile(myFile);
                            intent1.setData(contentUri);
                            getApplicationContext().sendBroadcast(intent1);
                            getImageUris(VehicleDocumentsActivity.this).add(contentUri);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (output != null) output.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (input != null) input.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            return null;
        }

        @Override
        public void onProgressUpdate(String... progress) {
            // Runs on the main thread; the percent string from publishProgress is parsed back to
            // an int for the bar.
            getProgressDialog3(VehicleDocumentsActivity.this).setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String file_url) {
            dismissDialog(progress_bar_type);
            // The chooser opens only if at least one file was saved; if none were, the dialog just
            // closes.
            if (getImageUris(VehicleDocumentsActivity.this).size() > 0) {
                Log.e("image_uris", "adding");
                final Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.setType("text/plain");
                // This second call replaces the type set just above, so the intent goes out as
                // image/jpeg.
                shareIntent.setType("image/jpeg");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Lets the chosen app read the FileProvider URIs in EXTRA_STREAM.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getIntent().getStringExtra("RegNo"));
                shareIntent.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("RegNo"));
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, getImageUris(VehicleDocumentsActivity.this));
                startActivity(Intent.createChooser(shareIntent, "Send Documents..."));
            }
        }
    }

    /**
     * Static accessors let the inner task reach the activity's fields. They return raw types, so
     * callers cast elements, as the URL lookup does.
     */
    public static ArrayList getImageUris(VehicleDocumentsActivity activity) {
        return activity.image_uris;
    }

    public static List getImageLinks(VehicleDocumentsActivity activity) {
        return activity.str_list_image_links;
    }

    public static ProgressDialog getProgressDialog3(VehicleDocumentsActivity activity) {
        return activity.pDialog;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
