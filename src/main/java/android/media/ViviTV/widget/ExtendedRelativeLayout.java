/*
 * A RelativeLayout that offers every key event first to an optional KeyEventDispatcher through
 * onKeyEvent. The normal RelativeLayout dispatch runs only when none is set or it returns false,
 * so a screen can catch D-pad keys for the whole subtree.
 */
package android.media.ViviTV.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

/** RelativeLayout that first offers key events to its KeyEventDispatcher. */
public class ExtendedRelativeLayout extends RelativeLayout {

    public interface KeyEventDispatcher {
        /** @return true when the event was consumed. */
        boolean onKeyEvent(KeyEvent event);
    }

    private KeyEventDispatcher keyEventDispatcher;

    public ExtendedRelativeLayout(Context context) {
        super(context);
    }

    public ExtendedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyEventDispatcher(KeyEventDispatcher dispatcher) {
        this.keyEventDispatcher = dispatcher;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A true result ends dispatch here, before any child sees the key. A null dispatcher means
        // ordinary RelativeLayout behavior.
        if (keyEventDispatcher != null && keyEventDispatcher.onKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
