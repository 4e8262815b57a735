/*
 * A LinearLayout that offers every key event first to an optional KeyEventDispatcher. The normal
 * LinearLayout dispatch runs only when no dispatcher is set or the dispatcher returns false, so a
 * screen can take D-pad keys for the whole subtree without subclassing it.
 */
package android.media.ViviTV.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

/** LinearLayout that first offers key events to its KeyEventDispatcher. */
public class ExtendedLinearLayout extends LinearLayout {

    public interface KeyEventDispatcher {
        /** @return true when the event was consumed. */
        boolean dispatchKeyEvent(KeyEvent event);
    }

    private KeyEventDispatcher keyEventDispatcher;

    public ExtendedLinearLayout(Context context) {
        super(context);
    }

    public ExtendedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyEventDispatcher(KeyEventDispatcher dispatcher) {
        this.keyEventDispatcher = dispatcher;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A true result stops the event here, so no child sees it. A null dispatcher leaves plain
        // LinearLayout behavior.
        if (keyEventDispatcher != null && keyEventDispatcher.dispatchKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
