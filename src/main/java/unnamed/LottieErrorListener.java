/*
 * Lottie failure listener that rethrows the reported result as the cause of an
 * IllegalStateException.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;

public final class LottieErrorListener implements LottieListener {

    private LottieAnimationView animationView;

    public LottieErrorListener(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public final void onResult(Object result) {
        // The result must be a Throwable; anything else fails this cast with ClassCastException
        // before the exception below is thrown.
        Throwable error = (Throwable) result;
        throw new IllegalStateException("Unable to parse composition", error);
    }

}
