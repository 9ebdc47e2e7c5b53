/*
 * Collects a customer address and saves it as one comma-joined string in shared preferences. The
 * address can come from typing, a state picker dialog, Places autocomplete for the city, a
 * location-search screen, or a scanned QR code whose XML fills the fields. onCreate binds the
 * views and sends every click to onClick, which dispatches on the view id. Results come back along
 * three paths: the camera permission callback starts the scanner, onActivityResult fills the
 * fields from a place or from parseAadharXml, and onResume copies values left in shared
 * preferences behind a status flag. state_names and selectedStateIndex are shared between onCreate
 * and the state dialog.
 */
package com.cylatec.onnpartner.View;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ActivityAddCustomerAddress extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code for the autocomplete screen, which onActivityResult checks first; every other
     * code is treated as a scan result.
     */
    private static final int REQUEST_SELECT_PLACE = 1001;
    /**
     * Ties the camera permission request in onClick to its answer in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA_QR = 202;
    /**
     * Filled in onCreate, before any click can open the state dialog, which both displays this
     * array and indexes into it.
     */
    private String[] state_names;

    @Bind(R.id.my_toolbar)
    public Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    public TextView toolbar_title;
    @Bind(R.id.relative_scan_aadhar_card)
    public RelativeLayout relative_scan_aadhar_card;
    @Bind(R.id.text_customer_address)
    public EditText text_customer_address;
    @Bind(R.id.text_user_city)
    public EditText text_user_city;
    @Bind(R.id.text_user_state)
    public EditText text_user_state;
    @Bind(R.id.text_user_pin)
    public EditText text_user_pin;
    @Bind(R.id.btn_save_address)
    public Button btn_save_address;
    @Bind(R.id.linear_search_location)
    public LinearLayout linear_search_location;
    @Bind(R.id.txt_locate_me)
    public TextView txt_locate_me;
    @Bind(R.id.txt_scan_aadhar_qr)
    public TextView txt_scan_aadhar_qr;

    /**
     * Row checked when the state dialog opens. The initial 0 pre-selects the first state, and each
     * pick updates it.
     */
    public int selectedStateIndex = 0;

    private static final LatLngBounds BOUNDS_MOUNTAIN_VIEW = new LatLngBounds(
            new LatLng(23.639360, 68.147120), new LatLng(28.204530, 97.344660));

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer_address);
        // Must run after setContentView, because the binder looks up the ids in the layout that
        // call inflates.
        ButterKnife.bind(this);
        // Setting ActionBar
        setSupportActionBar(mToolbar);
        // The title text is set only when an action bar exists, which follows from the toolbar
        // installed just above.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar_title.setText(getString(R.string.add_customer_address));
        }
        // Initialize the SDK
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
        }
        // Loaded once here; the picker shows these names in array order.
        state_names = getResources().getStringArray(R.array.india_states);
        relative_scan_aadhar_card.setOnClickListener(this);
        btn_save_address.setOnClickListener(this);
        text_user_state.setOnClickListener(this);
        text_user_city.setOnClickListener(this);
        linear_search_location.setOnClickListener(this);
        txt_locate_me.setOnClickListener(this);
        txt_scan_aadhar_qr.setOnClickListener(this);
        // Underline Locate me
        try {
            SpannableString content = new SpannableString(getString(R.string.locate_me));
            // Spans the whole string, from index 0 to its length. Any exception leaves the label
            // as plain, non-underlined text.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 51);
            txt_locate_me.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
            txt_locate_me.setText(getString(R.string.locate_me));
        }
        // Underline Scan Aadhar QR
        try {
            SpannableString content = new SpannableString(getString(R.string.scan_aadhar_qr));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 51);
            txt_scan_aadhar_qr.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
            txt_scan_aadhar_qr.setText(getString(R.string.scan_aadhar_qr));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_scan_aadhar_card:
            case R.id.txt_scan_aadhar_qr:
                // On API 23 and later, when the camera is not granted, this asks for it at runtime
                // and the scan starts later from onRequestPermissionsResult. Otherwise the ZXing
                // scanner opens at once with ActivityScanQRCode as its capture screen, and its
                // result comes back to onActivityResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(ActivityAddCustomerAddress.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ActivityAddCustomerAddress.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.CAMERA},
                            MY_PERMISSIONS_REQUEST_CAMERA_QR);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        new IntentIntegrator(ActivityAddCustomerAddress.this).setCaptureActivity(ActivityScanQRCode.class)
                                .setPrompt("Place QR Code in Aadhar Card inside the square to scan it").initiateScan();
                    } else {
                        new IntentIntegrator(ActivityAddCustomerAddress.this).setCaptureActivity(ActivityScanQRCode.class)
                                .setPrompt("Place QR Code in Aadhar Card inside the square to scan it").initiateScan();
                    }
                }
                break;
            // The search screen is started without a request code. Its choice comes back through
            // shared preferences, read in onResume.
            case R.id.linear_search_location:
            case R.id.txt_locate_me:
                Intent mIntent = new Intent(getApplicationContext(), ActivitySearchLocation.class);
                startActivity(mIntent);
                break;
            // The city field opens autocomplete only when a network is available; otherwise a
            // toast is shown and the field is left as it is.
            case R.id.text_user_city:
                if (AppUtils.isNetworkAvailable(ActivityAddCustomerAddress.this)) {
                    getPlacesAutoComplete();
                } else {
                    AppUtils.showToast(getApplicationContext(), getString(R.string.internet_connectivity));
                }
                break;
            case R.id.text_user_state:
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        ActivityAddCustomerAddress.this);
                // The current selectedStateIndex is shown as the checked row, so reopening the
                // dialog shows the last pick.
                builder.setSingleChoiceItems(state_names, selectedStateIndex,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int item) {
                                text_user_state.setText(state_names[item]);
                                dialog.dismiss();
                                // The checked position is read after the text is set and the
                                // dialog is dismissed, and it matches item. For example, picking
                                // row 5 stores 5 for the next opening.
                                selectedStateIndex = ((AlertDialog) dialog)
                                        .getListView()
                                        .getCheckedItemPosition();
                            }
                        });
                builder.show();
                break;
            // The keyboard is hidden for all four fields, because the focus could be in any of
            // them.
            case R.id.btn_save_address:
                AppUtils.hideKeyboard(ActivityAddCustomerAddress.this, text_customer_address);
                AppUtils.hideKeyboard(ActivityAddCustomerAddress.this, text_user_city);
                AppUtils.hideKeyboard(ActivityAddCustomerAddress.this, text_user_state);
                AppUtils.hideKeyboard(ActivityAddCustomerAddress.this, text_user_pin);
                // A blank or whitespace-only address stops the save with a toast, and the screen
                // stays open.
                if (text_customer_address.getText().toString().trim().length() == 0) {
                    AppUtils.showToast(ActivityAddCustomerAddress.this, "Enter Customer Address");
                } else {
                    // finish only schedules the close, so the saves below still run within this
                    // click.
                    finish();
                    // The branches run in order and the first match wins. For example, address "12
                    // MG Rd", empty city and state, and pin "560001" gives "12 MG Rd,560001". City
                    // "Pune" with empty state and pin matches no earlier branch, so the final one
                    // stores "12 MG Rd,Pune,,".
                    if (text_user_city.getText().toString().trim().length() == 0 && text_user_state.getText().toString().trim().length() == 0 && text_user_pin.getText().toString().trim().length() == 0) {
                        ManageSharedPreferences.newInstance().saveString(ActivityAddCustomerAddress.this, text_customer_address.getText().toString(), "CUSTOMER_AADHARCARD_ADDRESS");
                    } else if (text_user_city.getText().toString().trim().length() == 0 && text_user_state.getText().toString().trim().length() == 0)
                        ManageSharedPreferences.newInstance().saveString(ActivityAddCustomerAddress.this, text_customer_address.getText().toString() + "," + text_user_pin.getText().toString(), "CUSTOMER_AADHARCARD_ADDRESS");
                    else if (text_user_city.getText().toString().trim().length() > 0 && text_user_state.getText().toString().trim().length() > 0 && text_user_pin.getText().toString().trim().length() == 0) {
                        ManageSharedPreferences.newInstance().saveString(ActivityAddCustomerAddress.this, text_customer_address.getText().toString() + "," + text_user_city.getText().toString() + "," + text_user_state.getText().toString(), "CUSTOMER_AADHARCARD_ADDRESS");
                    } else
                        ManageSharedPreferences.newInstance().saveString(ActivityAddCustomerAddress.this, text_customer_address.getText().toString() + "," + text_user_city.getText().toString() + "," + text_user_state.getText().toString() + "," + text_user_pin.getText().toString(), "CUSTOMER_AADHARCARD_ADDRESS");
                    // Whichever branch ran, this key gets the address text alone, with no city,
                    // state or pin.
                    ManageSharedPreferences.newInstance().saveString(ActivityAddCustomerAddress.this, text_customer_address.getText().toString(), "CUSTOMER_AADHARCARD_ADDRESS_UID");
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked. An empty array, meaning a cancelled request,
        // shows the allow-permission toast.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA_QR) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new IntentIntegrator(ActivityAddCustomerAddress.this).setCaptureActivity(ActivityScanQRCode.class)
                        .setPrompt("Place a QR Code inside the square to scan it").initiateScan();
            } else {
                AppUtils.showToast(ActivityAddCustomerAddress.this, getString(R.string.allow_permission));
            }
        }
    }

    /**
     * Walks the pull events to the end of the document. Only a PrintLetterBarcodeData start tag
     * changes the fields, and its attributes fill all four of them.
     */
    public void parseAadharXml(String aadhar) {
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            // Namespace processing is off, so the tag and attribute names are matched as plain
            // strings, and the attribute lookups pass null as the namespace.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(aadhar));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        final String name = parser.getName();
                        if ("PrintLetterBarcodeData".equals(name)) {
                            // The address joins seven attributes with commas. A missing attribute
                            // comes back as null, and string concatenation turns it into the text
                            // "null".
                            text_customer_address.setText(parser.getAttributeValue(null, "name") + "," + parser.getAttributeValue(null, "co") + "," + parser.getAttributeValue(null, "house") + "," + parser.getAttributeValue(null, "street") + "," + parser.getAttributeValue(null, "lm") + "," + parser.getAttributeValue(null, "vtc") + "," + parser.getAttributeValue(null, "po"));
                            text_user_city.setText(parser.getAttributeValue(null, "dist"));
                            text_user_state.setText(parser.getAttributeValue(null, "state"));
                            text_user_pin.setText(parser.getAttributeValue(null, "pc"));
                        }
                        break;
                }
                // Advancing here for every event type, including ones the switch ignores, is what
                // lets the loop reach END_DOCUMENT. A malformed input ends in the catch blocks,
                // with any fields already set left in place.
                eventType = parser.next();
            }
        } catch (XmlPullParserException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled autocomplete result changes no field.
        if (requestCode == REQUEST_SELECT_PLACE) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                text_user_city.setText(place.getName().toString());
                try {
                    // The second comma-separated part becomes the state, leading space included.
                    // For example, "Bandra, Mumbai, Maharashtra, India" gives " Mumbai". An
                    // address with no comma throws, and the state is then cleared.
                    String[] split_address = place.getAddress().toString().split(",");
                    text_user_state.setText(split_address[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                    text_user_state.setText("");
                }
            }
        } else {
            // The scanner path runs only on RESULT_OK. ZXing's parseActivityResult returns null
            // for a request code it did not issue, and that case shows the not-received toast.
            if (resultCode == Activity.RESULT_OK) {
                IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (scanResult != null) {
                    // handle scan result
                    String content = scanResult.getContents();
                    scanResult.getFormatName();
                    // Only a non-empty payload is parsed. A null or empty one shows the same
                    // not-received toast.
                    if (content != null && !content.isEmpty()) {
                        parseAadharXml(content);
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.scan_data_not_received), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.scan_data_not_received), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each stored value overwrites its field only when it is non-null. The flag is then
        // cleared, so a later resume does not overwrite the user's edits again.
        if (ManageSharedPreferences.newInstance().getBoolean(getApplicationContext(), ManageSharedPreferences.CUSTOMER_SELECTED_ADDRESS_STATUS)) {
            if (ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.USER_ADDRESS_SELECTED_ADDRESS) != null) {
                text_customer_address.setText(ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.USER_ADDRESS_SELECTED_ADDRESS));
            }
            if (ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.USER_ADDRESS_SELECTED_CITY) != null) {
                text_user_city.setText(ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.USER_ADDRESS_SELECTED_CITY));
            }
            if (ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.USER_ADDRESS_SELECTED_STATE) != null) {
                text_user_state.setText(ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.USER_ADDRESS_SELECTED_STATE));
            }
            if (ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.USER_ADDRESS_SELECTED_POSTAL_CODE) != null) {
                text_user_pin.setText(ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.USER_ADDRESS_SELECTED_POSTAL_CODE));
            }
            ManageSharedPreferences.newInstance().saveBoolean(getApplicationContext(), false, ManageSharedPreferences.CUSTOMER_SELECTED_ADDRESS_STATUS);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button, and returning true marks the event
        // as handled.
        onBackPressed();
        return true;
    }

    private void getPlacesAutoComplete() {
        // onActivityResult reads only NAME and ADDRESS out of these fields.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields)
                .setCountry("IN")
                .build(getApplicationContext());
        // The chosen place returns to onActivityResult under REQUEST_SELECT_PLACE, and the "IN"
        // country filter above limits the suggestions to India.
        startActivityForResult(intent, REQUEST_SELECT_PLACE);
    }
}
