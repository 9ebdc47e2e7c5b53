/*
 * Runs when the swap is confirmed. It closes the swap dialog, shows a progress dialog, and asks
 * swapBookingService to move the booking to the bike at the stored position, sending the spinner's
 * reason. It then copies that bike's manufacturer, model and registration number onto
 * BookingDetails.
 */
package com.cylatec.onnpartner.View;

import android.view.View;

import com.cylatec.onnpartner.Model.BikesForSwappingModel;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Utils.AppUtils;

class SwapConfirmClickListener implements View.OnClickListener {

    public final SwapBikeItemClickListener parent;
    public final int position;

    public SwapConfirmClickListener(SwapBikeItemClickListener swapBikesActivity, int i) {
        this.parent = swapBikesActivity;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        BookingDetails.getSwapBikesDialog(parent.bookingDetails).dismiss();
        AppUtils.showCustomProgressDialog(this.parent.bookingDetails.mCustomProgressDialog, this.parent.bookingDetails.getString(R.string.swapping_bike));
        // The reason is read again at this click, so it is whatever the spinner shows when OK is
        // pressed.
        this.parent.bookingDetails.swapBookingService.getResponse(this.parent.bookingDetails.assignedBookingsModel.getBookingId(),
                ((BikesForSwappingModel) parent.bikes.get(position)).getBikeId(), this.parent.bookingDetails.swapReasonSpinner.getSelectedItem().toString());
        // position indexes bikes, so each of these lookups reads the same tapped bike.
        this.parent.bookingDetails.str_bike_manufacture = ((BikesForSwappingModel) this.parent.bikes.get(position)).getManufacturerName();
        this.parent.bookingDetails.str_bike_model = ((BikesForSwappingModel) this.parent.bikes.get(position)).getModelName();
        this.parent.bookingDetails.str_bike_reg_no = ((BikesForSwappingModel) this.parent.bikes.get(position)).getRegistrationNumber();
    }
}
