/*
 * Registers a user for the chosen area. The register button is disabled while a background request
 * sends the area code to Reg.aspx under MainApp.baseUrl and reads the JSON reply. A returned user
 * id is stored in preferences and opens HomeActivity in interactive mode. Otherwise a toast shows
 * the server message, a generic failure, or a failure with the status code; the status and
 * errorMessage fields carry those details to onPostExecute.
 */
package unnamed;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.HomeActivity;
import android.media.ViviTV.activity.UserRegisterActivity;
import android.media.ViviTV.model.AreaInfo;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public final class UserRegisterTask extends AsyncTask {
    private AreaInfo areaInfo;
    private UserRegisterActivity activity;
    /**
     * Integer.MIN_VALUE marks that no Status was read, which separates network or parse failures
     * from a refusal by the server.
     */
    private int status = Integer.MIN_VALUE;
    private String errorMessage;

    public UserRegisterTask(UserRegisterActivity activity, AreaInfo areaInfo) {
        this.activity = activity;
        this.areaInfo = areaInfo;
    }

    @Override // android.os.AsyncTask
    protected final void onPreExecute() {
        // Disabling the button blocks a second registration while this one runs; onPostExecute
        // enables it again on every outcome.
        UserRegisterActivity.getRegisterButton(this.activity).setEnabled(false);
    }

    @Override // android.os.AsyncTask
    protected final String doInBackground(Object[] params) {
        return register();
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(Object result) {
        String userId = (String) result;
        UserRegisterActivity.getRegisterButton(this.activity).setEnabled(true);
        if (TextUtils.isEmpty(userId)) {
            // The text is set below, in order of preference: the server message, then a generic
            // failure when no status was read, then the text with the error code.
            Toast toast = Toast.makeText(this.activity, "", Toast.LENGTH_SHORT);
            if (!TextUtils.isEmpty(this.errorMessage)) {
                toast.setText(this.errorMessage);
            } else if (this.status == Integer.MIN_VALUE) {
                toast.setText(R.string.tip_register_failed);
            } else {
                String tip = this.activity.getResources().getString(R.string.tip_register_failed_with_error_code);
                // Status 3, for example, gives the resource text immediately followed by "3", with
                // no separator.
                tip = tip + this.status;
                toast.setText(tip);
            }
            toast.show();
            return;
        }
        RangeSelector.putPreference(this.activity, "userId", userId);
        Intent intent = new Intent(this.activity, HomeActivity.class);
        MainApp.interactiveMode = true;
        this.activity.startActivity(intent);
        // Finishing removes the registration screen, so going back from HomeActivity does not
        // return to it.
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }

    private String register() {
        String url = String.format(Locale.CHINA, "%sReg.aspx", MainApp.baseUrl);
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("AreaID", this.areaInfo.getCode()));
        HttpResult httpResult = HttpClient.getWithParams(url, params);
        if (httpResult != null && httpResult.isSuccessful()) {
            try {
                JSONObject object = new JSONObject(httpResult.decodeBody(null));
                this.status = object.getInt("Status");
                // Status 1 returns the UserID. Any other status stores Msg and returns "", which
                // leads to the toast. If Msg is missing, getString throws and null is returned,
                // but the status is already set, so the toast shows the error code.
                if (this.status == 1) {
                    return object.getString("UserID");
                }
                this.errorMessage = object.getString("Msg");
                return "";
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        // A null or unsuccessful HTTP result leaves status at MIN_VALUE, which gives the generic
        // failure toast.
        return null;
    }
}
