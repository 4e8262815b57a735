/*
 * Posts the box's MAC address and device key to the campaign endpoint on MainApp's executor,
 * unwraps the data object of a successful JSON reply, and back on the main thread hands it to
 * whichever listener kind loginListener is. The caller sets loginListener before uploadMac. If the
 * request, the success flag or parsing fails, or the activity is finishing, nothing is dispatched.
 */
package unnamed;

import android.app.Activity;
import android.media.ViviTV.MainApp;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Equity / gift campaign: uploadMac registers this box's MAC address; the answer is passed to
 * loginListener (an account to log in with, a token, a gift code, or the end of the trial).
 */
public class EquityGiftHelper {

    /** Home screen V1: log in with the account the campaign gives. */
    public interface LoginCallback extends Listener {
        void iLogin(String username, String password);
    }

    /** Home screen V2. */
    public interface LoginListener extends Listener {
        void onNeedLogin();

        void onGotToken(String token);

        void onUserLogin(String username, String userId);
    }

    /** Home screen V3. */
    public interface EquityLoginListener extends Listener {
        void onTrialFinish();

        void openGift(String obtainType, String code);
    }

    /** One of the three above. */
    public interface Listener {
    }

    private static final String UPLOAD_MAC_URL = "http://api.example/EquityGift/uploadMac";

    /**
     * Read when the reply arrives, not when uploadMac is called; if it is null or a bare Listener,
     * the reply goes nowhere.
     */
    public Listener loginListener;
    private final Activity activity;

    public EquityGiftHelper(Activity activity) {
        this.activity = activity;
    }

    public void uploadMac() {
        new AsyncTask<Void, Void, JSONObject>() {
            @Override
            protected JSONObject doInBackground(Void... voids) {
                List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
                params.add(new Pair<String, String>("mac", DeviceInfo.getMacAddress()));
                params.add(new Pair<String, String>("deviceKey", MainApp.getDeviceKey()));
                HttpResult result = HttpClient.post(UPLOAD_MAC_URL, params);
                if (result == null || !result.isSuccessful() || TextUtils.isEmpty(result.getBodyUtf8())) {
                    return null;
                }
                try {
                    JSONObject root = new JSONObject(result.getBodyUtf8());
                    // A reply with success false, or one without a data object, also yields null.
                    return root.optBoolean("success") ? root.optJSONObject("data") : null;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(JSONObject data) {
                // Skipped while the activity is finishing, so no listener runs on a closing
                // screen.
                if (data != null && !activity.isFinishing()) {
                    dispatch(data);
                }
            }
        }.executeOnExecutor(MainApp.executor);
    }

    private void dispatch(JSONObject data) {
        String username = data.optString("username");
        String token = data.optString("token");
        String code = data.optString("code");
        // optString gives "" for a missing key, so the isEmpty checks treat an absent value and an
        // empty one alike.
        if (loginListener instanceof LoginCallback) {
            if (!TextUtils.isEmpty(username)) {
                ((LoginCallback) loginListener).iLogin(username, data.optString("password"));
            }
        } else if (loginListener instanceof LoginListener) {
            LoginListener l = (LoginListener) loginListener;
            // The token is passed on by itself; then exactly one of onNeedLogin or onUserLogin
            // follows, e.g. {token:"t"} gives onGotToken("t") then onNeedLogin().
            if (!TextUtils.isEmpty(token)) l.onGotToken(token);
            if (TextUtils.isEmpty(username)) {
                l.onNeedLogin();
            } else {
                l.onUserLogin(username, data.optString("userId"));
            }
        } else if (loginListener instanceof EquityLoginListener) {
            EquityLoginListener l = (EquityLoginListener) loginListener;
            // A gift code wins over trialFinish; with neither, nothing is called.
            if (!TextUtils.isEmpty(code)) {
                l.openGift(data.optString("obtainType"), code);
            } else if (data.optBoolean("trialFinish")) {
                l.onTrialFinish();
            }
        }
    }
}
