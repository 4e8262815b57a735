/*
 * Animates a view to 110 percent scale when it gains focus and back to normal when it loses focus,
 * setting translationZ to 1 in both cases.
 */
package unnamed;

import android.media.ViviTV.activity.FQActivity;
import android.support.v4.view.ViewCompat;
import android.view.View;

public final class ScaleOnFocusListener implements View.OnFocusChangeListener {
    private FQActivity activity;

    public ScaleOnFocusListener(FQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        (hasFocus ? ViewCompat.animate(view).scaleX(1.1f).scaleY(1.1f) : ViewCompat.animate(view).scaleX(1.0f).scaleY(1.0f))
                .translationZ(1f).start();
    }
}
