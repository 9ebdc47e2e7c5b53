/*
 * Screen that lists rate cards for bike models by city, paged in a ViewPager with arrow icons and
 * a circle indicator. Control runs from onCreate to a city request, whose active cities fill a
 * spinner; each spinner choice fetches that city's models, and the model callback refills the
 * shared bikeModels list behind the pager adapter. mTotalCount and mCurrentCount track the page
 * count and position that drive the arrow icons. In-flight requests are cancelled in onPause and
 * onStop, and reload flags set in onPause make onResume reissue whichever request was cut off.
 */
package com.cylatec.onnpartner.View;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.AnalyticsTrackers;
import com.cylatec.onnpartner.ApplicationClass;
import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.BikeModel;
import com.cylatec.onnpartner.Model.GetBikeModelsResponse;
import com.cylatec.onnpartner.Model.GetCityResponse;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.GetBikeModelsService;
import com.cylatec.onnpartner.Services.GetCityNamesService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.Utils.CircleIndicator;
import com.cylatec.onnpartner.View.Adapters.BikeModelsPagerAdapter;
import com.cylatec.onnpartner.View.Adapters.CustomSpinnerAdapterCity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.TreeSet;

public class RatesActivity extends BaseActivity implements
        GetBikeModelsService.OnGetBikeModelsListener,
        GetCityNamesService.OnGetCityListener,
        View.OnClickListener {

    @Bind(R.id.my_toolbar)
    public Toolbar mToolbar;
    @Bind(R.id.viewpager)
    public ViewPager mViewPager = null;
    @Bind(R.id.iv_leftswipe)
    public ImageView mIvIconLeft = null;
    @Bind(R.id.iv_rightswipe)
    public ImageView mIvIconRight = null;
    @Bind(R.id.indicator)
    public CircleIndicator mCircleIndicator = null;

    /**
     * Held only while a model request is outstanding; the success callback and the lifecycle
     * methods set it back to null.
     */
    private GetBikeModelsService mGetBikeModelsService = null;
    private BikeModelsPagerAdapter mBikeModelsPagerAdapter = null;
    /**
     * Page count and current page index, fed to updateSwipeIcons; both are reset when a new model
     * list arrives.
     */
    private int mTotalCount = 0;
    private int mCurrentCount = 0;
    public ArrayList bikeModels;
    /**
     * Ordered by base price through the comparator built in onGetBikeModelsSuccess; the pager
     * reads bikeModels, not this set.
     */
    public TreeSet<BikeModel> sortedBikeModels;

    /**
     * True until the first non-empty model list arrives, so that the adapter is attached to the
     * pager only once.
     */
    private boolean isDefaultSelection;

    @Bind(R.id.spinner_nav)
    public Spinner spinner_nav;

    private ArrayList<String> arrayList_city_name=new ArrayList<>();

    private GetCityNamesService getCityNamesService=null;

    /**
     * Set in onPause when a request was cancelled there, and consumed by onResume to issue it
     * again.
     */
    private boolean mReloadCities = false;
    private boolean mReloadModels = false;

    @Bind(R.id.relative_bikes)
    public RelativeLayout relative_bikes;
    @Bind(R.id.linear_no_bikes)
    public LinearLayout linear_no_bikes;

    /**
     * Last city picked in the spinner; onResume passes it to getBikeModels when a model request
     * has to be redone.
     */
    public String selectedCity="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rates);

        ButterKnife.bind(this);

        init();

        AnalyticsTrackers.newInstance(ApplicationClass.getAppContext()).sendAnalyticsScreenName("RatesAndPolicyScreen");

        updateSwipeIcons(mTotalCount, mCurrentCount);

        mCustomProgressDialog = getCustomProgressDialog();

        // Must be set before the city request, because the first model response checks it to
        // decide whether to attach the adapter.
        isDefaultSelection=true;
        getCityNames();

        sortedBikeModels = new TreeSet<>();

        bikeModels = new ArrayList();
        // The adapter keeps this same list instance, so the callbacks clear and refill bikeModels
        // in place rather than replacing it.
        mBikeModelsPagerAdapter = new BikeModelsPagerAdapter(getSupportFragmentManager(), bikeModels);
        mIvIconLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mIvIconRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Only page selection matters here: it stores the new index and refreshes the arrow icons.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // Nothing
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentCount = position;
                updateSwipeIcons(mTotalCount, mCurrentCount);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Nothing
            }
        });
    }

    /**
     * Without a network, no request is made; the user gets a toast and the FAB hook still runs,
     * and the spinner stays empty.
     */
    private void getCityNames() {
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.loading));
            getCityNamesService = new GetCityNamesService(getApplicationContext(), this);
            getCityNamesService.getResponse();
        } else {
            AppUtils.showToast(getApplicationContext(), getString(R.string.no_network_connection_title));
            showHideFab();
        }
    }

    /**
     * Builds the spinner from arrayList_city_name; every selection, including the initial one
     * Android reports once an adapter is set, starts a model fetch for that city.
     */
    public void addItemsToSpinner() {
        CustomSpinnerAdapterCity customSpinnerAdapter = new CustomSpinnerAdapterCity(getApplicationContext(), arrayList_city_name);
        spinner_nav.setAdapter(customSpinnerAdapter);

        spinner_nav.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The chosen city is stored before fetching so that onResume can redo the same
                // request after a pause.
                selectedCity = adapterView.getItemAtPosition(i).toString();
                fetchBikeModels(RatesActivity.this,selectedCity);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
}


    /**
     * Any earlier model request is cancelled first and its service replaced, so a new city choice
     * supersedes the one still in flight.
     */
    private void getBikeModels(String cityName) {
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {

            if (mGetBikeModelsService != null) {
                mGetBikeModelsService.cancelRequest();
            }
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.loading));
            mGetBikeModelsService = new GetBikeModelsService(getApplicationContext(), this);
            mGetBikeModelsService.getResponse(cityName);

        } else {

            AppUtils.showToast(getApplicationContext(), getString(R.string.no_network_connection_title));


            showHideFab();


        }
    }

    /**
     * Installs the toolbar as the action bar with an up arrow and no title; the up arrow is
     * handled in onOptionsItemSelected.
     */
    public void init() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setTitle("");
        }
    }

    /**
     * Hides the left arrow on the first page and the right arrow on the last. With 3 pages: index
     * 0 shows only the right arrow, 2 shows only the left, 1 shows both. With no pages both are
     * hidden; a zero total with a non-zero index changes nothing.
     */
    public void updateSwipeIcons(int totalCount, int currentCount) {
        if (totalCount == 0 && currentCount == 0) {
            mIvIconLeft.setVisibility(View.INVISIBLE);
            mIvIconRight.setVisibility(View.INVISIBLE);
        } else if (totalCount > 0) {
            if (currentCount == 0) {
                mIvIconLeft.setVisibility(View.INVISIBLE);
                mIvIconRight.setVisibility(View.VISIBLE);
            } else if (currentCount == (totalCount - 1)) {
                mIvIconLeft.setVisibility(View.VISIBLE);
                mIvIconRight.setVisibility(View.INVISIBLE);
            } else {
                mIvIconLeft.setVisibility(View.VISIBLE);
                mIvIconRight.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Keeps only cities whose status equals "active" ignoring case, appending them to
     * arrayList_city_name; the spinner is built only when the error code is 0 and the details list
     * is non-empty.
     */
    @Override
    public void onGetCitySuccess(GetCityResponse getCityResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        getCityNamesService = null;

        if (getCityResponse != null) {
            if (getCityResponse.getErrorCode() == 0) {
                if (getCityResponse.getCityNameDetails() != null && !getCityResponse.getCityNameDetails().isEmpty()) {
                    for (int z = 0; z < getCityResponse.getCityNameDetails().size(); z++) {
                        if (getCityResponse.getCityNameDetails().get(z).getCitystatus().equalsIgnoreCase("active")) {
                            arrayList_city_name.add(getCityResponse.getCityNameDetails().get(z).getCityname());
                        }
                    }
                    addItemsToSpinner();
                }
            }
        }
    }

    /**
     * Only the progress dialog is dismissed; no spinner is built, so no model fetch follows.
     */
    @Override
    public void onGetCityFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
    }


    /**
     * Any non-null response first empties the pager. An error code of 0 with no models shows the
     * no-bikes layout; with models, the list is refilled and the page counters reset to the first
     * page. A non-zero error code or a null response shows an error dialog instead.
     */
    @Override
    public void onGetBikeModelsSuccess(GetBikeModelsResponse getBikeModelsResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        mGetBikeModelsService = null;
        if (getBikeModelsResponse != null) {
            bikeModels.clear();
            mBikeModelsPagerAdapter.notifyDataSetChanged();
            if (getBikeModelsResponse.getErrorCode().intValue() == 0) {
                if(getBikeModelsResponse.getData().getBikeModels().size()==0){
                    relative_bikes.setVisibility(View.GONE);
                    linear_no_bikes.setVisibility(View.VISIBLE);
                }else{

                    relative_bikes.setVisibility(View.VISIBLE);
                    linear_no_bikes.setVisibility(View.GONE);

                    // Equal base prices return 1 instead of 0, so the set never treats two models
                    // as duplicates and keeps every one; for prices 300, 200, 300 the order is
                    // 200, 300, 300.
                    sortedBikeModels = new TreeSet<BikeModel>(new Comparator<BikeModel>() {
                        @Override
                        public int compare(BikeModel lhs, BikeModel rhs) {
                            if(lhs.getBasePrice() == rhs.getBasePrice())
                                return 1;
                            else
                                return (lhs.getBasePrice() > rhs.getBasePrice()) ? 1 : -1;
                        }
                    });
                    sortedBikeModels.addAll(getBikeModelsResponse.getData().getBikeModels());

                    bikeModels.addAll(getBikeModelsResponse.getData().getBikeModels());

                    // The first list attaches the adapter and indicator to the pager; later lists
                    // only notify the adapter and jump back to page 0 without animation, so a new
                    // city always starts on its first model.
                    if(isDefaultSelection){
                        isDefaultSelection=false;

                        mTotalCount=getBikeModelsResponse.getData().getBikeModels().size();
                        mCurrentCount=0;
                        updateSwipeIcons(mTotalCount, mCurrentCount);

                        showHideFab();

                        mViewPager.setAdapter(mBikeModelsPagerAdapter);
                        mCircleIndicator.setViewPager(mViewPager);

                        AppUtils.dismissCustomProgress(mCustomProgressDialog);
                    }else{

                        mTotalCount=getBikeModelsResponse.getData().getBikeModels().size();
                        mCurrentCount=0;
                        updateSwipeIcons(mTotalCount, mCurrentCount);
                        showHideFab();

                        mBikeModelsPagerAdapter.notifyDataSetChanged();
                        mViewPager.setCurrentItem(0, false);
                        mCircleIndicator.setViewPager(mViewPager);


                        AppUtils.dismissCustomProgress(mCustomProgressDialog);
                    }
                }

            } else {
                AppUtils.dismissCustomProgress(mCustomProgressDialog);
                AppUtils.showCustomOkDialog(getApplicationContext(), getString(R.string.error), getBikeModelsResponse.getErrorMessage(), getString(R.string.ok_button), null);

                showHideFab();
            }

        } else {
            AppUtils.dismissCustomProgress(mCustomProgressDialog);
            AppUtils.showCustomOkDialog(getApplicationContext(), getString(R.string.error), getString(R.string.error_default), getString(R.string.ok_button), null);

            showHideFab();
        }
    }
    /**
     * On failure the pager keeps whatever the earlier clear left in it, and only the dialog and
     * FAB hook are handled.
     */
    @Override
    public void onGetBikeModelsFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);

        showHideFab();
    }

    @Override
    public void onClick(View view) {

    }
    /**
     * Returns true for every item, so no menu item falls through to the base class; only the home
     * (up) item finishes the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }@Override
    public void onPause() {
        // onPause runs before onStop, so requests are cancelled here and flagged for reload;
        // onStop then finds the services already null.
        super.onPause();

        try{
            if(getCityNamesService!=null){
                mReloadCities=true;
                getCityNamesService.cancelRequest();
                getCityNamesService=null;
            }

            if(mGetBikeModelsService!=null){
                mReloadModels=true;
                mGetBikeModelsService.cancelRequest();
                mGetBikeModelsService=null;
            }
            AppUtils.dismissCustomProgress(mCustomProgressDialog);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Each flag is cleared before reissuing so a request is repeated at most once per pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(mReloadCities){
            mReloadCities=false;
            getCityNames();
        }
        if(mReloadModels){
            mReloadModels=false;
            getBikeModels(selectedCity);
        }
    }

    /**
     * Cancels requests without setting reload flags, covering any request started after the last
     * onPause.
     */
    @Override
    public void onStop() {
        super.onStop();
        try{

            if(getCityNamesService!=null){
                getCityNamesService.cancelRequest();
                getCityNamesService=null;
            }

            if(mGetBikeModelsService!=null){
                mGetBikeModelsService.cancelRequest();
                mGetBikeModelsService=null;
            }
            AppUtils.dismissCustomProgress(mCustomProgressDialog);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void animateFAB(){

    }
    /**
     * Posts the FAB hook on a Handler bound to the calling thread's looper, running it 80 ms later
     * instead of at once.
     */
    private void showHideFab(){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                triggerAnimateFab(RatesActivity.this);
            }
        }, 80);
    }

    /**
     * Returns the value just assigned, so callers can set and read the index in one call; the
     * arrow icons are not refreshed here.
     */
    public static int setCurrentCount(RatesActivity instance,int currentCount){
        return instance.mCurrentCount=currentCount;
    }

    public static int getCurrentCount(RatesActivity instance){
        return instance.mCurrentCount;
    }

    public static int getTotalCount(RatesActivity instance){
        return instance.mTotalCount;
    }

    /**
     * These static helpers reach the private members of a given instance, so code outside the
     * activity can read the counters, trigger the FAB hook or fetch models for a city.
     */
    public static void triggerAnimateFab(RatesActivity instance){
        instance.animateFAB();
    }

    public static void fetchBikeModels(RatesActivity instance,String cityname){
        instance.getBikeModels(cityname);
    }
}
