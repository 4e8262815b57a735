/*
 * RecyclerView holder that tracks a focus flag and can attach extra views at the corners of its
 * item. addExtendViewAdCorner picks a placer by the item view's layout type: RelativeLayout,
 * LinearLayout or FrameLayout. It creates one shared instance per placer class on first use and
 * adds the view with wrap-content params. It then records left-top and right-top views so the show
 * and hide methods can toggle their visibility. Subclasses react to focus by overriding
 * handleViewHolderFocusChange, which setHasGotFocus calls only when the flag changes.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ExtendViewHolder extends RecyclerView.ViewHolder implements CornerExtendable {

    public ExtendViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Focus state as last passed to setHasGotFocus; it starts as false.
     */
    private boolean hasGotFocus = false;
    /**
     * Corner views recorded by addExtendViewAdCorner or setExtendLt. They are null until then, and
     * while null the show and hide methods do nothing.
     */
    private View extendLt, extendRt;

    public void setHasGotFocus(boolean hasGotFocus) {
        // A call with the same value returns early, so the hook fires only on a change.
        if (this.hasGotFocus == hasGotFocus) return;
        this.hasGotFocus = hasGotFocus;
        handleViewHolderFocusChange(this.hasGotFocus);
    }

    public boolean isHasGotFocus() {
        return hasGotFocus;
    }

    /**
     * Empty hook, called with the new focus value after it has been stored.
     */
    protected void handleViewHolderFocusChange(boolean hasFocus) {

    }

    public void hideExtendRt() {
        if (extendRt == null) return;
        extendRt.setVisibility(View.GONE);
    }

    public void hideExtendLt() {
        if (extendLt == null) return;
        extendLt.setVisibility(View.GONE);
    }

    public void showExtendRt() {
        if (extendRt == null) return;
        extendRt.setVisibility(View.VISIBLE);
    }

    public void showExtendLt() {
        if (extendLt == null) return;
        extendLt.setVisibility(View.VISIBLE);
    }

    @Override
    public void addExtendViewAdCorner(View view, Corner corner) {
        // If the item view is none of the three layouts, the view is not added, but it is still
        // recorded below, so show and hide still act on it.
        if (itemView instanceof RelativeLayout) {
            // The placer is created on first use and then shared by every holder through the
            // static field.
            if (RelativeCornerPlacer.instance == null)
                RelativeCornerPlacer.instance = new RelativeCornerPlacer();
            RelativeCornerPlacer.instance.placeView(itemView, view, corner);
        } else if (itemView instanceof LinearLayout) {
            if (LinearCornerPlacer.instance == null)
                LinearCornerPlacer.instance = new LinearCornerPlacer();
            LinearCornerPlacer.instance.placeView(itemView, view, corner);
        } else if (itemView instanceof FrameLayout) {
            if (FrameCornerPlacer.instance == null)
                FrameCornerPlacer.instance = new FrameCornerPlacer();
            FrameCornerPlacer.instance.placeView(itemView, view, corner);
        }
        // Only the two top corners are recorded; bottom-corner views are added but cannot be
        // toggled through this holder.
        if (corner == Corner.LEFT_TOP) {
            extendLt = view;
        } else if (corner == Corner.RIGHT_TOP) {
            extendRt = view;
        }
    }

    /**
     * Returns true here; subclasses may override it.
     */
    public boolean isAnimationEnabled() {
        return true;
    }

    public View getExtendLt() {
        return extendLt;
    }

    /**
     * Replaces the recorded left-top view without adding it to any layout.
     */
    public void setExtendLt(View extendLt) {
        this.extendLt = extendLt;
    }

    /**
     * 通用的角标放置类
     */
    static class CornerPlacer {
        /**
         * Does nothing here. Each subclass casts the container to its own layout type, so a placer
         * must only be given a matching container.
         */
        void placeView(View container, View cornerView, Corner corner) {
        }
    }

    // 以下是通用那个类的具体实现相关

    /**
     * 将角标放到 RelativeLayout 里
     */
    static final class RelativeCornerPlacer extends CornerPlacer {
        static RelativeCornerPlacer instance;

        @Override
        final void placeView(View container, View cornerView, Corner corner) {
            RelativeLayout relativeLayout = (RelativeLayout) container;
            // -2 is WRAP_CONTENT for both width and height.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
            // Left-top needs no rule because RelativeLayout places children at the top-left by
            // default; bottom corners also get no rule.
            if (corner == Corner.LEFT_TOP) {

            } else if (corner == Corner.RIGHT_TOP) {
                // Pins the view to the parent's right edge; vertically it stays at the default
                // top.
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            }
            relativeLayout.addView(cornerView, lp);
        }
    }

    /**
     * 将角标放到 LinearLayout 里
     */
    static final class LinearCornerPlacer extends CornerPlacer {
        static LinearCornerPlacer instance;

        @Override
        final void placeView(View container, View cornerView, Corner corner) {
            LinearLayout linearLayout = (LinearLayout) container;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
            if (corner == Corner.LEFT_TOP) {
                // LinearLayout applies a child's gravity only across its orientation. In a
                // vertical layout this sets the horizontal side, and the view is appended after
                // the existing children.
                lp.gravity = Gravity.TOP | Gravity.LEFT;
            } else if (corner == Corner.RIGHT_TOP) {
                lp.gravity = Gravity.TOP | Gravity.RIGHT;
            }
            linearLayout.addView(cornerView, lp);
        }
    }

    /**
     * 将角标放到 FrameLayout 里。
     * 这里其实是一层，需要父 view 为 FrameLayout
     */
    static final class FrameCornerPlacer extends CornerPlacer {
        static FrameCornerPlacer instance;

        @Override
        final void placeView(View container, View cornerView, Corner corner) {
            FrameLayout frameLayout = (FrameLayout) container;
            // FrameLayout applies both axes of gravity, so the view overlays the item's top
            // corner. Bottom corners get no gravity and land at the frame's default top-left.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
            if (corner == Corner.LEFT_TOP) {
                lp.gravity = Gravity.TOP | Gravity.LEFT;
            } else if (corner == Corner.RIGHT_TOP) {
                lp.gravity = Gravity.TOP | Gravity.RIGHT;
            }
            frameLayout.addView(cornerView, lp);
        }
    }

}
