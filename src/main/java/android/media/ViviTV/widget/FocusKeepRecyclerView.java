/*
 * A RecyclerView that records which direct child took focus last, in requestChildFocus, and the
 * adapter position of that child. addFocusables uses the record to send returning focus back to
 * that child. focusSearch can refuse to let focus leave the list left/right or up/down, and then
 * keeps it on the current view. A window-wide focus watcher is registered only while the view is
 * attached. It compares the old and new focus against this view's subtree and calls the lost or
 * gain listener when focus crosses the border.
 */
package android.media.ViviTV.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * RecyclerView for the D-pad: focus coming back enters the item that had it last, focus may be
 * kept from leaving sideways or up/down, and listeners hear when the list loses or gains focus.
 */
public class FocusKeepRecyclerView extends RecyclerView {

    public interface FocusLostListener {
        void onFocusLost(View lastFocusedChild, int position);
    }

    public interface GainFocusListener {
        void onFocusGain(View lastFocused, View currentFocus);
    }

    /** Short name of FocusLostListener. */
    public interface b extends FocusLostListener {
    }

    /** Short name of GainFocusListener. */
    public interface a extends GainFocusListener {
    }

    /**
     * Both flags default to true, so focus may leave in every direction until a setter turns one
     * off.
     */
    private boolean canFocusOutVertical = true;
    private boolean canFocusOutHorizontal = true;
    private FocusLostListener focusLostListener;
    private GainFocusListener gainFocusListener;
    private View lastFocusedView;
    /**
     * Stays NO_POSITION (-1) until a child first takes focus, and can be -1 later if the adapter
     * no longer knows the child's position.
     */
    private int lastFocusedPosition = NO_POSITION;

    private final ViewTreeObserver.OnGlobalFocusChangeListener focusWatcher =
            new ViewTreeObserver.OnGlobalFocusChangeListener() {
                @Override
                public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                    // Example: focus moves from the item at position 3 to a button outside the
                    // list. wasIn is true and isIn is false, so onFocusLost(that item, 3) runs.
                    // Moves that stay inside or stay outside call neither listener.
                    boolean wasIn = isInside(oldFocus);
                    boolean isIn = isInside(newFocus);
                    if (wasIn && !isIn) {
                        if (focusLostListener != null) {
                            focusLostListener.onFocusLost(lastFocusedView, lastFocusedPosition);
                        }
                    } else if (!wasIn && isIn) {
                        if (gainFocusListener != null) {
                            gainFocusListener.onFocusGain(lastFocusedView, newFocus);
                        }
                    }
                }
            };

    public FocusKeepRecyclerView(Context context) {
        super(context);
    }

    public FocusKeepRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusKeepRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCanFocusOutVertical(boolean canFocusOutVertical) {
        this.canFocusOutVertical = canFocusOutVertical;
    }

    public void setCanFocusOutHorizontal(boolean canFocusOutHorizontal) {
        this.canFocusOutHorizontal = canFocusOutHorizontal;
    }

    public void setFocusLostListener(FocusLostListener listener) {
        this.focusLostListener = listener;
    }

    public void setGainFocusListener(GainFocusListener listener) {
        this.gainFocusListener = listener;
    }

    /**
     * Walks up the parent chain from view. A null view, or a chain that reaches a non-View parent
     * (the view root) without meeting this list, counts as outside.
     */
    private boolean isInside(View view) {
        while (view != null) {
            if (view == this) return true;
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with the removal in onDetachedFromWindow. Without that removal, the window's
        // observer would keep calling focusWatcher and keep this view reachable after it leaves
        // the window.
        getViewTreeObserver().addOnGlobalFocusChangeListener(focusWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalFocusChangeListener(focusWatcher);
        super.onDetachedFromWindow();
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        // child is the direct child that holds the focused view, so lastFocusedView is always an
        // item view, never a view nested inside it.
        lastFocusedView = child;
        lastFocusedPosition = getChildAdapterPosition(child);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // The default search may return a view outside this list, or null. A target that is still
        // inside is always accepted.
        View next = super.focusSearch(focused, direction);
        if (isInside(next)) {
            return next;
        }
        boolean horizontal = direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT;
        boolean vertical = direction == View.FOCUS_UP || direction == View.FOCUS_DOWN;
        // FOCUS_FORWARD and FOCUS_BACKWARD match neither axis, so they always pass through.
        // Returning focused leaves focus where it is. When the way out is allowed, a null next is
        // returned as is.
        if ((horizontal && !canFocusOutHorizontal) || (vertical && !canFocusOutVertical)) {
            return focused;
        }
        return next;
    }

    /** Focus entering from outside goes to the item that had it last, while that is shown. */
    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        // Applies only while the list does not have focus and the remembered view is still a
        // focusable child of this list. Offering just that one view makes the search from outside
        // land on it. In every other case all items are offered as usual.
        if (!hasFocus() && lastFocusedView != null && lastFocusedView.getParent() == this
                && lastFocusedView.isFocusable()) {
            views.add(lastFocusedView);
            return;
        }
        super.addFocusables(views, direction, focusableMode);
    }
}
