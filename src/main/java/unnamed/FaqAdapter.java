/*
 * Shows feedback question categories (FeedbackActivity.FaqType) by filling in
 * FeedbackReasonAdapter's hooks for creating the view holder, binding an item and reacting to
 * focus. Each row shows one name, chosen by MainApp.langId. Each row plays one animation when it
 * gains focus and another when it loses it.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.FeedbackActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.List;

/**
 * @ClassName FaqAdapter
 * @Description 反馈问题类别数据适配类
 */
public final class FaqAdapter extends FeedbackReasonAdapter {

    public static final class FaqViewHolder extends RecyclerView.ViewHolder {

        TextView reasonText;

        public FaqViewHolder(View itemView) {
            super(itemView);

            reasonText = (TextView) itemView.findViewById(R.id.tv_reason);
        }
    }

    public FaqAdapter(Context context, List<FeedbackActivity.FaqType> items) {
        super(context, items);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(final View view) {
        return new FaqViewHolder(view);
    }

    @Override
    protected void bindItem(final RecyclerView.ViewHolder itemHolder, int position, Object item) {
        FaqViewHolder holder = (FaqViewHolder) itemHolder;
        FeedbackActivity.FaqType faqType = (FeedbackActivity.FaqType) item;

        // The holder is tagged on every bind, so anything reading the item view's tag gets the
        // holder bound to it now.
        holder.itemView.setTag(holder);
        // A langId of 3 selects getEngName; any other value shows getItemName.
        if (MainApp.langId == 3) {
            holder.reasonText.setText(faqType.getEngName());
        } else {
            holder.reasonText.setText(faqType.getItemName());
        }
    }

    @Override
    protected void applyFocusState(View itemView, boolean focused) {
        Animation anim;
        // context is inherited from FeedbackReasonAdapter. The animation is loaded again on every
        // focus change, and startAnimation replaces any animation still running on the view.
        if (focused) {
            anim = AnimationUtils.loadAnimation(context, R.anim.twowayview_item_anim_get_focus);
        } else {
            anim = AnimationUtils.loadAnimation(context, R.anim.twowayview_item_anim_lose_focus);
        }
        itemView.startAnimation(anim);
    }
}
