/*
 * Lottie load listener that applies a loaded composition to the animation view it was built with.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class LottieSuccessListener implements LottieListener {

    private LottieAnimationView animationView;

    public LottieSuccessListener(LottieAnimationView animationView) {
        // The view must be non-null, because onResult calls it with no check.
        this.animationView = animationView;
    }

    @Override
    public final void onResult(Object result) {
        // The result must be a LottieComposition or the cast throws ClassCastException.
        LottieComposition composition = (LottieComposition) result;
        // Setting the composition on the view is the only step taken on success.
        animationView.setComposition(composition);
    }

}
