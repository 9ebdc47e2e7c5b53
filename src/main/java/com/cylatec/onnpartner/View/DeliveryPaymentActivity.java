/*
 * Runs the handover as a chain of callbacks that share this activity's fields and the app
 * preferences. onCreate reads the booking from preferences and wires up the checklist, accessory
 * and photo lists. A photo request passes through choosePhotoSource, then a permission, camera or
 * gallery step, then onActivityResult and addPhoto, with photoFor saying whose photo it is.
 * Accessory scans pass through onAccessoryTapped, startScan and onAccessoryScanned, with
 * scanPosition naming the row, and the address comes back from another screen through a preference
 * that onResume reads. Marking as delivered runs checkForm, then the signature dialog, then
 * markAsDelivered, which stores paths and keys for the upload services before sending; the
 * callbacks close the progress dialog and finish the screen on success.
 */
package com.cylatec.onnpartner.View;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.AccessoryDeliveryListData;
import com.cylatec.onnpartner.Model.AssignedBookingsModel;
import com.cylatec.onnpartner.Model.CancelResponse;
import com.cylatec.onnpartner.Model.MarkBookingAsDeliveredResponse;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.CancelDeliveryService;
import com.cylatec.onnpartner.Services.MarkBookingAsDeliveredService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.Utils.IdCardImageUploadService;
import com.cylatec.onnpartner.Utils.ImagesBeforeUploadService;
import com.cylatec.onnpartner.Utils.LicenceImageUploadService;
import com.cylatec.onnpartner.Utils.SignatureTCImageUploadService;
import com.cylatec.onnpartner.View.Adapters.DeliveryCheckListAdapter;
import com.cylatec.onnpartner.View.Adapters.DeliveryCheckListAdapterQR;
import com.cylatec.onnpartner.View.Adapters.ImagesAdapter;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Hands a booked bike over to its customer: the checklist (or the accessories, each scanned by its
 * QR sticker), the start meter and fuel readings, the licence and ID proof verified with a photo
 * each, photos of the bike, comments, the emergency number and the customer's address; "mark as
 * delivered" then has the customer sign the terms (and the security deposit collected), starts the
 * uploads of the photos and the signature and sends it all. Started from BookingDetails with extra
 * "start_time" (epoch ms, the time spent is reported); the booking is the one BookingDetails saved
 * under "assigned_booking_model".
 */
public class DeliveryPaymentActivity extends BaseActivity implements View.OnClickListener,
        MarkBookingAsDeliveredService.onMarkBookingAsDeliveredListener,
        CancelDeliveryService.onCancelDeliveryListener {

    /** Where the uploads land (see the upload services); the URLs sent are this plus the object key. */
    public static final String BUCKET_URL = "https://s3-ap-southeast-1.amazonaws.com/onnbikesusers/production/";

    /**
     * Request codes, all different from one another, so onRequestPermissionsResult and
     * onActivityResult can tell which camera, gallery or permission request is answering.
     */
    private static final int REQUEST_CAMERA = 101;
    private static final int SELECT_FILE = 102;
    private static final int PERMISSION_CAMERA = 200;
    private static final int PERMISSION_CAMERA_QR = 201;
    /** What the photo being taken is of. */
    private static final int PHOTO_BIKE = 0;
    private static final int PHOTO_LICENCE = 1;
    private static final int PHOTO_ID = 2;
    /**
     * In pixels; decode derives a whole-number sample size from it, so larger photos are shrunk
     * before they are saved.
     */
    private static final int MAX_PHOTO_SIDE = 1280;

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @Bind(R.id.rvDeliveryCheckList) public RecyclerView deliveryList;
    @Bind(R.id.rvDeliveryCheckListQR) public RecyclerView recyclerView_delivery_list_qr;
    @Bind(R.id.my_toolbar) public Toolbar mToolbar;
    @Bind(R.id.toolbar_title) public TextView toolbar_title;
    /**
     * Read as the start meter and fuel readings; checkForm requires both to parse as numbers, and
     * both are sent as numbers.
     */
    @Bind(R.id.etEndMeterReading) public EditText StartMeterReading;
    @Bind(R.id.etEndFuelReadingBefore) public EditText StartFuelReading;
    @Bind(R.id.bVerify) public Button Verify;
    @Bind(R.id.bVerify_id) public Button Verify_id;
    @Bind(R.id.btnMarkAsDelivered) public Button MarkAsDelivered;
    @Bind(R.id.btnCancelDelivery) public Button btnCancelDelivery;
    @Bind(R.id.addImages) public ImageButton addImages;
    @Bind(R.id.BikeIamges) public RecyclerView BikeIamges;
    @Bind(R.id.etComments) public EditText etComments;
    @Bind(R.id.etEmergencyNumber) public EditText etEmergencyContactNumber;
    @Bind(R.id.linear_extra_charges) public RelativeLayout linear_extra_charges;
    @Bind(R.id.txt_extra_charges) public TextView txt_extra_charges;
    @Bind(R.id.switch_change_list) public Switch switch_change_list;
    @Bind(R.id.linear_scan_helmet_switch) public LinearLayout linear_scan_helmet_switch;
    @Bind(R.id.relative_meter_reading) public RelativeLayout relative_meter_reading;
    @Bind(R.id.relative_fuel_reading) public RelativeLayout relative_fuel_reading;
    @Bind(R.id.relative_verify_licence) public RelativeLayout relative_verify_licence;
    @Bind(R.id.relative_id_card) public RelativeLayout relative_id_card;
    @Bind(R.id.view_customer_address) public View view_customer_address;
    @Bind(R.id.relative_add_customer_address) public RelativeLayout relative_add_customer_address;
    @Bind(R.id.relative_added_customer_address) public RelativeLayout relative_added_customer_address;
    @Bind(R.id.edt_customer_address) public EditText edt_customer_address;
    @Bind(R.id.linear_delete_customer_address) public LinearLayout linear_delete_customer_address;

    /**
     * Carries the booking, the customer address and the upload paths and keys between this screen,
     * the checklist adapter, the address screen and the upload services, each under its own key.
     */
    private final ManageSharedPreferences prefs = ManageSharedPreferences.newInstance();
    private AssignedBookingsModel booking;
    /**
     * Epoch ms from the start_time extra, or onCreate's own time when the extra is missing or not
     * a number; used for the time spent that is sent and shown.
     */
    private long startTime;
    private MarkBookingAsDeliveredService markBookingAsDeliveredService;
    private CancelDeliveryService cancelDeliveryService;

    /**
     * The booking's own list when it has one, so ticks and scanned ids written into its rows are
     * what markAsDelivered sends; otherwise an empty list, and the switch row is hidden.
     */
    private List<AccessoryDeliveryListData> accessories;
    private DeliveryCheckListAdapterQR accessoryAdapter;
    /** The accessory row whose sticker is being scanned. */
    private int scanPosition = -1;

    /**
     * Set by choosePhotoSource before any camera or gallery request and read in addPhoto; being a
     * single field, a second request replaces the purpose of the first.
     */
    private int photoFor = PHOTO_BIKE;
    /**
     * The file the camera app writes into; onActivityResult reads it back after a camera result,
     * since that result carries no data.
     */
    private File cameraFile;
    private final List<Bitmap> bikeThumbnails = new ArrayList<>();
    /** Parallel to bikeThumbnails (ImagesAdapter removes from both). */
    private final ArrayList<String> bikeImagePaths = new ArrayList<>();
    private ImagesAdapter imagesAdapter;

    /**
     * Licence and ID state: the verified flag and URL come from the booking when it was verified
     * before, or the flag and a local path come from a new photo, from which markAsDelivered
     * derives the URL.
     */
    private boolean licenceVerified;
    private String licenceUrl;
    private String licencePath;
    private boolean idVerified;
    private String idProofType;
    private String idProofUrl;
    private String idPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_payment);
        // Must come after setContentView so the @Bind fields find their views in the inflated
        // layout.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar_title.setText(getString(R.string.delivery_title));

        // When the saved booking cannot be read the screen closes at once, and the return leaves
        // every service and list unset, which onDestroy allows for.
        booking = AppUtils.convertJsonToAssignedBookingsModel(prefs.getString(this, ManageSharedPreferences.ASSIGNED_BOOKING_MODEL));
        if (booking == null) {
            AppUtils.showToast(getApplicationContext(), getString(R.string.error_default));
            finish();
            return;
        }
        try {
            // getStringExtra gives null when the extra is absent, and Long.parseLong(null) also
            // throws NumberFormatException, so a missing extra falls back to now as well.
            startTime = Long.parseLong(getIntent().getStringExtra("start_time"));
        } catch (NumberFormatException e) {
            startTime = System.currentTimeMillis();
        }
        // Both services report back to this activity through the listener methods at the end of
        // the class.
        markBookingAsDeliveredService = new MarkBookingAsDeliveredService(this, this);
        cancelDeliveryService = new CancelDeliveryService(this, this);

        // The checklist adapter ticks items in its own copy of the stored booking and saves it
        // back, so the booking is stored with a list to tick first.
        if (booking.getDeliveryList() == null) {
            booking.setDeliveryList(new HashMap<String, Object>());
            prefs.saveString(this, AppUtils.convertObjectToJson(booking), ManageSharedPreferences.ASSIGNED_BOOKING_MODEL);
        }
        deliveryList.setLayoutManager(new LinearLayoutManager(this));
        deliveryList.setAdapter(new DeliveryCheckListAdapter(this, booking.getDeliveryList()));

        accessories = booking.getAccessoryDeliveryList() != null ? booking.getAccessoryDeliveryList()
                : new ArrayList<AccessoryDeliveryListData>();
        accessoryAdapter = new DeliveryCheckListAdapterQR(this, accessories);
        // The adapter reports each tap with the row's new checked state; the type code it also
        // passes is not used here.
        accessoryAdapter.SetOnItemClickListener(new DeliveryCheckListAdapterQR.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String typeCode, boolean isChecked) {
                onAccessoryTapped(position, isChecked);
            }
        });
        recyclerView_delivery_list_qr.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_delivery_list_qr.setAdapter(accessoryAdapter);
        // With no accessories the switch cannot be reached, and the checklist stays in view
        // because showAccessoryList(false) runs below.
        linear_scan_helmet_switch.setVisibility(accessories.isEmpty() ? View.GONE : View.VISIBLE);
        switch_change_list.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showAccessoryList(isChecked);
            }
        });
        // Starts on the checklist; the switch state is also passed to the delivery request as
        // checkAccessoryList, so whichever list is showing at submit is the one reported.
        showAccessoryList(false);

        // The adapter shares both lists, so thumbnails and paths added in addPhoto appear once
        // notifyDataSetChanged runs.
        imagesAdapter = new ImagesAdapter(this, bikeThumbnails, bikeImagePaths);
        BikeIamges.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        BikeIamges.setAdapter(imagesAdapter);

        Double deposit = booking.getSecurityDeposit();
        // A null or zero deposit hides the row; a deposit of 1500.0 shows the label, the currency
        // symbol and 1500.0.
        if (deposit != null && deposit > 0) {
            txt_extra_charges.setText(getString(R.string.security_deposit) + ": " + getString(R.string.currencey_symbol) + deposit);
        } else {
            linear_extra_charges.setVisibility(View.GONE);
        }
        // A licence or ID proof verified before (e.g. at an earlier booking) needs no new photo.
        if (booking.isLicenseVerified()) {
            licenceVerified = true;
            licenceUrl = booking.getLicenseUrl();
            relative_verify_licence.setVisibility(View.GONE);
        }
        if (booking.isIdproofverified()) {
            idVerified = true;
            idProofUrl = booking.getIdProofUrl();
            relative_id_card.setVisibility(View.GONE);
        }
        if (booking.getCustomerEmergencyNumber() != null) {
            etEmergencyContactNumber.setText(booking.getCustomerEmergencyNumber());
        }
        // The address screen leaves what it saved under this key; one of an earlier booking must
        // not show up here.
        prefs.saveString(this, "", ManageSharedPreferences.CUSTOMER_AADHARCARD_ADDRESS);
        // Shows the booking's address, or the add row when it has none.
        showCustomerAddress(booking.getCustomerAddress());

        Verify.setOnClickListener(this);
        Verify_id.setOnClickListener(this);
        addImages.setOnClickListener(this);
        MarkAsDelivered.setOnClickListener(this);
        btnCancelDelivery.setOnClickListener(this);
        relative_add_customer_address.setOnClickListener(this);
        linear_delete_customer_address.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs straight after onCreate, where the key was just emptied, so the booking's
        // address stays; after the address screen returns, a non-blank saved address replaces it.
        String saved = prefs.getString(this, ManageSharedPreferences.CUSTOMER_AADHARCARD_ADDRESS);
        if (saved != null && saved.trim().length() > 0) {
            showCustomerAddress(saved);
        }
    }

    @Override
    public void onDestroy() {
        if (markBookingAsDeliveredService != null) {
            markBookingAsDeliveredService.cancelRequest();
            // Both services are created together, so one null check covers both; it is null only
            // when onCreate returned early without a booking.
            cancelDeliveryService.cancelRequest();
        }
        // Closes any progress dialog still up, so it does not outlive its window.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bVerify:
                choosePhotoSource(PHOTO_LICENCE);
                break;
            case R.id.bVerify_id:
                new AlertDialog.Builder(this).setTitle(R.string.select_id_proof_type)
                        .setItems(R.array.id_proof_types, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The type is read by index from the same array the dialog lists,
                                // then shown on the button after the photo and sent as
                                // idProofType.
                                idProofType = getResources().getStringArray(R.array.id_proof_types)[which];
                                choosePhotoSource(PHOTO_ID);
                            }
                        }).show();
                break;
            case R.id.addImages:
                choosePhotoSource(PHOTO_BIKE);
                break;
            case R.id.relative_add_customer_address:
                // The address screen leaves its result in preferences, and onResume picks it up on
                // return.
                startActivity(new Intent(this, ActivityAddCustomerAddress.class));
                break;
            case R.id.linear_delete_customer_address:
                // Clearing the preference as well keeps onResume from bringing the deleted address
                // back.
                prefs.saveString(this, "", ManageSharedPreferences.CUSTOMER_AADHARCARD_ADDRESS);
                showCustomerAddress("");
                break;
            case R.id.btnMarkAsDelivered:
                // checkForm shows its own message when it fails; only a passing form opens the
                // signature dialog.
                if (checkForm()) {
                    showTermsDialog();
                }
                break;
            case R.id.btnCancelDelivery:
                showCancelDialog();
                break;
        }
    }

    /** Either the checklist or the accessories to scan. */
    private void showAccessoryList(boolean accessoryList) {
        deliveryList.setVisibility(accessoryList ? View.GONE : View.VISIBLE);
        recyclerView_delivery_list_qr.setVisibility(accessoryList ? View.VISIBLE : View.GONE);
    }

    private void showCustomerAddress(String address) {
        // Null and blank addresses both count as none: the text field is emptied and the add row
        // shows instead of the filled one.
        boolean none = address == null || address.trim().length() == 0;
        edt_customer_address.setText(none ? "" : address);
        relative_add_customer_address.setVisibility(none ? View.VISIBLE : View.GONE);
        relative_added_customer_address.setVisibility(none ? View.GONE : View.VISIBLE);
    }

    /*----------------------------------------- Accessories (QR) -----------------------------------------*/

    /** Ticking an accessory scans its sticker first; unticking takes it off the handover. */
    private void onAccessoryTapped(int position, boolean isChecked) {
        // The row is cleared before scanning, so a ticked accessory counts as delivered only once
        // its sticker is read, and an unticked one loses its scanned id.
        AccessoryDeliveryListData accessory = accessories.get(position);
        accessory.setDelivered(false);
        accessory.setAccessoryId(null);
        accessoryAdapter.notifyItemChanged(position);
        if (isChecked) {
            // Remembered for onAccessoryScanned, which runs only after the scanner activity
            // returns.
            scanPosition = position;
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The scan continues from onRequestPermissionsResult once the permission is
                // granted.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_QR);
            } else {
                startScan();
            }
        }
    }

    private void startScan() {
        // ActivityScanQRCode serves as the capture screen; its result comes back in
        // onActivityResult through IntentIntegrator.parseActivityResult.
        new IntentIntegrator(this).setCaptureActivity(ActivityScanQRCode.class)
                .setPrompt(getString(R.string.scan_accessory_prompt)).initiateScan();
    }

    /** The sticker's text is the accessory's id. */
    private void onAccessoryScanned(String contents) {
        // A cancelled scan gives null contents, and an out-of-range position means no row is
        // waiting, as after scanPosition was reset; both only show the toast and leave the row
        // unticked.
        if (contents == null || contents.trim().isEmpty() || scanPosition < 0 || scanPosition >= accessories.size()) {
            AppUtils.showToast(getApplicationContext(), getString(R.string.scan_data_not_received));
            return;
        }
        AccessoryDeliveryListData accessory = accessories.get(scanPosition);
        accessory.setAccessoryId(contents.trim());
        accessory.setDelivered(true);
        accessoryAdapter.refreshList(accessories);
        // Reset so that the next scan result needs a fresh tap on a row.
        scanPosition = -1;
    }

    /*---------------------------------------------- Photos ----------------------------------------------*/

    private void choosePhotoSource(final int what) {
        // Stored before the dialog, because the camera or gallery result arrives later through
        // onActivityResult with nothing else saying what the photo is for.
        photoFor = what;
        final String[] items = {getString(R.string.take_photo), getString(R.string.choose_from_library)};
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 is the camera and needs the camera permission first; the other item opens
                // the gallery picker, which asks for none here.
                if (which == 0) {
                    if (ContextCompat.checkSelfPermission(DeliveryPaymentActivity.this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
                    } else {
                        takePhoto();
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startForResult(intent, SELECT_FILE);
                }
            }
        }).show();
    }

    private void takePhoto() {
        // A new timestamped file each time, so earlier captures are not overwritten; the camera
        // writes the full picture into it through the FileProvider URI.
        cameraFile = new File(photoDir(), "Capture_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(this, "com.cylatec.onnpartner.fileprovider", cameraFile));
        // Lets the camera app write to the content URI it was handed.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startForResult(intent, REQUEST_CAMERA);
    }

    private void startForResult(Intent intent, int requestCode) {
        // With no app able to handle the intent this throws, and the toast is shown in place of a
        // crash.
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(getApplicationContext(), getString(R.string.no_app_for_photo));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            AppUtils.showToast(getApplicationContext(), getString(R.string.allow_permission));
        } else if (requestCode == PERMISSION_CAMERA) {
            takePhoto();
        } else if (requestCode == PERMISSION_CAMERA_QR) {
            startScan();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes that are not the scanner's, so camera
        // and gallery results fall through to the branches below; a cancelled scan still returns a
        // result, with null contents.
        IntentResult scan = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scan != null) {
            onAccessoryScanned(scan.getContents());
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CAMERA && cameraFile != null) {
            addPhoto(Uri.fromFile(cameraFile));
        } else if (resultCode == RESULT_OK && requestCode == SELECT_FILE && data != null && data.getData() != null) {
            addPhoto(data.getData());
        }
    }

    /** Compresses the photo into the app's pictures folder and keeps it for its purpose. */
    private void addPhoto(Uri source) {
        // The prefix marks the photo's purpose in its file name and so in its upload key, e.g.
        // IdProof_ followed by the time in ms.
        String prefix = photoFor == PHOTO_LICENCE ? "Licence_" : photoFor == PHOTO_ID ? "IdProof_" : "BikeBefore_";
        Bitmap bitmap;
        File file = new File(photoDir(), prefix + System.currentTimeMillis() + ".jpg");
        try {
            // A sampled decode keeps memory down; a null bitmap means the source is not an image
            // and takes the same error path.
            bitmap = decode(source);
            if (bitmap == null) {
                throw new IOException("not an image: " + source);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG at quality 80 into a new file, leaving the source untouched;
                // try-with-resources closes the stream even when compress throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            AppUtils.showToast(getApplicationContext(), getString(R.string.image_not_read));
            return;
        }
        // Licence and ID keep only the newest photo, replacing any earlier path, while bike photos
        // accumulate.
        if (photoFor == PHOTO_LICENCE) {
            licencePath = file.getAbsolutePath();
            licenceVerified = true;
            Verify.setText(getString(R.string.licence_verified));
        } else if (photoFor == PHOTO_ID) {
            idPath = file.getAbsolutePath();
            idVerified = true;
            Verify_id.setText(getString(R.string.id_verified) + " (" + idProofType + ")");
        } else {
            // Thumbnail 300 px wide with the height in proportion, so 1280×960 gives 300×225;
            // Math.max keeps a very wide image from getting a zero height, which
            // createScaledBitmap rejects.
            bikeThumbnails.add(Bitmap.createScaledBitmap(bitmap, 300, Math.max(1, 300 * bitmap.getHeight() / bitmap.getWidth()), false));
            bikeImagePaths.add(file.getAbsolutePath());
            imagesAdapter.notifyDataSetChanged();
        }
    }

    /** The image, sampled down so that its longer side is about MAX_PHOTO_SIDE at most. */
    private Bitmap decode(Uri source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, and the stream is reopened because that pass has
        // consumed it.
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // Integer division: a 2560 px side gives 2, so 1280; a 1000 px side gives 0, which
        // Math.max lifts to 1 for full size; a failed bounds read leaves -1 sides and also gives
        // 1.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / MAX_PHOTO_SIDE);
        options.inJustDecodeBounds = false;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private File photoDir() {
        // getExternalFilesDir returns null when shared storage is unavailable, and internal
        // storage then holds the photos.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        // The result is not checked; for a folder that already exists mkdirs returns false, which
        // is expected.
        dir.mkdirs();
        return dir;
    }

    /** The S3 key of a file of this booking: customer id / order id / file name. */
    private String objectKey(String path) {
        // User 42, order 7 and a file named Licence_1.jpg give 42/7/Licence_1.jpg, so all files of
        // one booking share a prefix; BUCKET_URL plus this key is the URL sent.
        return booking.getUserId() + "/" + booking.getOrderId() + "/" + new File(path).getName();
    }

    /*--------------------------------------------- Delivery ---------------------------------------------*/

    private boolean checkForm() {
        // Checks run in order and stop at the first problem, so only one message shows: meter,
        // fuel, licence, emergency number, then network; the ID proof is not required.
        String message = null;
        if (number(StartMeterReading) == null) {
            message = getString(R.string.enter_meter_reading);
        } else if (number(StartFuelReading) == null) {
            message = getString(R.string.enter_fuel_reading);
        } else if (!licenceVerified) {
            message = getString(R.string.verify_licence_first);
        } else {
            String emergency = etEmergencyContactNumber.getText().toString().trim();
            // Optional, but if typed it must be exactly ten digits: 9876543210 passes, while
            // +919876543210 or 98765 43210 fail.
            if (emergency.length() > 0 && !emergency.matches("\\d{10}")) {
                message = getString(R.string.enter_valid_number);
            } else if (!AppUtils.isNetworkAvailable(this)) {
                message = getString(R.string.error_network);
            }
        }
        if (message != null) {
            AppUtils.showToast(getApplicationContext(), message);
        }
        return message == null;
    }

    /**
     * Null for blank or non-numeric text, since Double.valueOf throws on both; 12.5 and 0012 both
     * parse.
     */
    private static Double number(EditText field) {
        try {
            return Double.valueOf(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The customer signs the terms; the deposit to collect is shown, and what was taken is typed. */
    private void showTermsDialog() {
        final Dialog dialog = new Dialog(this, R.style.delivery_style_popup);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_custom_accept_cash_layout);
        ((TextView) dialog.findViewById(R.id.tv_custompopup_title)).setText(getString(R.string.terms_and_conditions));
        ((TextView) dialog.findViewById(R.id.signature_pad_description)).setText(getString(R.string.sign_terms));
        final SignaturePad signaturePad = (SignaturePad) dialog.findViewById(R.id.signature_pad);
        final EditText depositCollected = (EditText) dialog.findViewById(R.id.edt_cash_accepted);
        // A null deposit counts as zero, which hides the collected-amount field.
        final double deposit = booking.getSecurityDeposit() == null ? 0 : booking.getSecurityDeposit();
        depositCollected.setHint(getString(R.string.security_deposit_collected));
        if (deposit > 0) {
            // Prefilled with the full deposit, e.g. 1500.0, so an unchanged field counts as
            // collected.
            depositCollected.setText(String.valueOf(deposit));
        } else {
            depositCollected.setVisibility(View.GONE);
        }
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        dialog.findViewById(R.id.img_cancel_dialog).setOnClickListener(close);
        dialog.findViewById(R.id.txt_custompopup_negative).setOnClickListener(close);
        dialog.findViewById(R.id.linear_clear_signature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signaturePad.clear();
            }
        });
        dialog.findViewById(R.id.txt_custompopup_postive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty pad keeps the dialog open with a toast.
                if (signaturePad.isEmpty()) {
                    AppUtils.showToast(getApplicationContext(), getString(R.string.customer_signature_required));
                    return;
                }
                Double taken = number(depositCollected);
                File signature = new File(photoDir(), "SignatureTC_" + System.currentTimeMillis() + ".png");
                // Saved as lossless PNG; on a write failure the dialog stays open so the customer
                // can sign again.
                try (FileOutputStream out = new FileOutputStream(signature)) {
                    signaturePad.getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                    AppUtils.showToast(getApplicationContext(), getString(R.string.something_went_wrong));
                    return;
                }
                dialog.dismiss();
                // Counts as collected only when a deposit is due and the typed amount covers it:
                // with 1500 due, typed 1500 or 2000 gives true, while typed 1000 or blank gives
                // false.
                markAsDelivered(signature.getAbsolutePath(), deposit > 0 && taken != null && taken >= deposit);
            }
        });
        dialog.show();
    }

    /** Starts the uploads (each service reads its file and key from the preferences) and sends the handover. */
    private void markAsDelivered(String signaturePath, boolean depositCollected) {
        // The path and key are saved before startService because the service reads them from
        // preferences; the signature upload starts every time, since no handover goes ahead
        // without one.
        prefs.saveString(this, signaturePath, ManageSharedPreferences.FILE_PATH_SIGNATURE_TC);
        prefs.saveString(this, objectKey(signaturePath), ManageSharedPreferences.SIGNATURE_TC_OBJECT);
        startService(new Intent(this, SignatureTCImageUploadService.class));
        if (depositCollected) {
            // Taken as cash in the cash-accepted field; the settlement's refund reads how.
            prefs.saveString(this, "Cash", ManageSharedPreferences.KEY_SECURITY_DEPOSIT_TRANSACTION_TYPE);
        }
        // Only a new licence photo is uploaded, and its URL replaces the booking's earlier one;
        // with no new photo, the URL taken from the booking in onCreate is sent.
        if (licencePath != null) {
            licenceUrl = BUCKET_URL + objectKey(licencePath);
            prefs.saveString(this, licencePath, ManageSharedPreferences.FILE_PATH_LICENCE);
            prefs.saveString(this, objectKey(licencePath), ManageSharedPreferences.LICENCE_OBJECT);
            startService(new Intent(this, LicenceImageUploadService.class));
        }
        if (idPath != null) {
            idProofUrl = BUCKET_URL + objectKey(idPath);
            prefs.saveString(this, idPath, ManageSharedPreferences.FILE_PATH_ID);
            prefs.saveString(this, objectKey(idPath), ManageSharedPreferences.ID_OBJECT);
            startService(new Intent(this, IdCardImageUploadService.class));
        }
        // Keys and URLs follow the order of bikeImagePaths, so the n-th URL sent names the n-th
        // file given to the upload service.
        ArrayList<String> keys = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        for (String path : bikeImagePaths) {
            keys.add(objectKey(path));
            urls.add(BUCKET_URL + objectKey(path));
        }
        // With no bike photos the service is not started and an empty URL list is sent.
        if (!keys.isEmpty()) {
            prefs.saveListData(this, bikeImagePaths, ManageSharedPreferences.IMAGES_BEFORE_PATH_ARRAY);
            prefs.saveListData(this, keys, ManageSharedPreferences.IMAGES_BEFORE_OBJECT_ARRAY);
            startService(new Intent(this, ImagesBeforeUploadService.class));
        }

        // The checklist as ticked: the adapter keeps it in the stored booking.
        AssignedBookingsModel ticked = AppUtils.convertJsonToAssignedBookingsModel(
                prefs.getString(this, ManageSharedPreferences.ASSIGNED_BOOKING_MODEL));
        // Falls back to the in-memory map when the stored booking cannot be read or has no list.
        HashMap<String, Object> checklist = ticked != null && ticked.getDeliveryList() != null
                ? ticked.getDeliveryList() : booking.getDeliveryList();
        // A blank address is sent as null.
        String address = edt_customer_address.getText().toString().trim();

        AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.processing));
        // The service hands its arguments on by position: licenseVerified, licenseUrl, the two
        // trip-reading image fields (this screen takes no such photo), meterReadingBefore,
        // fuelReadingBefore, deliveryComments, deliveryList, bikeImagesBefore, bookingId,
        // emergencyContactNumber, securityDepositCollected, timeSpentDuringDelivery, idProofUrl,
        // accessoryDeliveryList, checkAccessoryList, currentStationName, currentStationId,
        // customerAddress, idProofType, idProofVerified.
        markBookingAsDeliveredService.getResponse(licenceVerified, licenceUrl, null, null,
                number(StartMeterReading), number(StartFuelReading), etComments.getText().toString().trim(),
                checklist, urls, booking.getBookingId(), etEmergencyContactNumber.getText().toString().trim(),
                depositCollected, (System.currentTimeMillis() - startTime) / 1000, idProofUrl, accessories,
                switch_change_list.isChecked(),
                prefs.getString(this, ManageSharedPreferences.STATION_NAME),
                prefs.getString(this, ManageSharedPreferences.STATION_ID),
                address.isEmpty() ? null : address, idProofType, idVerified);
    }

    private void showCancelDialog() {
        final Dialog dialog = new Dialog(this, R.style.custompopup_style);
        dialog.setContentView(R.layout.dialog_booking_input);
        ((TextView) dialog.findViewById(R.id.txt_input_dialog_title)).setText(getString(R.string.cancel_booking_reason));
        final EditText reason = (EditText) dialog.findViewById(R.id.edt_input_dialog);
        dialog.findViewById(R.id.txt_input_dialog_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.txt_input_dialog_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!AppUtils.isNetworkAvailable(DeliveryPaymentActivity.this)) {
                    AppUtils.showToast(getApplicationContext(), getString(R.string.error_network));
                    return;
                }
                AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.processing));
                cancelDeliveryService.getResponse("", booking.getBookingId(), reason.getText().toString().trim());
            }
        });
        dialog.show();
    }

    /*------------------------------------------ Service callbacks ------------------------------------------*/

    @Override
    public void onMarkBookingAsDeliveredSuccess(MarkBookingAsDeliveredResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        // Only an error code of exactly 0 counts as success; a null response or null code goes to
        // the error dialog.
        if (response != null && response.getErrorCode() != null && response.getErrorCode() == 0) {
            // Measured again at reply time, so it can be slightly above the seconds sent; 754 s
            // shows as 12:34 and 65 s as 1:05, because %02d pads the seconds.
            long seconds = (System.currentTimeMillis() - startTime) / 1000;
            AppUtils.showCustomOkDialog(this, "", getString(R.string.booking_delivered, seconds / 60 + ":" + String.format("%02d", seconds % 60)),
                    getString(R.string.ok_button), closeScreen());
        } else {
            showError(response == null ? null : response.getErrorMessage());
        }
    }

    @Override
    public void onMarkBookingAsDeliveredFailure(Throwable t) {
        // A failed request shows only a toast and leaves the screen and its input as they were, so
        // the button can be pressed again.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getApplicationContext(), getString(R.string.something_went_wrong));
    }

    @Override
    public void onCancelDeliverySuccess(CancelResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (response != null && response.getErrorCode() != null && response.getErrorCode() == 0) {
            // On success the OK button closes the screen.
            AppUtils.showCustomOkDialog(this, "", getString(R.string.booking_cancelled), getString(R.string.ok_button), closeScreen());
        } else {
            showError(response == null ? null : response.getErrorMessage());
        }
    }

    @Override
    public void onCancelDeliveryFailure(Throwable throwable) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getApplicationContext(), getString(R.string.something_went_wrong));
    }

    private View.OnClickListener closeScreen() {
        // Shared by both success dialogs: OK finishes this activity.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
    }

    private void showError(String message) {
        // A null or empty server message falls back to the default error text, and OK only closes
        // the dialog, leaving the screen open.
        AppUtils.showCustomOkDialog(this, getString(R.string.error),
                message != null && message.length() > 0 ? message : getString(R.string.error_default),
                getString(R.string.ok_button), null);
    }
}
