/*
 * Animates a focused view up to 1.3 times its size and back to normal size when it loses focus;
 * UgcVideoAdapter installs it on each row's heart view.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.view.View;

final class FocusScaleListener implements View.OnFocusChangeListener {
    FocusScaleListener(final UgcVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ViewPropertyAnimatorCompat animator;
        if (hasFocus) {
            animator = ViewCompat.animate(v).scaleX(1.3f).scaleY(1.3f);
        } else {
            animator = ViewCompat.animate(v).scaleX(1f).scaleY(1f);
        }
        // The Z translation is set to 1 in both cases, so only the scale differs between focused
        // and unfocused.
        animator.translationZ(1f).start();
    }

    private UgcVideoAdapter adapter = null;
}
