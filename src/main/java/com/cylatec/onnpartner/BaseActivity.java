package com.cylatec.onnpartner;

import android.os.Bundle;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.cylatec.onnpartner.View.CustomViews.CustomProgressDialog;

/**
 * Base class of the app's activities: each gets its own progress dialog, which its fragments
 * reach through getCustomProgressDialog().
 */
public class BaseActivity extends AppCompatActivity {

    public CustomProgressDialog mCustomProgressDialog;
    public CustomProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCustomProgressDialog = new CustomProgressDialog(this, false);
    }

    public CustomProgressDialog getCustomProgressDialog() {
        return mCustomProgressDialog;
    }

    /**
     * For the screens that only host a fragment: a toolbar with the title and Up, the fragment
     * below it (kept as it is when the activity is recreated).
     */
    protected void showFragment(int titleId, Fragment fragment, Bundle savedInstanceState) {
        setContentView(R.layout.activity_fragment_container);
        setSupportActionBar((Toolbar) findViewById(R.id.my_toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.toolbar_title)).setText(titleId);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
