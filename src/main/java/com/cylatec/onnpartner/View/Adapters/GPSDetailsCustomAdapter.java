/*
 * Supplies a tab pager with fragments and their titles, held in two lists that addFragment keeps
 * in step so that index i in both is one page.
 */
package com.cylatec.onnpartner.View.Adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GPSDetailsCustomAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public GPSDetailsCustomAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Call this before the pager is shown; the page count is the fragment list size.
     */
    public void addFragment(String title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
