/*
 * Wraps the outcome of one OkHttp call: either the caught exception, or the status, success flag,
 * headers and fully read body of a response. The body bytes are read once in the constructor, so
 * later text accessors decode from memory and never touch the response again. It also hosts a
 * static builder for the VIP prompt dialog, whose buttons are routed through VipButtonCallback to
 * a VipDialogListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.afollestad.materialdialogs.internal.MDButton;
import com.zendarel.migutv.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.Headers;
import okhttp3.Response;

public class HttpResult {
    /**
     * -1 marks a result with no response, such as one built from an exception or from a null
     * Response.
     */
    private int statusCode = -1;
    private boolean successful = false;
    private Headers headers;
    private byte[] body;
    private Exception error;


    public HttpResult(Exception error) {
        this.error = error;
    }

    public HttpResult(Response raw) {
        // A null response leaves every field at its default: status -1, not successful, and no
        // headers or body.
        if (raw == null)
            return;
        headers = raw.headers();
        statusCode = raw.code();
        successful = raw.isSuccessful();
        try {
            body = raw.body().bytes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public HttpResult() {

    }

    public static void showVipDialog(Context context, final VipDialogListener listener) {
        if (context == null)
            return;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.theme(Theme.LIGHT);
        builder.title(R.string.title_vip_video_dialog)
                .content(R.string.content_vip_video_dialog);
        // The Back key and outside taps cannot cancel it, so the two buttons are the only ways
        // out.
        builder.cancelable(false);
        builder.positiveText(R.string.ok_vip_video_dialog);
        builder.positiveColor(Color.parseColor("#1E90FF"));
        builder.negativeText(R.string.cancel_vip_video_dialog);
        builder.negativeColor(Color.GRAY);
        builder.callback(new VipButtonCallback(listener));
        MaterialDialog dialog = builder.build();
        // The focus listener is attached after build so it can target the positive button of this
        // exact dialog instance.
        MDButton button = dialog.getActionButton(DialogAction.POSITIVE);
        dialog.setOnShowListener(new FocusOnShowListener(button));
        dialog.show();
    }

    public String getBodyText() {
        try {
            return decodeBody("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public HttpHeader getHeader(String name) {
        if (headers == null || TextUtils.isEmpty(name))
            return null;
        // A case-insensitive TreeSet folds names that differ only in case, such as Content-Type
        // and content-type, into one entry.
        Set<String> realNames = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        int size1 = headers.size();
        for (int i = 0; i < size1; i++) {
            String realName = headers.name(i);
            realNames.add(realName);
        }
        Set<String> keys = Collections.unmodifiableSet(realNames);
        for (String key : keys) {
            if (name.equalsIgnoreCase(key)) {
                // OkHttp's Headers.get matches the name case-insensitively and returns the last
                // value when a header repeats.
                return new HttpHeader(key, headers.get(key));
            }
        }
        return null;
    }

    public String decodeBody(String encoding) {
        if (body == null) {
            return null;
        }
        // An empty or null encoding falls back to UTF-8, while an unsupported one is logged and
        // yields null.
        if (TextUtils.isEmpty(encoding)) {
            encoding = "utf-8";
        }
        String bodyString = null;
        try {
            bodyString = new String(body, encoding);
        } catch (UnsupportedEncodingException e) {
            Log.e("ViviTV/HttpResult", e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bodyString;
    }

    public byte[] getBody() {
        if (body == null)
            return null;
        // Returns a copy, so callers cannot alter the stored bytes that the text accessors decode.
        return Arrays.copyOf(body, body.length);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBodyUtf8() {
        return decodeBody("UTF-8");
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Exception getError() {
        return error;
    }

    @Override
    public String toString() {
        return "HttpResult [cookies=" + Arrays.toString((Object[]) null)
                + ", statusCode=" + statusCode + "]";
    }

    /**
     * Default listener: both buttons dismiss the dialog, and the positive one then opens
     * SettingFragmentActivity with the dialog's context.
     */
    public static class VipDialogActions implements VipDialogListener {

        @Override
        public void onNegativeButtonClicked(MaterialDialog materialDialog) {
            materialDialog.dismiss();
        }

        @Override
        public void onPositiveButtonClicked(MaterialDialog materialDialog) {
            materialDialog.dismiss();
            SettingFragmentActivity.start(materialDialog.getContext());
        }

    }

    public static interface VipDialogListener {

        void onNegativeButtonClicked(MaterialDialog materialDialog);

        void onPositiveButtonClicked(MaterialDialog materialDialog);

    }
}
