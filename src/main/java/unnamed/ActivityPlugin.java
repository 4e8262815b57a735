package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import bolts.CancellationToken;

import com.google.gson.Gson;
import com.zendarel.migutv.model.GoogleOrderBean;

import java.util.HashMap;
import java.util.Locale;

/**
 * JavaScript bridge of WebViewActivity, exposed to the page under its class name.
 */
public class ActivityPlugin {

    private CancellationToken cancellationToken;
    private Context context;
    private Handler handler;
    private HashMap<String, Object> jsValues;
    private String name;

    {
        this.jsValues = new HashMap<>();
    }

    public ActivityPlugin(Context context) {
        this.context = context;
    }


    @JavascriptInterface
    public static void submitGoogleOrder(final String status,String jsonData,String gpOrderId) {

        // Malformed jsonData throws here, before either task starts.
        GoogleOrderBean data=new Gson().fromJson(jsonData,GoogleOrderBean.class);
        // The update task gets status, the bean's order id and gpOrderId; the delivery task gets
        // the parsed bean itself.
        new UpdateOrderTask().execute(new String[]{status, data.orderId, gpOrderId});
        new DeliveryAuthTask(data,gpOrderId).execute(new String[0]);

    }

    /**
     * Gets the interface name for the JavaScript bridge.
     */
    public String getInterfaceName() {
        if (this.name == null) {
            // Cached after the first call; a subclass is exposed under its own simple name.
            this.name = this.getClass().getSimpleName();
        }
        return this.name;
    }

    /**
     * Attach the current JavaScript bridge to the given WebView.
     */
    public void attachToWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        // The WebView's context replaces the one given to the constructor.
        this.context = webView.getContext();
        this.handler = new Handler(Looper.getMainLooper());
        // Exposes this instance; from API 17, only @JavascriptInterface methods can be called from
        // the page.
        webView.addJavascriptInterface(ActivityPlugin.this, this.getInterfaceName());
    }

    /**
     * Gets whether a cancellation has been requested for the current JavaScript bridge.
     */
    public boolean isCancellationRequested() {
        // Without a token, cancellation is never requested.
        return this.cancellationToken != null && this.cancellationToken.isCancellationRequested();
    }

    /**
     * Returns a string representation of the current object.
     */
    @Override
    public String toString() {
        // Locale.US keeps the text the same whatever the device locale.
        return String.format(Locale.US, "%s@%s[cancellationRequested=%s]", this.getClass().getName(),
                Integer.toHexString(this.hashCode()), Boolean.toString(this.isCancellationRequested()));
    }

}
