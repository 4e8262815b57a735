/*
 * Gives the close dialog's buttons a focus highlight. On focus gain the background becomes
 * button_foucs_color, and on loss it becomes button_color, both resolved through the dialog's
 * stored context. The listener is set on both buttons, so only the focused one shows the
 * highlight.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zendarel.migutv.R;

final class FocusColorListener implements View.OnFocusChangeListener {
    private CloseDialog dialog;

    FocusColorListener(CloseDialog dialog) {
        this.dialog = dialog;
    }

    public final void onFocusChange(View v, boolean hasFocus) {
        Context context;
        int colorRes;
        if (hasFocus) {
            context = dialog.context;
            colorRes = R.color.button_foucs_color;
        } else {
            context = dialog.context;
            colorRes = R.color.button_color;
        }
        v.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }
}
