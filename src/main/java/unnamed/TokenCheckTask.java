package unnamed;

import android.content.Intent;
import android.media.ViviTV.activity.GooglePlayPayActivity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zendarel.migutv.R;
import com.zendarel.migutv.activity.LoginRegActivity;

/**
 * Before paying on the old pay screen: without a session token the login is cleared and the
 * login screen opens; with one the header is refreshed from the server.
 */
public final class TokenCheckTask extends AsyncTask<Void, Void, Boolean> {
    private GooglePlayPayActivity activity;
    private MaterialDialog dialog;
    private String token;

    public TokenCheckTask(GooglePlayPayActivity activity, MaterialDialog dialog, String token) {
        this.activity = activity;
        this.dialog = dialog;
        this.token = token;
    }

    @Override
    protected void onPreExecute() {
        // Shown on the UI thread before the check; onPostExecute dismisses it on either result.
        dialog.show();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // A null or empty token fails without calling isLoggedIn.
        return !TextUtils.isEmpty(token) && GooglePlayPayActivity.isLoggedIn();
    }

    @Override
    protected void onPostExecute(Boolean valid) {
        dialog.dismiss();
        if (valid) {
            // A valid session stays logged in; UserInfoTask refreshes the header.
            new UserInfoTask(activity).execute();
        } else {
            // Every failed check clears the saved login before the login screen opens.
            GooglePlayPayActivity.clearLoginInfo(activity);
            CustomToast toast = new CustomToast(activity);
            toast.setIcon(R.drawable.toast_err).setText(R.string.gp_no_login);
            toast.show();
            activity.startActivity(new Intent(activity, LoginRegActivity.class));
        }
    }
}
