/*
 * Lets the user attach receipt pictures, pick a station, enter an amount and a reason, and submit
 * an expense report. Pictures come from the camera or the gallery through onActivityResult, where
 * they are compressed and scaled. Each picture adds a thumbnail bitmap, a local path and an object
 * key to lists that the image adapter shows; tapping a thumbnail removes the entry at that index
 * from all four lists. On submit, onClick checks the inputs, beginUpload saves the paths and keys
 * to shared preferences and starts ExpenseRecieptUploadService, and ReportExpenseService sends the
 * report, which answers through onReportExpenseSuccess or onReportExpenseFailure.
 */
package com.cylatec.onnpartner.View.Fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.BaseFragment;
import com.cylatec.onnpartner.Model.ReportExpenseResponse;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.ReportExpenseService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.Utils.ExpenseRecieptUploadService;
import com.cylatec.onnpartner.View.ActivityCashExpenseTransfer;
import com.cylatec.onnpartner.View.Adapters.ImagesAdapterExpense;
import com.cylatec.onnpartner.View.CustomViews.CustomProgressDialog;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as the click listener for the four clickable views and as the callback passed to
 * ReportExpenseService.
 */
public class ExpenseTransferFragment  extends BaseFragment implements View.OnClickListener, ReportExpenseService.onReportExpenseListener {

    /**
     * The bound view fields are public so the generated binder can assign them; they stay null
     * until ButterKnife.bind runs in onCreateView.
     */
    @Bind(R.id.linear_select_city)
    public RelativeLayout linear_select_city;

    @Bind(R.id.linear_select_station)
    public RelativeLayout linear_select_station;

    @Bind(R.id.txt_select_city)
    public TextView txt_select_city;

    @Bind(R.id.txt_select_station_expense)
    public EditText txt_select_station_expense;

    @Bind(R.id.addImages)
    public ImageButton addImages;

    @Bind(R.id.BikeIamges)
    public RecyclerView BikeIamges;

    @Bind(R.id.txt_amount_collected)
    public TextView txt_amount_collected;

    @Bind(R.id.edt_cash_expense_transfer)
    public EditText edt_cash_expense_transfer;

    @Bind(R.id.edt_expense_reason)
    public EditText edt_expense_reason;

    @Bind(R.id.btn_transfer_expense)
    public Button btn_transfer_expense;

    /**
     * SELECT_FILE and REQUEST_CAMERA route results in onActivityResult; the permission codes route
     * results in onRequestPermissionsResult.
     */
    private static final int SELECT_FILE = 102;
    private static final int MY_PERMISSIONS_STORAGE = 109;
    private static final int REQUEST_CAMERA = 101;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 200;
    private static final int MY_PERMISSIONS_REQUEST_STORAGE = 201;
    private static final int MY_PERMISSIONS_STORAGE_GALLERY = 110;

    /**
     * Parallel arrays read from shared preferences: the name at index i belongs to the id at index
     * i, and the station dialog relies on this.
     */
    public CharSequence[] City_Station_Names;
    public CharSequence[] City_Station_Id;

    /**
     * Set by createImageFile to the camera's target file. setPic then replaces it with the path of
     * the compressed copy, and the object key's file name is taken from it.
     */
    public String imagePath;
    public Uri imageUri;
    public Bitmap compressedBitmap = null;
    public File compressedFile;
    private ImagesAdapterExpense mImageAdapter = null;

    /**
     * Holds the key of the most recent picture; UploadImageToS3 reads it, so the key must be
     * assigned before that call.
     */
    private String OBJECT_KEY = "";
    /**
     * Thumbnails given to the adapter; every change here is followed by notifyDataSetChanged.
     */
    public List<Bitmap> bitmaps = new ArrayList<>();

    /**
     * Keys and local paths that beginUpload saves to shared preferences.
     */
    private ArrayList<String> arrayList_Object = new ArrayList<>();
    private ArrayList<String> arrayList_path = new ArrayList<>();

    /**
     * Keys passed both to the adapter and with the submitted report.
     */
    public List<String> objectKeys = new ArrayList<>();
    public ReportExpenseService reportExpenseService = null;

    private  CustomProgressDialog mCustomProgressDialog = null;

    /**
     * Set only when a station is chosen in the station dialog; until then both are null.
     */
    public String str_station_id,str_station_name;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCustomProgressDialog = ((ActivityCashExpenseTransfer) getActivity()).getCustomProgressDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here (false), because the fragment framework adds the returned
        // view itself.
        View rootView = inflater.inflate(R.layout.fragment_expense_transfer, container, false);
        ButterKnife.bind(this, rootView);

        // Shows the stored amount with the currency symbol; for example, a stored "500" becomes
        // "Cash Collected : " plus the symbol plus "500". Nothing is shown when no value is
        // stored.
        if (ManageSharedPreferences.newInstance().getString(getActivity(),ManageSharedPreferences.CASH_COLLECTED) != null)
            txt_amount_collected.setText("Cash Collected : "+getString(R.string.currencey_symbol) + ManageSharedPreferences.newInstance().getString(getActivity(),ManageSharedPreferences.CASH_COLLECTED));

        reportExpenseService = new ReportExpenseService(getActivity(),this);

        // Thumbnails scroll horizontally in one row.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        BikeIamges.setHasFixedSize(true);
        BikeIamges.setLayoutManager(layoutManager);

        // The adapter is built over bitmaps and objectKeys, which the picture handlers and the
        // item click listener below change.
        mImageAdapter = new ImagesAdapterExpense(getActivity(),bitmaps,objectKeys);
        mImageAdapter.notifyDataSetChanged();
        BikeIamges.setAdapter(mImageAdapter);

        addImages.setOnClickListener(this);
        btn_transfer_expense.setOnClickListener(this);

        linear_select_station.setOnClickListener(this);
        txt_select_station_expense.setOnClickListener(this);

        try {
            // Each list is read twice: once for its contents and once for its size, which sizes
            // the String array for toArray. If a read fails, the exception is caught below and the
            // arrays stay as they were.
            City_Station_Names = ManageSharedPreferences.newInstance().getListData(getActivity(),ManageSharedPreferences.CITY_STATION_NAME_LIST).toArray(new String[ManageSharedPreferences.newInstance().getListData(getActivity(),ManageSharedPreferences.CITY_STATION_NAME_LIST).size()]);
            City_Station_Id = ManageSharedPreferences.newInstance().getListData(getActivity(),ManageSharedPreferences.STATION_ID_LIST).toArray(new String[ManageSharedPreferences.newInstance().getListData(getActivity(),ManageSharedPreferences.STATION_ID_LIST).size()]);

            // Shows the city selector when either list is empty, for example three names but no
            // ids.
            if ((City_Station_Names != null || City_Station_Id != null) && (City_Station_Names.length == 0 || City_Station_Id.length == 0)) {
                linear_select_city.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A tap removes the picture at that position from all four lists. An exception from any
        // removal is caught, and the removals after it are skipped.
        mImageAdapter.SetOnItemClickListener(new ImagesAdapterExpense.OnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    bitmaps.remove(position);
                    objectKeys.remove(position);
                    arrayList_Object.remove(position);
                    arrayList_path.remove(position);
                    mImageAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return rootView;
    }

    @SuppressLint("NewApi")
    private String getPath(Uri uri) throws URISyntaxException {
        String selection = null;
        String[] selectionArgs = null;
        if (DocumentsContract.isDocumentUri(getActivity(), uri)) {
            if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                if ("image".equalsIgnoreCase(split[0])) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{
                        split[1]
                };
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {
                    MediaStore.Images.Media.DATA
            };
            Cursor cursor = null;
            try {
                cursor = getActivity().getContentResolver()
                        .query(uri, projection, selection, selectionArgs, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            } finally {
                // Runs even when the try block returns, so the cursor is always closed.
                if (cursor != null) cursor.close();
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Media-provider documents are recognised only by this authority string.
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "PNG_" + timeStamp + "_";
        // If this directory is null, createTempFile falls back to the default temporary directory.
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".png",         /* suffix */
                storageDir      /* directory */
        );

        // Records the path so setPic can find the picture after the camera returns.
        imagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Opens a chooser for gallery images; the picked image returns to onActivityResult under
     * SELECT_FILE.
     */
    private void dispatchAccessGalleryIntent(){
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    /**
     * Starts the camera only if some activity can handle the intent and the target file could be
     * created. The camera writes the full picture to that file, and the result returns under
     * REQUEST_CAMERA.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                AppUtils.showToast(getActivity(), "Unable to create image file");
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // This authority must match a FileProvider declared for the app, or getUriForFile
                // throws.
                Uri photoURI = FileProvider.getUriForFile(getActivity(),
                        "com.cylatec.onnpartner.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CAMERA);
            }
        }
    }

    /**
     * If write-storage permission is missing, it is requested and the camera is not opened now;
     * otherwise the camera opens at once.
     */
    private void marshmellowPermissionStorage(){

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(getActivity(), new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_STORAGE);
        }else {
            dispatchTakePictureIntent(); //if permission to write data is granted then camera intent can be invoked
        }
    }

    /**
     * Fits the image inside a square of maxImageSize while keeping its aspect ratio. For 1200x800
     * with 300, the ratio is min(0.25, 0.375) = 0.25, giving 300x200. Smaller images are scaled
     * up: 150x100 gives a ratio of 2 and also ends at 300x200.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize, boolean filter){

        float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());

        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        return Bitmap.createScaledBitmap(realImage, width, height, filter);
    }

    /**
     * Handles a camera picture in these steps: compress it, store the compressed bitmap in
     * MediaStore and take that copy's path, decode and scale it to fit 300, then write it as PNG
     * over the camera file. Next it builds the object key and appends the key and thumbnail, and
     * UploadImageToS3 appends the path. Any exception switches to setPicOld, which starts again
     * without compression.
     */
    private void setPic() {

        try {

            File imgFile = new  File(imagePath);
            compressedBitmap = new Compressor(getActivity()).compressToBitmap(imgFile);

            if (compressedBitmap != null){
                // The compressed bitmap is inserted into MediaStore and its stored file path is
                // read back, so imagePath now points at that copy.
                imagePath = getRealPathFromURI(getImageUri(getActivity(),compressedBitmap));
                compressedFile = new File(imagePath);
                imageUri = Uri.fromFile(compressedFile);
            }else {
                // Without a compressed bitmap, the original camera file is used.
                imageUri=Uri.fromFile(imgFile);
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // Decodes imagePath, which is the compressed copy when one was made.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            bitmap = scaleDown(bitmap,300, false);

            FileOutputStream fOut;
            try {
                // Writes the scaled PNG to the camera file imgFile, whichever file was decoded.
                fOut = new FileOutputStream(imgFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            final String USER_ID =  ManageSharedPreferences.newInstance().getString(getActivity(), ManageSharedPreferences.KEY_USERID);
            final String TODAYS_DATE = AppUtils.millisecondsToDate(System.currentTimeMillis());
            // The key is the user id, the date plus "_Expense", and the file name of imagePath.
            // For example, user "u1", date text d and ".../abc.jpg" give "u1/d_Expense/abc.jpg".
            // The date text comes from AppUtils.millisecondsToDate.
            OBJECT_KEY = USER_ID + "/" + TODAYS_DATE + "_Expense"+ "/" + imagePath.substring(imagePath.lastIndexOf("/")+1);

            // The key and thumbnail are appended first; UploadImageToS3 then appends the path and
            // the same key to the other two lists.
            arrayList_Object.add(OBJECT_KEY);
            bitmaps.add(bitmap);

            mImageAdapter.notifyDataSetChanged();

            UploadImageToS3(imageUri);

        } catch (Exception e) {
            e.printStackTrace();
            setPicOld();
        }
    }

    /**
     * Same steps as setPic without compression: the camera file is decoded, scaled to fit 300 and
     * overwritten as PNG, and its own path is used for the key. Any exception shows "Upload
     * Failed".
     */
    private void setPicOld() {
        try {
            File imageFile = new  File(imagePath);
            imageUri=Uri.fromFile(imageFile);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            bitmap = scaleDown(bitmap,300, false);

            FileOutputStream fOut;
            try {
                fOut = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            final String USER_ID =  ManageSharedPreferences.newInstance().getString(getActivity(), ManageSharedPreferences.KEY_USERID);
            final String TODAYS_DATE = AppUtils.millisecondsToDate(System.currentTimeMillis());
            OBJECT_KEY = USER_ID + "/" + TODAYS_DATE + "_Expense"+ "/" + imagePath.substring(imagePath.lastIndexOf("/")+1);

            arrayList_Object.add(OBJECT_KEY);
            bitmaps.add(bitmap);

            mImageAdapter.notifyDataSetChanged();
            UploadImageToS3(imageUri);
        } catch (Exception e){
            e.printStackTrace();
            AppUtils.showToast(getActivity(), "Upload Failed");
        }
    }

    private void showImageUploadOptions() {
        final CharSequence[] items = { "Take Photo", "Choose from Library"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The choice is matched by label text, so changing a label in items also requires
                // changing its comparison here.
                if (items[item].equals("Take Photo")) {
                    if (Build.VERSION.SDK_INT >= 23) {

                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[] { Manifest.permission.CAMERA, Manifest.permission.CAMERA }, MY_PERMISSIONS_REQUEST_CAMERA);
                        } else {
                            // Camera permission is granted, so the storage check in
                            // marshmellowPermissionStorage decides whether the camera opens.
                            marshmellowPermissionStorage();
                        }
                    } else {
                        dispatchTakePictureIntent();
                    }
                } else if (items[item].equals("Choose from Library")) {
                    if (Build.VERSION.SDK_INT >= 23) {

                        // On API 23 and later, the gallery opens only once read-storage permission
                        // is granted; the grant result reopens it through
                        // MY_PERMISSIONS_REQUEST_STORAGE.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE }, MY_PERMISSIONS_REQUEST_STORAGE);
                        } else {
                            dispatchAccessGalleryIntent();
                        }
                    } else {
                        dispatchAccessGalleryIntent();
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * Sends nothing itself: it resolves the URI to a file path and appends that path and the
     * current OBJECT_KEY to arrayList_path and objectKeys. A null path is still appended. On
     * URISyntaxException neither list changes and a toast is shown.
     */
    public void UploadImageToS3(Uri uri) {
        try {
            String path = getPath(uri);
            arrayList_path.add(path);
            objectKeys.add(OBJECT_KEY);
        } catch (URISyntaxException e) {
            Toast.makeText(getActivity(),
                    "Unable to get the file from the given URI.  See error log for details",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inserts the bitmap into MediaStore images with the title "Title" and returns the new entry's
     * content URI. insertImage returns null when the insert fails, and Uri.parse then throws, so
     * the caller's catch handles it.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage){
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column of the first row through managedQuery; the activity manages that
     * cursor, so it is not closed here. An empty result makes getString throw, which reaches the
     * caller's catch.
     */
    public String getPath(Uri uri, Activity activity)    {
        String[] projection = { MediaStore.MediaColumns.DATA };
        Cursor cursor = activity.managedQuery(uri, projection, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Queries all columns and returns the DATA value of the first row, then closes the cursor. A
     * null cursor or an empty result throws to the caller.
     */
    public String getRealPathFromURI(Uri contentUri) {

        Cursor cursor = getActivity().getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);

        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks and captures are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                try {
                    // setPic handles its own exceptions through setPicOld, so this catch only sees
                    // what escapes both.
                    setPic();

                } catch (Exception e) {
                    e.printStackTrace();
                    setPicOld();
                }
            } else if (requestCode == SELECT_FILE) {
                try {
                    Uri selectedImageUri = data.getData();
                    String selectedImagePath = null;

                    // File URIs are cut after ":///"; any other URI is resolved to a path through
                    // getPath(Uri, Activity).
                    if ( selectedImageUri.toString().startsWith("file:///") ) {
                        selectedImagePath = selectedImageUri.toString().substring(data.getData().toString().lastIndexOf(":///") + 4);

                    } else {

                        selectedImagePath = getPath(selectedImageUri, getActivity());
                    }

                    File imgFile = new  File(selectedImagePath);
                    compressedBitmap = new Compressor(getActivity()).compressToBitmap(imgFile);

                    if (compressedBitmap != null){
                        // As in setPic, the compressed copy is stored in MediaStore and its path
                        // and file URI replace the picked ones.
                        selectedImagePath = getRealPathFromURI(getImageUri(getActivity(), compressedBitmap));
                        compressedFile = new File(selectedImagePath);
                        selectedImageUri = Uri.fromFile(compressedFile);
                    }

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeFile(selectedImagePath, options);

                    // Scales to a width of 512 while keeping the aspect ratio; the cast truncates
                    // the height. For example, 2048x1536 gives 1536 * 0.25 = 384, so the thumbnail
                    // is 512x384.
                    int width = 512;
                    int height = (int)(bitmap.getHeight() * (512.0 / bitmap.getWidth()));
                    Bitmap thisBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

                    final String USER_ID =  ManageSharedPreferences.newInstance().getString(getActivity(), ManageSharedPreferences.KEY_USERID);
                    final String TODAYS_DATE = AppUtils.millisecondsToDate(System.currentTimeMillis());
                    // The key's file name comes from the compressed copy when there is one,
                    // otherwise from the picked file.
                    OBJECT_KEY = USER_ID + "/" + TODAYS_DATE + "_Expense"+ "/" + selectedImagePath.substring(selectedImagePath.lastIndexOf("/")+1);

                    arrayList_Object.add(OBJECT_KEY);
                    bitmaps.add(thisBitmap);

                    mImageAdapter.notifyDataSetChanged();
                    UploadImageToS3(selectedImageUri);
                } catch (Exception e){
                    // Repeats the steps without compression. An exception thrown inside this catch
                    // is reported with a toast.
                    e.printStackTrace();
                    // Fall back to the selected image without compression
                    try {
                        // The locals of the try block are out of scope here, so the picked URI is
                        // read again from data.
                        Uri selectedImageUri = data.getData();
                        String selectedImagePath = null;
                        if ( selectedImageUri.toString().startsWith("file:///") ) {
                            selectedImagePath = selectedImageUri.toString().substring(data.getData().toString().lastIndexOf(":///") + 4);
                        } else {
                            selectedImagePath = getPath(selectedImageUri, getActivity());
                        }
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        Bitmap bitmap = BitmapFactory.decodeFile(selectedImagePath, options);
                        int width = 512;
                        int height = (int)(bitmap.getHeight() * (512.0 / bitmap.getWidth()));
                        Bitmap thisBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

                        final String USER_ID =  ManageSharedPreferences.newInstance().getString(getActivity(), ManageSharedPreferences.KEY_USERID);
                        final String TODAYS_DATE = AppUtils.millisecondsToDate(System.currentTimeMillis());
                        OBJECT_KEY = USER_ID + "/" + TODAYS_DATE + "_Expense"+ "/" + selectedImagePath.substring(selectedImagePath.lastIndexOf("/")+1);

                        arrayList_Object.add(OBJECT_KEY);
                        bitmaps.add(thisBitmap);

                        mImageAdapter.notifyDataSetChanged();
                        UploadImageToS3(selectedImageUri);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        AppUtils.showToast(getActivity(), "Upload Failed");
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.addImages:
                if (Build.VERSION.SDK_INT >= 23) {
                    // Camera permission is checked before the user picks camera or gallery; if it
                    // is missing, the grant result shows the options through
                    // MY_PERMISSIONS_REQUEST_CAMERA.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[] { Manifest.permission.CAMERA, Manifest.permission.CAMERA }, MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        showImageUploadOptions();
                    }
                } else {
                    showImageUploadOptions();
                }
                break;

            case R.id.btn_transfer_expense:
                // Checks run in order and only the first failure is shown: station, a non-empty
                // amount, an amount not above the cash collected, then the reason.
                if (txt_select_station_expense.getText().toString().trim().length() == 0){
                    AppUtils.showToast(getActivity(),"Select a Station");
                }else if (edt_cash_expense_transfer.getText().toString().trim().length() == 0){
                    AppUtils.showToast(getActivity(),"Enter a valid amount");
                }else if (edt_cash_expense_transfer.getText().toString().trim().length() > 0 &&  isAboveCashCollected(edt_cash_expense_transfer.getText().toString().trim())){
                    AppUtils.showToast(getActivity(),"Enter a valid amount");
                }else if(edt_expense_reason.getText().toString().trim().length() == 0){
                    AppUtils.showToast(getActivity(),"Enter the reason for the expense");
                }else{
                    // Saves the pictures for upload and starts the service before the report is
                    // sent. The amount is trimmed, the reason is sent as typed, and the station id
                    // and name come from the station dialog.
                    beginUpload();
                    AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.loading));
                    reportExpenseService.getResponse(edt_cash_expense_transfer.getText().toString().trim(),edt_expense_reason.getText().toString(),objectKeys,str_station_id,str_station_name);
                }
                break;

            case R.id.linear_select_station:
            case R.id.txt_select_station_expense:
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(Html.fromHtml("<font color='#000000'>Select Station</font>"));
                    // The index which is used in both arrays, so the names and ids must have the
                    // same length and order.
                    builder.setItems(City_Station_Names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            txt_select_station_expense.setText(City_Station_Names[which].toString());
                            str_station_name = City_Station_Names[which].toString();
                            str_station_id = City_Station_Id[which].toString();
                        }
                    });

                    builder.create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Shown when building or showing the dialog throws.
                    AppUtils.showToast(getActivity(),"Please select city and station in home page");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onReportExpenseSuccess(ReportExpenseResponse reportExpenseResponse) {
        // The progress dialog is dismissed first on every response, including a null one, which
        // otherwise changes nothing.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);

        if (reportExpenseResponse != null) {
            // An error code of 0 counts as success and closes the activity; any other code shows
            // the server's message.
            if (reportExpenseResponse.getErrorCode() == 0) {
                AppUtils.showToast(getActivity(), "Request for expense sent to concerned persons..!");
                getActivity().finish();
            } else {
                AppUtils.showToast(getActivity(), reportExpenseResponse.getErrorMessage());
            }
        }
    }

    @Override
    public void onReportExpenseFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getActivity(), "Please Try again..");
    }

    /**
     * Returns true, which rejects the amount, when it is above the stored cash collected: "250"
     * against "200" is rejected, "150" is accepted. It also returns true when either value fails
     * to parse or the stored value is null, since parseDouble throws on both.
     */
    private boolean isAboveCashCollected(String amount) {
        try {
            return Double.parseDouble(amount) > Double.parseDouble(ManageSharedPreferences.newInstance().getString(getActivity(),ManageSharedPreferences.CASH_COLLECTED));
        } catch (NumberFormatException | NullPointerException e) {
            return true;
        }
    }

    private void beginUpload() {
        // Does nothing when no picture was added. Otherwise it saves both lists under fixed
        // preference keys before starting ExpenseRecieptUploadService.
        if (arrayList_Object.size() != 0) {
            ManageSharedPreferences.newInstance().saveListData(getActivity(), arrayList_path, "EXPENSE_RECIEPT_PATH_ARRAY");
            ManageSharedPreferences.newInstance().saveListData(getActivity(), arrayList_Object, "EXPENSE_RECIEPT_OBJECT_ARRAY");
            Intent service = new Intent(getActivity(), ExpenseRecieptUploadService.class);
            getActivity().startService(service);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked, and request codes with no case here are ignored.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_STORAGE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchAccessGalleryIntent();
                } else {
                    Toast.makeText(getActivity(), "Please allow permission", Toast.LENGTH_SHORT).show();

                }
                return;
            case MY_PERMISSIONS_REQUEST_CAMERA:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // With camera permission granted, the picture options open, and the storage
                    // check follows when the camera is chosen.
                    showImageUploadOptions();
                } else {
                    Toast.makeText(getActivity(), "Please allow permission", Toast.LENGTH_SHORT).show();

                }
                return;
            case MY_PERMISSIONS_STORAGE_GALLERY:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchAccessGalleryIntent();
                } else {
                    Toast.makeText(getActivity(), "Please allow permission", Toast.LENGTH_SHORT).show();

                }
                return;

        }
    }
}
