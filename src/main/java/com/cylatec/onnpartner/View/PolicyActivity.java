/*
 * Shows a web page in a WebView under a toolbar title, and picks the page and title from the
 * "PolicyType" extra of the launching intent. onCreate binds the views, sets up the action bar in
 * init, then chooses a URL for the type and passes it to loadWebview. loadWebview configures the
 * WebView and installs a client that shows the progress bar while a page loads. It also adds a
 * download listener that pulls the base64 payload out of a download URL with parseBase64 and
 * writes it to external storage through startBase64Download. The back key steps back through the
 * WebView history before it closes the activity.
 */
package com.cylatec.onnpartner.View;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PolicyActivity extends BaseActivity {

    private String url;

    @Bind(R.id.wv_policy)
    public WebView mWebViewPolicy = null;

    @Bind(R.id.my_toolbar)
    public Toolbar mToolbar;

    @Bind(R.id.toolbar_title)
    public TextView toolbar_title;

    @Bind(R.id.pb_loading)
    public ProgressBar mProgressBar = null;


    /**
     * Registers the bound toolbar as the action bar first, so getSupportActionBar returns it; this
     * must run after ButterKnife.bind has filled mToolbar and toolbar_title.
     */
    public void init() {
        setSupportActionBar(mToolbar);
        // The "T & C" title set here is only a starting value, because the switch in onCreate sets
        // the title again for each policy type.
        if (getIntent().getExtras() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar_title.setText("T & C");
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Values are passed as the "PolicyType" intent extra, and each one selects one case of the
     * switch in onCreate.
     */
    public enum PolicyType {
        PRIVACYPOLICY, PRICINGPOLICY, TERMSOFUSE, VIEWDOCUMENTS, NOTIFICATION, INSURANCETERMS
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        ButterKnife.bind(this);
        init();


        String activityName = "";
        Bundle bundle = new Bundle();
        bundle = getIntent().getExtras();
        // The intent must carry extras with a PolicyType value, because a switch on a null enum
        // throws NullPointerException.
        PolicyType temp = (PolicyType) bundle.get("PolicyType");
        // All six switch cases assign url again before loading, so the page shown comes from the
        // case and not from this value.
        if (getIntent().getStringExtra("URL") != null)
            url = getIntent().getStringExtra("URL");
        else
            url = "https://www.company.example/policy.html#pricing-policy";
        // Four cases load a fixed anchor on the same policy page, while VIEWDOCUMENTS and
        // NOTIFICATION build their URL from the "orderId" extra.
        switch (temp) {
            case PRICINGPOLICY:
                activityName = "Pricing Policy";
                url = "https://www.company.example/policy.html#pricing-policy";
                toolbar_title.setText(activityName);
                loadWebview(url);
                break;
            case PRIVACYPOLICY:
                activityName = "Privacy Policy";
                url = "https://www.company.example/policy.html#privacy-policy";
                toolbar_title.setText(activityName);
                loadWebview(url);
                break;
            case TERMSOFUSE:
                activityName = "Terms Of Use";
                url = "https://www.company.example/policy.html#terms-of-use";
                toolbar_title.setText(activityName);
                loadWebview(url);
                break;
            case INSURANCETERMS:
                activityName = "Terms Of Insurance";
                url = "https://www.company.example/policy.html#terms-of-insurance";
                toolbar_title.setText(activityName);
                loadWebview(url);
                break;
            case VIEWDOCUMENTS:
                activityName = "View Documents";
                // the auth token is kept out of the log
                String documentUrl = "https://www.company.example/document/document.html?orderid=" +
                        bundle.getString("orderId");
                // For example, an orderId of "42" gives documentUrl ending in "?orderid=42", and
                // the loaded url then gets "&authtoken=" plus the token stored in shared
                // preferences.
                url = documentUrl + "&authtoken=" + ManageSharedPreferences.newInstance().getString(PolicyActivity.this, ManageSharedPreferences.KEY_AUTH_TOKEN);
                Log.e("urlllll", documentUrl);
                toolbar_title.setText(activityName);
                loadWebview(url);
                break;
            case NOTIFICATION:
                // "orderId" holds "title,url" for notifications
                String notification[] = null;
                // split cuts at every comma, so "Offer,p?x=1,2" gives the title "Offer" and the
                // url "p?x=1". A value with no comma leaves a one-element array, and index 1 then
                // throws.
                notification = bundle.getString("orderId").split(",");
                activityName = notification[0];
                url = notification[1];
                toolbar_title.setText(activityName);
                loadWebview(url);
                break;
        }
        try {
            if (getIntent().getStringExtra("NotificationActivity") != null) {
                getIntent().getStringExtra("NotificationActivity").equalsIgnoreCase("yes");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadWebview(String url) {
        // Each call installs a new client tied to mProgressBar and sets the page to load without
        // the cache, with zoom controls, JavaScript and DOM storage turned on.
        mWebViewPolicy.setWebViewClient(new AppWebViewClients(mProgressBar));
        mWebViewPolicy.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebViewPolicy.getSettings().setSupportZoom(true);
        mWebViewPolicy.getSettings().setBuiltInZoomControls(true);
        mWebViewPolicy.getSettings().setDisplayZoomControls(true);
        mWebViewPolicy.getSettings().setJavaScriptEnabled(true);
        mWebViewPolicy.getSettings().setDomStorageEnabled(true);
        mWebViewPolicy.setWebChromeClient(new WebChromeClient());


        // The text after "base64," in the download URL is decoded and saved by
        // downloadFileFromBase64.
        mWebViewPolicy.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                String base64EncodedImageData = parseBase64(url);
                startBase64Download(PolicyActivity.this, parseBase64(url));
            }
        });

        mWebViewPolicy.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN of the back key is handled. Returning true consumes it, so the default
        // back handling does not run as well.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebViewPolicy.canGoBack()) {
                mWebViewPolicy.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }


    /**
     * The toolbar's up arrow closes the activity. Every item returns true, so any selection counts
     * as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Shows the shared progress bar when a page starts and hides it when the page finishes, so the
     * bar tracks every page loaded in this WebView.
     */
    public class AppWebViewClients extends WebViewClient {

        private ProgressBar progressBar;

        public AppWebViewClients(ProgressBar progressBar) {

            this.progressBar = progressBar;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);

        }

        /**
         * Loads each link inside the same WebView and returns true, so the URL is not handed to
         * another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);

            return true;
        }
    }

    /**
     * Static entry point for the anonymous download listener; it forwards the data to the given
     * activity's instance method.
     */
    public static void startBase64Download(final PolicyActivity ca, final String base64) {
        ca.downloadFileFromBase64(base64);
    }


    /**
     * Decodes with flag 0 (Base64.DEFAULT) and always writes to the same sample.jpg under external
     * storage, so each download replaces the bytes of the previous one. Any exception is caught
     * and shown as a "Download failed" toast.
     */
    private void downloadFileFromBase64(String base64Data) {

        try {
            File direct = new File(Environment.getExternalStorageDirectory() + "/com/myApp/img/");

            if (!direct.exists()) {
                direct.mkdirs();
            }
            if (base64Data != null) {
                byte[] pdfAsBytes = Base64.decode(base64Data, 0);

                File pdffile = new File(direct.getAbsolutePath(), "sample" + ".jpg");
                pdffile.createNewFile();

                FileOutputStream fos = new FileOutputStream(pdffile);
                fos.write(pdfAsBytes);
                fos.close();

                Toast.makeText(getApplicationContext(), "File downloaded",
                        Toast.LENGTH_SHORT).show();

            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Download failed",
                    Toast.LENGTH_SHORT).show();
        }
    }

    public static String parseBase64(String url) {

        try {
            // The lookbehind starts the match right after the first "base64,", and DOTALL lets .*
            // run across line breaks to the end. For example, "data:image/png;base64,AAAA" yields
            // "AAAA".
            Pattern p = Pattern.compile("((?<=base64,).*\\s*)", Pattern.DOTALL | Pattern.MULTILINE);
            Matcher m = p.matcher(url);
            if (m.find()) {
                // The result is "" both when the URL has no "base64," marker and when an exception
                // is caught.
                return m.group().toString();
            } else {
                return "";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
