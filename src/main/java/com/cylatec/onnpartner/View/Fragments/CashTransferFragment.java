/*
 * Lets a user transfer part of the cash they collected to another user identified by a ten-digit
 * mobile number. Typing or picking a number runs a GetUserInfoService lookup that only displays
 * the recipient. Pressing send validates the form and runs the same lookup with user_info_check
 * set, and onGetUserInfoSuccess then calls CashTransferService if the recipient's level is at
 * least 70. Both services report back through this fragment's listener callbacks, which dismiss a
 * progress dialog borrowed from the host activity. The contact icon obtains READ_CONTACTS where
 * needed, opens the phone picker and writes a cleaned number into the field, which in turn starts
 * a lookup.
 */
package com.cylatec.onnpartner.View.Fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.BaseFragment;
import com.cylatec.onnpartner.Model.CashTransferResponse;
import com.cylatec.onnpartner.Model.GetUserInfoResponse;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.CashTransferService;
import com.cylatec.onnpartner.Services.GetUserInfoService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.View.ActivityCashExpenseTransfer;
import com.cylatec.onnpartner.View.CustomViews.CustomProgressDialog;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

public class CashTransferFragment extends BaseFragment implements GetUserInfoService.OnGetUserInfoListener, CashTransferService.CashTransferListener {
    @Bind(R.id.txt_amount_collected)
    public TextView txt_cash_collected;
    @Bind(R.id.txt_transferring_user)
    public TextView txt_transferring_user;
    @Bind(R.id.btn_cancel_cash_update)
    public Button btn_cancel_cash_update;
    @Bind(R.id.btn_update_cash_update)
    public Button btn_send_cash_transfer;
    @Bind(R.id.edt_cash_transfer)
    public EditText edt_cash_transfer;
    @Bind(R.id.edt_description)
    public EditText edt_description;
    @Bind(R.id.edt_transfer_mobile_number)
    public EditText edt_mobile_number;
    @Bind(R.id.img_contacts)
    public ImageView img_contacts;

    private CustomProgressDialog mCustomProgressDialog = null;
    // true when the user lookup is made to send the transfer, false when it only shows the recipient
    private boolean user_info_check;
    private GetUserInfoService getUserInfoService;
    private CashTransferService cashTransferService;
    /**
     * Request code for the READ_CONTACTS prompt, matched in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_CALL = 104;
    /**
     * Request code for the contact picker, matched in onActivityResult.
     */
    public static final int PICK_CONTACT = 100;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be an ActivityCashExpenseTransfer, and the dialog it
        // returns is shared by every request this fragment shows progress for.
        mCustomProgressDialog = ((ActivityCashExpenseTransfer) getActivity()).getCustomProgressDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cash_transfer, container, false);
        ButterKnife.bind(this, rootView);

        // Reset whenever the view is created; the watcher clears it before a display-only lookup
        // and the send button sets it again.
        user_info_check = true;
        // Both services are given this fragment as listener, so their results arrive in the
        // callbacks below.
        getUserInfoService = new GetUserInfoService(getActivity(), this);
        cashTransferService = new CashTransferService(getActivity(), this);

        // The stored collected amount is shown only when present; the same stored value caps the
        // transfer amount on send.
        if (ManageSharedPreferences.newInstance().getString(getActivity(), ManageSharedPreferences.CASH_COLLECTED) != null) {
            txt_cash_collected.setText("Cash Collected : " + getString(R.string.currencey_symbol) + ManageSharedPreferences.newInstance().getString(getActivity(), ManageSharedPreferences.CASH_COLLECTED));
        }

        edt_mobile_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires on every edit but looks up only when the trimmed text is exactly 10
                // characters. For example, typing the tenth digit or a setText from the contact
                // picker starts a lookup, while an eleventh character stops further ones.
                if (edt_mobile_number.getText().toString().trim().length() == 10) {
                    user_info_check = false;
                    AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.getting_available_bikes));
                    getUserInfoService.getResponse(edt_mobile_number.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        btn_send_cash_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure: a number shorter than 10, an
                // empty amount, an amount above the stored cash collected (or no stored value),
                // then an empty description. With 500 collected, 600 is rejected and 500 passes.
                if (edt_mobile_number.getText().toString().trim().length() < 10) {
                    AppUtils.showToast(getActivity(), "Enter a valid mobile number");
                } else if (edt_cash_transfer.getText().toString().trim().length() == 0) {
                    AppUtils.showToast(getActivity(), "Enter a valid amount");
                } else if (edt_cash_transfer.getText().toString().trim().length() > 0 && (ManageSharedPreferences.newInstance().getString(getActivity(), ManageSharedPreferences.CASH_COLLECTED) == null || Double.parseDouble(edt_cash_transfer.getText().toString().trim()) > Double.parseDouble(ManageSharedPreferences.newInstance().getString(getActivity(), ManageSharedPreferences.CASH_COLLECTED)))) {
                    AppUtils.showToast(getActivity(), "Enter a valid amount");
                } else if (edt_description.getText().toString().trim().length() == 0) {
                    AppUtils.showToast(getActivity(), "Enter the reason for transfer");
                } else {
                    // Sending takes two requests: this lookup runs first, and the transfer itself
                    // starts only from onGetUserInfoSuccess once the flag marks the lookup as
                    // coming from send.
                    user_info_check = true;
                    AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.getting_available_bikes));
                    getUserInfoService.getResponse(edt_mobile_number.getText().toString());
                }

            }
        });

        img_contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From API 23 contacts access is a runtime permission, so the picker opens only
                // after marshmellowPermission confirms or requests it; older versions open it
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    marshmellowPermission();
                } else {
                    Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(contactPickerIntent, PICK_CONTACT);
                }
            }
        });
        return rootView;
    }

    /**
     * If the permission is missing it is requested and the picker opens later from
     * onRequestPermissionsResult; otherwise the phone picker opens now.
     */
    private void marshmellowPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, MY_PERMISSIONS_CALL);
        } else {
            Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(contactPickerIntent, PICK_CONTACT);
        }
    }

    @Override
    public void onGetUserInfoSuccess(GetUserInfoResponse response) {
        // Dismissed before anything else because both lookup paths showed the dialog; a null
        // response ends here with no message.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (response != null) {
            if (response.getErrorCode().intValue() == 0) {
                if (user_info_check) {
                    // The recipient is accepted only when data is present and the user level is at
                    // least 70. Amount and description are read from the fields at this moment, so
                    // edits made while the lookup ran are what gets sent.
                    if (response.getData() != null && response.getData().getUserLevel() >= 70) {
                        AppUtils.showCustomProgressDialog(mCustomProgressDialog, "Transferring Cash...");
                        cashTransferService.getResponse(response.getData().getCustomerPhone(), response.getData().getCustomerEmail(), response.getData().getCustomerName(), response.getData().getUserId(), Double.parseDouble(edt_cash_transfer.getText().toString().trim()), edt_description.getText().toString());
                    } else {
                        AppUtils.showToast(getActivity(), "Can't transfer to this number.");
                    }
                } else {
                    // Display-only path: shows the recipient's name, or a not-found notice when
                    // data is missing or the level is below 70.
                    if (response.getData() != null && response.getData().getUserLevel() >= 70) {
                        txt_transferring_user.setVisibility(View.VISIBLE);
                        txt_transferring_user.setText("Transferring to : " + response.getData().getCustomerName());
                        txt_transferring_user.setTextColor(Color.parseColor("#EF7F1A"));
                    } else {
                        txt_transferring_user.setVisibility(View.VISIBLE);
                        txt_transferring_user.setText("No user found.!");
                        txt_transferring_user.setTextColor(Color.parseColor("#ff0000"));
                    }
                }

            } else {
                // A nonzero error code shows the server's message on either path, and no transfer
                // starts.
                AppUtils.showToast(getActivity(), response.getErrorMessage());
            }
        }
    }

    @Override
    public void onGetUserInfoFailure(Throwable e) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getActivity(), "Can't complete the request");
    }

    @Override
    public void GetCashTransferSuccess(CashTransferResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (response != null) {
            if (response.getErrorCode().intValue() == 0) {
                AppUtils.showToastLong(getActivity(), "Request for cash transfer sent successfully..!");
                // A successful transfer closes the host activity and this screen with it; an error
                // code shows the server message and keeps the form filled.
                getActivity().finish();
            } else {
                AppUtils.showToast(getActivity(), response.getErrorMessage());
            }
        }
    }

    @Override
    public void GetCashTransferFailure(Throwable e) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getActivity(), "Can't complete the request");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful PICK_CONTACT result is handled, so a cancelled pick leaves the field
        // unchanged.
        if (requestCode == PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            Uri contactData = data.getData();
            Cursor cursor = getActivity().getContentResolver().query(contactData, null, null, null, null);
            cursor.moveToFirst();
            int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            // Reduces the picked number to local digits: a +91 prefix is removed, or else the
            // first 0, and all whitespace is stripped, e.g. "+91 98765 43210" becomes
            // "9876543210". Setting the text fires the watcher, which starts a lookup when the
            // result has 10 characters.
            if (cursor.getString(phoneIndex).trim().toString().startsWith("+91")) {
                edt_mobile_number.setText(cursor.getString(phoneIndex).replace("+91", "").replaceAll("\\s+", "").trim());
            } else if (cursor.getString(phoneIndex).trim().toString().startsWith("0")) {
                edt_mobile_number.setText(cursor.getString(phoneIndex).replaceFirst("0", "").replaceAll("\\s+", "").trim());
            } else {
                edt_mobile_number.setText(cursor.getString(phoneIndex).replaceAll("\\s+", "").trim());
            }
            // Closed after reading only the first row of the picked contact.
            cursor.close();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the contacts request is handled: a grant opens the picker the click could not open,
        // and a denial or empty result shows a toast instead.
        switch (requestCode) {
            case MY_PERMISSIONS_CALL:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(contactPickerIntent, PICK_CONTACT);
                } else {
                    AppUtils.showToast(getActivity(), "Enable Phone Permission to select contacts");
                }
        }
    }
}
