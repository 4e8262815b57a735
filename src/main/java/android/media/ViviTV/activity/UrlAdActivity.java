/*
 * Shows a web page with JavaScript enabled, for the url passed in the "url" extra, and loads it
 * through HttpClient.redirect. startUrlAd builds that intent and leaves the extra out when the url
 * is empty.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zendarel.migutv.R;

public class UrlAdActivity extends BaseActivity {

	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_url_ad);
		webView = (WebView) findViewById(R.id.wv_main_layout_activity_url_ad);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		initBackButtonIfNeeded();
		Bundle extras = getIntent().getExtras();
		// With no extras at all the page stays open with nothing loaded; extras without a usable
		// url close it instead.
		if (extras == null) {
			return;
		}
		String url = extras.getString("url", null);
		if (!TextUtils.isEmpty(url)) {
			webView.loadUrl(unnamed.HttpClient.redirect(url));
		} else {
			finish();
		}
	}

	/**
	 * 启动该页面
	 * 
	 * @param ctx
	 *            上下文
	 * @param url
	 *            要展示的url
	 * */
	public static final void startUrlAd(Context ctx, String url) {
		// A null context starts nothing.
		if (ctx == null)
			return;
		Intent intent = new Intent();
		intent.setClass(ctx, UrlAdActivity.class);
		if (!TextUtils.isEmpty(url)) {
			intent.putExtra("url", url);
		}
		ctx.startActivity(intent);
	}
}
