// Stand-in for leanback's DetailsParallaxDrawable (no registry serves leanback for the support library): the cover image over a bottom colour.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class ParallaxBackgroundDrawable extends LayerDrawable {
    private final Drawable cover;

    /**
     * Ignores parallax and target, so the cover never moves.
     */
    public ParallaxBackgroundDrawable(Context context, Object parallax, Drawable coverDrawable, Drawable bottomDrawable,
                                      ParallaxTargetBase.PropertyTarget coverTarget) {
        super(new Drawable[]{bottomDrawable, coverDrawable});
        cover = coverDrawable;
    }

    public Drawable getCoverDrawable() {
        return cover;
    }
}
