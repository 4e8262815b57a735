package unnamed;

import android.support.asynclayoutinflater.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Hands a loaded result to the animation view as its composition.
 */
public final class LottieSuccessListener implements ResultCallback {

    private LottieAnimationView animationView;

    public LottieSuccessListener(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public final void onResult(Object result) {
        // The result must be of this R type or the cast throws ClassCastException.
        R composition = (R) result;
        animationView.setComposition$3d6ec724(composition);
    }

}
