// Stand-in for leanback's DetailsFragmentBackgroundController (no registry serves leanback for the support library), with the fields its decompiled callers set directly.
package unnamed;

import android.graphics.Bitmap;

public class DetailsBackgroundHelper {
    public final DetailsFragmentBase fragment;
    public Bitmap coverBitmap;
    public ParallaxBackgroundDrawable parallaxDrawable;
    public BackgroundVideoHelper videoHelper;

    public DetailsBackgroundHelper(DetailsFragmentBase fragment) {
        this.fragment = fragment;
    }
}
