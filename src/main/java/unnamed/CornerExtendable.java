/*
 * Contract for holders that can attach an extra view at one of four corners.
 */
package unnamed;

import android.view.View;

public interface CornerExtendable {

    enum Corner {
        LEFT_TOP,
        RIGHT_TOP,
        LEFT_BOTTOM,
        RIGHT_BOTTOM
    }

    void addExtendViewAdCorner(View view, Corner corner);

}
