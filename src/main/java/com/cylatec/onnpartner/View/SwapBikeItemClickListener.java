/*
 * Handles a tap on a bike in the swap list. It refuses to proceed while the reason spinner still
 * shows the placeholder prompt, and otherwise asks for confirmation, passing the tapped position
 * on to SwapConfirmClickListener.
 */
package com.cylatec.onnpartner.View;

import android.view.View;
import android.widget.AdapterView;

import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Utils.AppUtils;

import java.util.List;

class SwapBikeItemClickListener implements AdapterView.OnItemClickListener {

    public final BookingDetails bookingDetails;
    /**
     * Raw list whose entries are later cast to BikesForSwappingModel and indexed by the adapter
     * position of the tap.
     */
    public final List bikes;

    public SwapBikeItemClickListener(BookingDetails bookingDetails, List bikes) {
        this.bookingDetails = bookingDetails;
        this.bikes = bikes;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Case-insensitive match against the prompt text.
        if (bookingDetails.swapReasonSpinner.getSelectedItem().toString().equalsIgnoreCase(
                bookingDetails.getString(R.string.select_reason)
        )) {
            AppUtils.showToast(bookingDetails.getApplicationContext(), bookingDetails.getString(R.string.select_swap_reason));
        } else {
            AppUtils.showCustomOkCancelDialog(bookingDetails, "", bookingDetails.getString(R.string.swap_confirm),
                    bookingDetails.getString(R.string.ok_button),
                    bookingDetails.getString(R.string.cancel_button),
                    new SwapConfirmClickListener(this, position), null);
        }
    }
}
