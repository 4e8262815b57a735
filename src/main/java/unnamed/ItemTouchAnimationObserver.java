/*
 * Plays a press animation on a touched list item and a release animation when the touch ends or is
 * cancelled. onItemDown stores the view and decides whether animation is on; onItemUp and
 * onItemTouchCancel reuse that stored view and flag.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zendarel.migutv.R;

import org.lucasr.twowayview.ItemClickSupport;

final class ItemTouchAnimationObserver implements ItemClickSupport.OnItemTouchObserver {
    private View itemView;
    private BaseHomeItemFragment fragment;
    private boolean animationEnabled;

    ItemTouchAnimationObserver(BaseHomeItemFragment fragment) {
        this.fragment = fragment;
        animationEnabled = false;
    }

    /**
     * Animates the view stored by the last onItemDown, not the child passed to onItemUp, so the
     * release matches the pressed view.
     */
    private final void playUpAnimation() {
        if (itemView != null && animationEnabled) {
            Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.twowayview_item_anim_item_up);
            itemView.startAnimation(animation);
        }
    }

    @Override
    public final void onItemDown(RecyclerView parent, View itemView, int position, long id) {

        this.itemView = itemView;
        Object obj = itemView.getTag(R.id.twowayview_inner_view_holder);
        ExtendViewHolder holder;
        if (obj instanceof ExtendViewHolder) {
            holder = (ExtendViewHolder) obj;
        } else {
            holder = null;
        }

        // Items without an ExtendViewHolder tag animate; a holder that disables animation also
        // suppresses the later up animation.
        animationEnabled = holder == null ? true : holder.isAnimationEnabled();
        if (!animationEnabled) {
            return;
        }
        itemView.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.twowayview_item_anim_item_down));
    }

    @Override
    public final void onItemTouchCancel(RecyclerView recyclerView) {
        playUpAnimation();
    }

    @Override
    public final void onItemUp(RecyclerView recyclerView, View child, int position, long id) {
        playUpAnimation();
    }
}
