/*
 * Reacts to a successful praise for one video: it pops the clicked heart view and raises the shown
 * praise count by one. PraiseClickListener creates one per click, passing the view, bean and
 * holder it read from the view's tags.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.media.ViviTV.model.UGCVideoListBean;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

final class PraiseAnimationCallback implements UgcVideoAdapter.PraiseCallback {
    PraiseAnimationCallback(final PraiseClickListener parent, final View view,
                            final UGCVideoListBean.VideoBean bean,
                            final UgcVideoAdapter.VideoViewHolder holder) {
        this.parent = parent;
        this.view = view;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public final void onPraiseSuccess() {
        AnimatorSet set = new AnimatorSet();
        // The scale rises to 1.5 and settles at 1.3 over 750 ms, the same size FocusScaleListener
        // gives the focused heart.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.5f, 1.3f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.5f, 1.3f);
        set.setDuration(750);
        set.setInterpolator(new DecelerateInterpolator());
        set.play(animator1).with(animator2);
        set.start();
        // The count is a numeric string: "41" becomes "42", while a non-numeric value makes
        // parseLong throw before the text is updated.
        bean.setPraiseCount(String.valueOf(Long.parseLong(bean.getPraiseCount()) + 1));
        holder.praiseCountView.setText(bean.getPraiseCount());
    }

    private PraiseClickListener parent = null;
    private View view = null;
    private UGCVideoListBean.VideoBean bean = null;
    private UgcVideoAdapter.VideoViewHolder holder = null;
}
