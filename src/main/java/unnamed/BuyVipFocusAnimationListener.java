package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

import com.zendarel.migutv.R;

/**
 * On focus, sets the highlight background, scales to 105% and lifts the view. On blur, clears the
 * background and restores scale and elevation.
 */
final class BuyVipFocusAnimationListener implements android.view.View.OnFocusChangeListener {

    /**
     * Called when the focus state of a view has changed.
     *
     * @param v        The view whose state has changed.
     * @param hasFocus The new focus state of v.
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            v.setBackgroundResource(R.drawable.dialog_buy_btn_bg);
            // The 1.05f scale gives the 105% size. A translationZ of 1 draws the enlarged view
            // above its neighbours.
            ViewCompat.animate(v).scaleX(1.05f).scaleY(1.05f).translationZ(1).start();
        } else {
            // Resource id 0 removes the background entirely.
            v.setBackgroundResource(0);
            // These are the exact values set on focus, so repeated focus changes never accumulate
            // scale or lift.
            ViewCompat.animate(v).scaleX(1).scaleY(1).translationZ(0).start();
        }
    }
}
