/*
 * Shows a full-screen WebView whose page is picked by the "webType" intent extra, passing each URL
 * through HttpClient.redirect first. Before the page is used, all cookies and WebStorage data are
 * wiped and caching is turned off, so each visit starts without saved web state. An ActivityPlugin
 * is attached to the WebView, and the back key closes the screen with a fade transition.
 */
package android.media.ViviTV.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.zendarel.migutv.R;

import unnamed.ActivityPlugin;

public class WebViewActivity extends BaseActivity {
    private String webType;

    private WebView webView;
    private ActivityPlugin webViewHelper;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_red_envelopes);
        webView = (WebView) findViewById(R.id.wv_main_red_envelopes);

        webViewHelper = new ActivityPlugin(this);
        webViewHelper.attachToWebView(webView);

        String mDeviceKey = MainApp.getDeviceKey();

        Intent intent = getIntent();
        webType = intent.getStringExtra("webType");
        // A missing or unknown webType loads no page; the cookie, storage and settings steps still
        // run.
        if (webType != null) {
            if ("redEnvelopes".equals(webType)){
                webView.loadUrl(unnamed.HttpClient.redirect("http://promo.example/popup.html"));
            } else if ("dualTime".equals(webType)){
                // The device key goes in as the deviceId query parameter.
                String url = "http://video.example/static/dualTime.html?deviceId=" + mDeviceKey;
                webView.loadUrl(unnamed.HttpClient.redirect(url));
            }
        }


        // CookieSyncManager needs createInstance before getInstance, which the pre-21 branch
        // calls.
        CookieSyncManager.createInstance(WebViewActivity.this);
        CookieManager cookieManager = CookieManager.getInstance();
        // From API 21 CookieManager can remove and flush cookies itself; older versions sync
        // through CookieSyncManager instead.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        //清除webview缓存
        WebStorage webStorage = WebStorage.getInstance();
        webStorage.deleteAllData();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE makes every load go to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the screen and replaces the default exit animation with the fade pair;
            // the event is still passed to super.onKeyDown.
            WebViewActivity.super.onBackPressed();
            overridePendingTransition(R.anim.fade1, R.anim.fade2);
        }
        return super.onKeyDown(keyCode, event);
    }
}
