/*
 * Shows the soft keyboard when a registration field gains focus and hides it for that field's
 * window when focus leaves. The input method service is obtained through the registration
 * activity.
 */
package unnamed;

import android.media.ViviTV.activity.RegisterActivityEmail;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class RegisterEmailFocusListener implements View.OnFocusChangeListener {
    private RegisterActivityEmail activity;

    public RegisterEmailFocusListener(RegisterActivityEmail ownerActivity) {
        this.activity = ownerActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService("input_method");
        if (hasFocus) {
            inputMethodManager.showSoftInput(view, 0);
        } else {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
