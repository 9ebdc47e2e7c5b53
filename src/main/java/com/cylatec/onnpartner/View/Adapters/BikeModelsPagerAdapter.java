/*
 * Supplies one BikeModelFragment per bike model to a ViewPager, building each page from the list
 * passed to the constructor.
 */
package com.cylatec.onnpartner.View.Adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cylatec.onnpartner.Model.BikeModel;
import com.cylatec.onnpartner.View.BikeModelFragment;

import java.util.ArrayList;
import java.util.List;

public class BikeModelsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The empty default is replaced in the constructor by the caller's list, which the adapter
     * keeps by reference, so getCount follows that list's size.
     */
    private List<BikeModel> mBikeModels = new ArrayList<>();
    public BikeModelsPagerAdapter(FragmentManager fm, List<BikeModel> bikeModels) {
        super(fm);
        mBikeModels = bikeModels;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mBikeModels.size();
    }

    @Override
    public Fragment getItem(int position) {
        return BikeModelFragment.newInstance(mBikeModels.get(position));

    }

    // Forces pages to be recreated whenever the data set changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
