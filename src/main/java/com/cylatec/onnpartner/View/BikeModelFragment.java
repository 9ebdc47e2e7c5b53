/*
 * Displays the details of one BikeModel: an image, its name, its category, four rent amounts with
 * their free kilometres, the deposit, the excess fare and the speed limit. newInstance stores the
 * model in the arguments, and onCreate reads it back. onCreateView inflates the layout and binds
 * the widget fields, then onViewCreated fills them from the model. The fields are only usable
 * after ButterKnife.bind, so the lifecycle order onCreate, then onCreateView, then onViewCreated
 * is what makes the population step work.
 */
package com.cylatec.onnpartner.View;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.cylatec.onnpartner.BaseFragment;
import com.cylatec.onnpartner.Model.BikeModel;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Utils.AppUtils;

public class BikeModelFragment extends BaseFragment {

    /**
     * Bundle key shared by newInstance, which writes the model, and onCreate, which reads it; both
     * must use the same string.
     */
    static public  String ARG_BIKEMODEL = "bike_model" ;
    /**
     * Remains null until onCreate, and onViewCreated skips all text filling when it is still null.
     */
    private BikeModel mBikeModel = null ;

    @Bind(R.id.iv_icon)
    public ImageView mIvBike = null ;

    @Bind(R.id.txt_name)
    public TextView mTxtBikeName = null ;

    @Bind(R.id.SecurityDeposit)
    public TextView SecurityDeposit = null ;

    @Bind(R.id.CategoryName)
    public TextView CategoryName = null;

    @Bind(R.id.rent1)
    public TextView rent1 = null;

    @Bind(R.id.rent2)
    public TextView rent2 = null ;

    @Bind(R.id.rent3)
    public TextView rent3 = null;

    @Bind(R.id.rent4)
    public TextView rent4 = null ;

    @Bind(R.id.freeKms1)
    public TextView freeKms1 = null ;

    @Bind(R.id.freeKms2)
    public TextView freeKms2 = null ;

    @Bind(R.id.freeKms3)
    public TextView freeKms3 = null ;

    @Bind(R.id.freeKms4)
    public TextView freeKms4 = null ;

    @Bind(R.id.txt_excess_km_fare)
    public TextView txt_excess_km_fare;

    @Bind(R.id.txt_speed_limit_km)
    public TextView txt_speed_limit_km;

    public Typeface robotoBoldTypeface ;


    public BikeModelFragment() {
    }

    /**
     * The model travels through the arguments Bundle as a Serializable, so it survives the
     * fragment being recreated by the framework, which calls the empty constructor and restores
     * the arguments.
     */
    public static  BikeModelFragment newInstance(BikeModel bikeModel) {

        Bundle args = new Bundle();
        args.putSerializable(ARG_BIKEMODEL , bikeModel);
        BikeModelFragment fragment = new BikeModelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the fragment having been built through newInstance; without setArguments,
        // getArguments returns null and this call fails.
        mBikeModel = (BikeModel) getArguments().getSerializable(ARG_BIKEMODEL);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bikemodel, container, false);
        // Binding has to come before any widget access, because every @Bind field is null until
        // ButterKnife.bind fills it from rootView.
        ButterKnife.bind(this, rootView);

        // The typeface is loaded from the app assets on every view creation and is applied only to
        // the category label.
        robotoBoldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");
        CategoryName.setTypeface(robotoBoldTypeface);
        return rootView;
    }

    @Override public void onViewCreated(View view, @Nullable  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if( null != mBikeModel ){

            // The image URL is passed through AppUtils.modifyUrlOnFolder with the suffix "@4x"
            // before loading.
            String imageURL = AppUtils.modifyUrlOnFolder(mBikeModel.getImageURL(), "@4x");

            // Glide 3 API: the image is decoded as a Bitmap and re-encoded as PNG at quality 100.
            // With DiskCacheStrategy.SOURCE only the downloaded source data is cached on disk, and
            // the bike drawable is shown until loading finishes.
            Glide.with(getActivity())
                    .load(imageURL)
                    .asBitmap()
                    .encoder(new BitmapEncoder(Bitmap.CompressFormat.PNG, 100))

                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(ContextCompat.getDrawable(getActivity(), R.drawable.bike))
                    .into(mIvBike);

            String bikeName = null ;

            // Manufacturer and model are joined with one space, so for example "Honda" and
            // "Activa" show as "Honda Activa".
            bikeName = mBikeModel.getManufacturerName() + " " + mBikeModel.getModelName();
            mTxtBikeName.setText(bikeName);
            CategoryName.setText(mBikeModel.getCategoryName());
            // The four rent fields map in order to the minimum, base, weekday and monthly prices,
            // each shown as currency symbol, space, amount; a minimum price of 199 shows as
            // "<symbol> 199".
            rent1.setText(getString(R.string.currencey_symbol) + " "  + mBikeModel.getMinimumPrice());
            rent2.setText(getString(R.string.currencey_symbol) + " "  + mBikeModel.getBasePrice());
            rent3.setText(getString(R.string.currencey_symbol) + " "  + mBikeModel.getWeekdayPrice());
            rent4.setText(getString(R.string.currencey_symbol) + " "  + mBikeModel.getMontlhyPrice());
            // The free-distance fields use the same slot order as the rents, and each value gets a
            // " kms" suffix, so a daily distance of 120 shows as "120 kms".
            freeKms1.setText(mBikeModel.getMinimumHoursDistance() + " kms");
            freeKms2.setText(mBikeModel.getDailyDistance() + " kms");
            freeKms3.setText(mBikeModel.getWeeklyDistance() + " kms");
            freeKms4.setText(mBikeModel.getMonthlyDistance() + " kms");

            // Unlike the rent fields there is no space after the currency symbol, so a deposit of
            // 500 shows as "<security_deposit label>- <symbol>500".
            SecurityDeposit.setText(getString(R.string.security_deposit) +  "- " + getString(R.string.currencey_symbol) + mBikeModel.getSecurityDeposit());
            txt_excess_km_fare.setText(getString(R.string.excess_distance_fare) +  "- " + getString(R.string.currencey_symbol) + mBikeModel.getExcessDistancePrice() + "/km");
            // The speed limit carries no currency symbol; a limit of 60 shows as "<speed_limit
            // label>- 60 km/hr".
            txt_speed_limit_km.setText(getString(R.string.speed_limit) + "- " + mBikeModel.getMaxSpeedLimit() + " km/hr");
        }
    }
}
