// Stand-in for the TwoWayView fork's ItemClickSupport (served by no registry): reports item clicks (touch or D-pad) and item down/up/cancel touches.
package org.lucasr.twowayview;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position, long id);
    }

    public interface OnItemTouchObserver {
        void onItemDown(RecyclerView parent, View view, int position, long id);

        void onItemUp(RecyclerView parent, View view, int position, long id);

        void onItemTouchCancel(RecyclerView parent);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener clickListener;
    private OnItemTouchObserver touchObserver;
    private View downView;

    private ItemClickSupport(final RecyclerView rv) {
        recyclerView = rv;
        rv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // This replaces any click listener the item view already had; the library detects
                // taps by intercepting touches and leaves the items' own listeners in place.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = recyclerView.getChildAdapterPosition(v);
                        if (clickListener != null && position != RecyclerView.NO_POSITION) {
                            clickListener.onItemClick(recyclerView, v, position, recyclerView.getChildItemId(v));
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        rv.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView parent, MotionEvent e) {
                if (touchObserver == null) {
                    return false;
                }
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downView = parent.findChildViewUnder(e.getX(), e.getY());
                        if (downView != null) {
                            touchObserver.onItemDown(parent, downView, parent.getChildAdapterPosition(downView), parent.getChildItemId(downView));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (downView != null) {
                            touchObserver.onItemUp(parent, downView, parent.getChildAdapterPosition(downView), parent.getChildItemId(downView));
                            downView = null;
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        if (downView != null) {
                            touchObserver.onItemTouchCancel(parent);
                            downView = null;
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Each call makes a new instance that adds its own listeners; the library's addTo reuses the
     * instance kept in the RecyclerView's tag.
     */
    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemDownListener(OnItemTouchObserver observer) {
        touchObserver = observer;
    }
}
