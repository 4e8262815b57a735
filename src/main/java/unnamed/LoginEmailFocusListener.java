/*
 * Shows the soft keyboard when an email login field gains focus and hides it for that field's
 * window when focus leaves. The input method service is obtained through the login activity.
 */
package unnamed;

import android.media.ViviTV.activity.LoginActivityEmail;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class LoginEmailFocusListener implements View.OnFocusChangeListener {
    private LoginActivityEmail activity;

    public LoginEmailFocusListener(LoginActivityEmail ownerActivity) {
        activity = ownerActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        if (hasFocus) {
            inputMethodManager.showSoftInput(view, 0);
        } else {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
