/*
 * A FilterLayout with no behavior of its own. Its three constructors pass straight through, so
 * this screen's filter bar works exactly like the parent's.
 */
package android.media.view;

import android.content.Context;
import android.util.AttributeSet;

/** The filter bar of the TV category screen. */
public class TVFilterLayout extends FilterLayout {

    public TVFilterLayout(Context context) {
        super(context);
    }

    public TVFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TVFilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
