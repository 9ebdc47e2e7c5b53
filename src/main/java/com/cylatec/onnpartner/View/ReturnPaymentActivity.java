/*
 * Runs the return of a booked bike. onCreate loads the booking saved in shared preferences, shows
 * its header and delivery readings, builds the return checklist and accessory list, and restores
 * photos kept across recreation. The calculate button checks the readings and sends everything to
 * CalculatePaymentPenaltyService. Its two listener callbacks close the progress dialog and then
 * either show an error or store the result in the saved booking and move on. Photos pass through
 * the permission and camera callbacks into two lists kept in step by index: local file paths and
 * upload keys.
 */
package com.cylatec.onnpartner.View;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.AccessoryDeliveryListData;
import com.cylatec.onnpartner.Model.AccessoryReturnListData;
import com.cylatec.onnpartner.Model.AssignedBookingsModel;
import com.cylatec.onnpartner.Model.CalculatePenaltyPaymentResponse;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.CalculatePaymentPenaltyService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.Utils.ImagesAfterUploadService;
import com.cylatec.onnpartner.View.Adapters.ReturnCheckListAdapter;
import com.cylatec.onnpartner.View.Adapters.ReturnCheckListAdapterQR;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Takes a delivered bike back (opened from BookingDetails with the extra "start_time", epoch ms as
 * text). The staff tick what came back against the handover's checklist and accessories, enter the
 * meter and fuel readings, damage and extra charges, comments and photos; the server works out the
 * charges, which open the settlement screen (PenaltyPaymentActivity, page "not_details").
 */
public class ReturnPaymentActivity extends BaseActivity implements CalculatePaymentPenaltyService.onCalculatePaymentPenaltyListener {

    /**
     * One code serves both the camera permission request and the camera activity result; each
     * callback checks it separately.
     */
    private static final int REQUEST_CAMERA = 31;
    /** Where the return photos are uploaded (ImagesAfterUploadService) and read (BikeImageafterDelivery). */
    private static final String IMAGES_URL = "https://s3-ap-southeast-1.amazonaws.com/onnbikesusers/production/";

    /** Read by ReturnCheckListAdapter: a whole number above 0 marks the bike damaged. */
    public static EditText edt_damage_charges;

    @Bind(R.id.my_toolbar)
    public Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    public TextView toolbar_title;
    @Bind(R.id.txt_return_booking)
    public TextView txt_return_booking;
    @Bind(R.id.rvReturnCheckList)
    public RecyclerView rvReturnCheckList;
    @Bind(R.id.rvReturnCheckListQR)
    public RecyclerView rvReturnCheckListQR;
    @Bind(R.id.kmReadingBeforedelivery)
    public TextView kmReadingBeforedelivery;
    @Bind(R.id.etEndMeterReading)
    public EditText etEndMeterReading;
    @Bind(R.id.fuelReadingBeforedelivery)
    public TextView fuelReadingBeforedelivery;
    @Bind(R.id.etEndFuelReadingAfter)
    public EditText etEndFuelReadingAfter;
    @Bind(R.id.edt_damage_charges)
    public EditText damageCharges;
    @Bind(R.id.edt_extra_charges)
    public EditText edt_extra_charges;
    @Bind(R.id.etComments)
    public EditText etComments;
    @Bind(R.id.txt_images_count)
    public TextView txt_images_count;
    @Bind(R.id.addImages)
    public Button addImages;
    @Bind(R.id.btnCalculateCharges)
    public Button btnCalculateCharges;

    /**
     * Loaded once in onCreate. Later reads of the checklist go through savedBooking() instead,
     * because the adapter keeps its ticks in the saved copy.
     */
    public AssignedBookingsModel assignedBooking;
    /** The accessories handed over, each to be ticked when it comes back; empty when none went out. */
    public List<AccessoryReturnListData> accessoryReturnList = new ArrayList<>();
    private ReturnCheckListAdapter checkListAdapter;
    /**
     * Paired with imageKeys by index: the photo file at position i is uploaded under key i. Both
     * are appended together and restored together.
     */
    private final ArrayList<String> imagePaths = new ArrayList<>();
    private final ArrayList<String> imageKeys = new ArrayList<>();
    /**
     * Built in onCreate with this activity as its listener, so each request ends in
     * onCalculatePaymentPenaltySuccess or onCalculatePaymentPenaltyFailure.
     */
    private CalculatePaymentPenaltyService calculateService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_payment);
        // Must follow setContentView, since the binder looks the views up in that layout.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar_title.setText("Take back the bike");
        // Publishes the bound field through the static before the checklist adapter is created, so
        // the adapter can read it from its first bind.
        edt_damage_charges = damageCharges;
        calculateService = new CalculatePaymentPenaltyService(this, this);

        // Expects a booking saved under ASSIGNED_BOOKING_MODEL before this screen opens; the next
        // lines use it directly.
        assignedBooking = AppUtils.convertJsonToAssignedBookingsModel(ManageSharedPreferences.newInstance().getString(this, ManageSharedPreferences.ASSIGNED_BOOKING_MODEL));
        txt_return_booking.setText(assignedBooking.getOrderId() + " / " + assignedBooking.getCustomerName() + "\n"
                + assignedBooking.getBikeManufactureName() + " " + assignedBooking.getBikeModel() + " (" + assignedBooking.getRegistrationNumber() + ")");
        kmReadingBeforedelivery.setText(assignedBooking.getMeterReadingBefore() + " km at the time of delivery");
        fuelReadingBeforedelivery.setText(assignedBooking.getFuelReadingBefore() + " ltrs at the time of delivery");

        // The return checklist has the handover's items, none ticked yet, or ticked as before when
        // the screen is recreated. It is built by walking the
        // handover's map into a map of the same kind, so both iterate in the same order: the adapter
        // pairs their rows by position. The adapter keeps the ticks in the saved booking.
        HashMap<String, Object> returnList = new HashMap<>();
        if (assignedBooking.getDeliveryList() != null) {
            for (String item : assignedBooking.getDeliveryList().keySet()) {
                // On first open savedInstanceState is null, so every item starts false. On
                // recreation, an item saved as true stays true. Keys found only in the old return
                // list and not in the delivery list are dropped.
                returnList.put(item, savedInstanceState != null && assignedBooking.getReturnList() != null
                        && assignedBooking.getReturnList().containsKey(item) ? assignedBooking.getReturnList().get(item) : false);
            }
        }
        // Saved at once, so savedBooking() and the adapter start from this same checklist.
        assignedBooking.setReturnList(returnList);
        saveBooking();
        rvReturnCheckList.setLayoutManager(new LinearLayoutManager(this));
        checkListAdapter = new ReturnCheckListAdapter(this, returnList);
        rvReturnCheckList.setAdapter(checkListAdapter);
        // The adapter reads the damage charges when it binds its rows.
        damageCharges.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebinds the rows from the saved checklist on every edit; typing "250" rebinds
                // them three times.
                checkListAdapter.updateadapter(savedBooking().getReturnList());
            }
        });

        if (assignedBooking.getAccessoryDeliveryList() != null) {
            // Each handed-over accessory becomes a return item with the same id, type, name,
            // amount and delivered flag. The adapter receives both lists.
            for (AccessoryDeliveryListData delivered : assignedBooking.getAccessoryDeliveryList()) {
                AccessoryReturnListData item = new AccessoryReturnListData();
                item.setAccessoryId(delivered.getAccessoryId());
                item.setAccessoryType(delivered.getAccessoryType());
                item.setName(delivered.getName());
                item.setAmount(delivered.getAmount());
                item.setDelivered(delivered.isDelivered());
                accessoryReturnList.add(item);
            }
            rvReturnCheckListQR.setLayoutManager(new LinearLayoutManager(this));
            ReturnCheckListAdapterQR accessoryAdapter = new ReturnCheckListAdapterQR(this, accessoryReturnList, assignedBooking.getAccessoryDeliveryList());
            accessoryAdapter.SetOnItemClickListener(new ReturnCheckListAdapterQR.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, String accessorType, boolean check, String scannedText) {
                    // The position indexes accessoryReturnList, which follows the order of the
                    // handover list also given to the adapter.
                    accessoryReturnList.get(position).setReturned(check);
                }
            });
            rvReturnCheckListQR.setAdapter(accessoryAdapter);
        }

        // Restores only when both lists were saved, which keeps them the same length.
        if (savedInstanceState != null && savedInstanceState.getStringArrayList("image_paths") != null
                && savedInstanceState.getStringArrayList("image_keys") != null) {
            imagePaths.addAll(savedInstanceState.getStringArrayList("image_paths"));
            imageKeys.addAll(savedInstanceState.getStringArrayList("image_keys"));
        }
        // Shows "Photos: 0" on a first open, or the restored count after recreation.
        showImagesCount();
        addImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        btnCalculateCharges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculateCharges();
            }
        });
    }

    /** The damage charges typed, or null when none. */
    public Double getExtraDamageChargesCollected() {
        // For example "150" gives 150.0, and an empty field gives null.
        return amount(damageCharges);
    }

    private void calculateCharges() {
        Double meter = amount(etEndMeterReading);
        Double fuel = amount(etEndFuelReadingAfter);
        // The meter is checked first, then its floor, then the fuel, then the network; only the
        // first failing check is reported.
        if (meter == null) {
            AppUtils.showToast(this, "Enter the meter reading");
        } else if (meter < assignedBooking.getMeterReadingBefore()) {
            AppUtils.showToast(this, "The meter reading is below the one at the time of delivery");
        } else if (fuel == null) {
            AppUtils.showToast(this, "Enter the fuel reading");
        } else if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showToast(this, getString(R.string.error_network));
        } else {
            ArrayList<String> imageUrls = new ArrayList<>();
            // Each key becomes the full address the upload service will write to; the files
            // themselves are sent only after a successful response.
            for (String key : imageKeys) {
                imageUrls.add(IMAGES_URL + key);
            }
            // start_time must be a whole number of milliseconds. For example, a start of 1,000,000
            // with the clock at 1,090,500 gives 90 s, since integer division drops the half
            // second.
            long seconds = (System.currentTimeMillis() - Long.parseLong(getIntent().getStringExtra("start_time"))) / 1000;
            // Stays up until one of the two callbacks dismisses it.
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.calculate_penalty));
            // The service's parameter names are not those of the fields they fill: in order, the
            // return checklist, photos, booking id, meter, fuel, comments, extra damage charges
            // collected, seconds spent, damage charges, extra charges, accessories, whether the
            // accessories were checked, station name and id.
            calculateService.getResponse(savedBooking().getReturnList(), imageUrls, assignedBooking.getBookingId(), meter, fuel,
                    etComments.getText().toString().trim(), getExtraDamageChargesCollected(), seconds,
                    getExtraDamageChargesCollected(), amount(edt_extra_charges), accessoryReturnList, !accessoryReturnList.isEmpty(),
                    ManageSharedPreferences.newInstance().getString(this, ManageSharedPreferences.STATION_NAME),
                    ManageSharedPreferences.newInstance().getString(this, ManageSharedPreferences.STATION_ID));
        }
    }

    @Override
    public void onCalculatePaymentPenaltySuccess(CalculatePenaltyPaymentResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        // A null response or one with no error code gets the generic error. Any code other than 0
        // shows the server's message. In both cases the form stays open, so the user can try
        // again.
        if (response == null || response.getErrorCode() == null) {
            AppUtils.showCustomOkDialog(this, getString(R.string.error), getString(R.string.error_default), getString(R.string.ok_button), null);
        } else if (response.getErrorCode() != 0) {
            AppUtils.showCustomOkDialog(this, getString(R.string.error), response.getErrorMessage(), getString(R.string.ok_button), null);
        } else {
            // The photos go up only once the server has the return.
            if (!imagePaths.isEmpty()) {
                // Both lists are stored under their own keys before the service starts, so the
                // service can read them.
                ManageSharedPreferences.newInstance().saveListData(this, imagePaths, ManageSharedPreferences.IMAGES_AFTER_PATH_ARRAY);
                ManageSharedPreferences.newInstance().saveListData(this, imageKeys, ManageSharedPreferences.IMAGES_AFTER_OBJECT_ARRAY);
                startService(new Intent(this, ImagesAfterUploadService.class));
            }
            // Read fresh from preferences so the adapter's ticks are kept when the booking is
            // written back.
            AssignedBookingsModel booking = savedBooking();
            booking.setDeliveryPenaltyCharges(response.getData());
            booking.setMeterReadingAfter(amount(etEndMeterReading));
            booking.setFuelReadingAfter(amount(etEndFuelReadingAfter));
            Double damage = getExtraDamageChargesCollected();
            // An empty damage field is stored as 0 instead of null.
            booking.setExtraDamageChargesCollected(damage == null ? 0 : damage);
            ManageSharedPreferences.newInstance().saveString(this, AppUtils.convertObjectToJson(booking), ManageSharedPreferences.ASSIGNED_BOOKING_MODEL);
            Intent intent = new Intent(this, PenaltyPaymentActivity.class);
            // The same start time is passed on, so the next screen measures from the same moment.
            intent.putExtra("start_time", getIntent().getStringExtra("start_time"));
            intent.putExtra("page", "not_details");
            startActivity(intent);
            // Closes this form, so going back from the settlement screen does not return to it.
            finish();
        }
    }

    @Override
    public void onCalculatePaymentPenaltyFailure(Throwable throwable) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        // Uses the same generic error as a null response; the entered data stays in place for a
        // retry.
        AppUtils.showCustomOkDialog(this, getString(R.string.error), getString(R.string.error_default), getString(R.string.ok_button), null);
    }

    /** The camera's thumbnail comes back in the result (no file is handed to the camera app). */
    private void takePhoto() {
        // Without permission it asks and returns here. onRequestPermissionsResult calls takePhoto
        // again once access is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        try {
            // The camera app returns only a small Bitmap in the result's extras. The exception is
            // thrown when no app handles the capture action.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(this, "No camera app on this device");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty result, as when the request is cancelled, counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                AppUtils.showToast(this, getString(R.string.allow_permission));
            }
        }
    }

    /** Keeps each photo in the app's files, under the S3 key userId/orderId/After_<ms>.jpg. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled capture, and any result without a Bitmap under
        // "data".
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null
                || !(data.getExtras().get("data") instanceof Bitmap)) {
            return;
        }
        // Named by the current time in ms, for example After_123456.jpg; this name ends both the
        // local file and the upload key.
        String name = "After_" + System.currentTimeMillis() + ".jpg";
        File file = new File(getFilesDir(), name);
        // Written as JPEG at quality 90; try-with-resources closes the stream even when compress
        // fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            AppUtils.showToast(this, getString(R.string.error_default));
            // Nothing is added on failure, so the two lists stay aligned.
            return;
        }
        imagePaths.add(file.getAbsolutePath());
        // For user 12 and order ABC this gives "12/ABC/After_123456.jpg"; calculateCharges
        // prefixes it with IMAGES_URL.
        imageKeys.add(assignedBooking.getUserId() + "/" + assignedBooking.getOrderId() + "/" + name);
        showImagesCount();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads both lists back so the photos survive recreation.
        outState.putStringArrayList("image_paths", imagePaths);
        outState.putStringArrayList("image_keys", imageKeys);
    }

    private void showImagesCount() {
        // Counts the paths, which always match the keys in length.
        txt_images_count.setText("Photos: " + imagePaths.size());
    }

    /** The booking as saved, with the checklist ticks the adapter keeps in it. */
    private AssignedBookingsModel savedBooking() {
        return AppUtils.convertJsonToAssignedBookingsModel(ManageSharedPreferences.newInstance().getString(this, ManageSharedPreferences.ASSIGNED_BOOKING_MODEL));
    }

    private void saveBooking() {
        // Writes assignedBooking as it is, replacing whatever the saved copy held; only onCreate
        // calls this.
        ManageSharedPreferences.newInstance().saveString(this, AppUtils.convertObjectToJson(assignedBooking), ManageSharedPreferences.ASSIGNED_BOOKING_MODEL);
    }

    /** The number typed, or null when the field is empty or not a number. */
    private static Double amount(EditText field) {
        try {
            // The trim lets " 42 " parse as 42.0; Double.valueOf also accepts forms such as "1e3",
            // which gives 1000.0.
            return Double.valueOf(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
