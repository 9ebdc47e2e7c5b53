package com.cylatec.onnpartner.View;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.View.Adapters.GPSDetailsCustomAdapter;
import com.cylatec.onnpartner.View.Fragments.CashTransferFragment;
import com.cylatec.onnpartner.View.Fragments.ExpenseTransferFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Hands over collected cash: one tab transfers it to a colleague (CashTransferFragment), the other
 * reports an expense paid from it (ExpenseTransferFragment). Both tabs take their progress dialog
 * from this activity and close it when their request succeeds.
 */
public class ActivityCashExpenseTransfer extends BaseActivity {

    @Bind(R.id.my_toolbar)
    public Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    public TextView toolbar_title;
    @Bind(R.id.tabLayout)
    public TabLayout tabLayout;
    @Bind(R.id.viewpager)
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_expense_transfer);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar_title.setText(getString(R.string.cash_expense));

        // After a recreation the pager finds the restored fragments by their tags, so the new
        // instances made here are not used then.
        GPSDetailsCustomAdapter adapter = new GPSDetailsCustomAdapter(getSupportFragmentManager());
        adapter.addFragment(getString(R.string.cash_tab_transfer), new CashTransferFragment());
        adapter.addFragment(getString(R.string.cash_tab_expense), new ExpenseTransferFragment());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Results of the pickers and the camera, which the fragments start themselves, reach them
     * through the fragment manager (super.onActivityResult is not overridden here). Permissions
     * they ask for with ActivityCompat.requestPermissions(getActivity(), ...) are answered to this
     * activity instead, so the answer is handed on to every fragment; each one only acts on its
     * own request codes. Requests the fragments make through their own requestPermissions come
     * back with the fragment manager's codes (65536 and up), which neither fragment uses.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isAdded()) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
