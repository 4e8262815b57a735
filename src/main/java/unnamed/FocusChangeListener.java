package unnamed;

import android.media.ViviTV.activity.GooglePlayPayActivity;
import android.view.View;

/**
 * Focus effect of the old pay screen's FAQ link: grows it while focused.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    private GooglePlayPayActivity activity;

    public FocusChangeListener(GooglePlayPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // 1.1 on focus and back to 1.0 on loss, animated over 150 ms.
        float scale = hasFocus ? 1.1f : 1.0f;
        view.animate().scaleX(scale).scaleY(scale).setDuration(150).start();
    }
}
