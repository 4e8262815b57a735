/*
 * A RecyclerView fixed to a horizontal, non-reversed LinearLayoutManager by every constructor. Key
 * events go first to an optional KeyEventListener, which can consume them. After the normal
 * child-focus handling, an optional Listener is told which item view now holds focus and its
 * adapter position.
 */
package android.media.ViviTV.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

/**
 * A one-row RecyclerView: its KeyEventListener sees key events first, its Listener hears which
 * item takes the focus.
 */
public class HorizontalRecyclerView extends RecyclerView {

    public interface KeyEventListener {
        /** @return true when the event was consumed. */
        boolean onKeyEvent(KeyEvent event);
    }

    public interface Listener {
        void onItemSelected(View itemView, int position);
    }

    private KeyEventListener keyEventListener;
    private Listener listener;

    public HorizontalRecyclerView(Context context) {
        // The shorter constructors chain down to the three-argument one, so the horizontal layout
        // manager is set whichever constructor inflation uses.
        this(context, null);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setKeyEventListener(KeyEventListener keyEventListener) {
        this.keyEventListener = keyEventListener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A true result from the listener stops the event before RecyclerView scrolls or moves
        // focus. A null listener means default handling.
        if (keyEventListener != null && keyEventListener.onKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (listener != null) {
            // Runs after super, so the focus change has already been handled. The position can be
            // NO_POSITION (-1) when the adapter no longer knows the child, and the listener should
            // allow for that.
            listener.onItemSelected(child, getChildAdapterPosition(child));
        }
    }
}
