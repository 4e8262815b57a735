// Stand-in for APNG4Android's APNGDrawable (served by no registry): shows the animated PNG's first frame; the later frames are not played.
package unnamed;

import android.graphics.drawable.BitmapDrawable;

public class ApngDrawable extends BitmapDrawable {
    private int loopCount;

    public ApngDrawable(ApngSource source) {
        super(source.context.getResources(), source.decodeFirstFrame());
    }

    /** -1 loops forever. */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }
}
