/*
 * Handles a click on a heart view by reading the bean and holder that onBindViewHolder stored
 * under tag_bean and tag_holder, then asking the adapter's praiseRequester to praise that video
 * with a PraiseAnimationCallback for the result.
 */
package unnamed;

import android.media.ViviTV.model.UGCVideoListBean;
import android.view.View;

import com.zendarel.migutv.R;

final class PraiseClickListener implements View.OnClickListener {
    PraiseClickListener(final UgcVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View v) {
        UgcVideoAdapter.VideoViewHolder holder = (UgcVideoAdapter.VideoViewHolder) v.getTag(R.id.tag_holder);
        UGCVideoListBean.VideoBean bean = (UGCVideoListBean.VideoBean) v.getTag(R.id.tag_bean);
        // praiseRequester is read at click time with no null check, so it has to be assigned
        // before a heart is clicked.
        adapter.praiseRequester.requestPraise(bean.getId(), bean.getTitle(), new PraiseAnimationCallback(this, v, bean, holder));
    }

    private UgcVideoAdapter adapter = null;
}
