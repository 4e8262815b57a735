/*
 * Builds a loading dialog in code: a frame holding a centred spinner and a hidden Lottie view,
 * shown on a transparent window. The spinner shows by default. Setting an animation asset swaps
 * the two and starts the animation looping. setAnimation and setAnimationFile only forward to
 * setAnimationAsset.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.airbnb.lottie.LottieAnimationView;

/** Loading dialog: a spinner, or a looping Lottie animation from the assets. */
public class LottieLoadingDialog extends Dialog {

    private final ProgressBar progressBar;
    private final LottieAnimationView animationView;

    public LottieLoadingDialog(Context context) {
        super(context);
        FrameLayout root = new FrameLayout(context);
        progressBar = new ProgressBar(context);
        animationView = new LottieAnimationView(context);
        // A repeat count of -1 means the animation loops until stopped.
        animationView.setRepeatCount(-1);
        animationView.setVisibility(View.GONE);
        // 120 dp turned into pixels. For example, a density of 2.0 gives 240 px, and the cast
        // drops any fraction.
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        // -2 is wrap_content for both width and height.
        root.addView(progressBar, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        root.addView(animationView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        setContentView(root);
        if (getWindow() != null) {
            // A transparent background means only the spinner or animation shows, without the
            // default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Plays the Lottie file assetName (in assets/) in place of the spinner. */
    public void setAnimationAsset(String assetName) {
        // A later call replaces the current animation and starts the new one; the spinner stays
        // hidden from then on.
        animationView.setAnimation(assetName);
        animationView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        animationView.playAnimation();
    }

    public void setAnimation(String assetName) {
        setAnimationAsset(assetName);
    }

    public void setAnimationFile(String assetName) {
        setAnimationAsset(assetName);
    }
}
