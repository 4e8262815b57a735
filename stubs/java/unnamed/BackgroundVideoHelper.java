// Stand-in for leanback's DetailsBackgroundVideoHelper (no registry serves leanback for the support library): no video plays behind a details screen here.
package unnamed;

import android.graphics.drawable.Drawable;

public class BackgroundVideoHelper {
    public BackgroundVideoHelper(Object playbackGlue, Object parallax, Drawable coverDrawable) {
    }
}
