/*
 * Turns a poster click into a selection by passing the bean that onBindViewHolder stored as the
 * poster's tag to the adapter's selectListener.
 */
package unnamed;

import android.media.ViviTV.model.UGCVideoListBean;
import android.view.View;

final class VideoClickListener implements View.OnClickListener {
    VideoClickListener(final UgcVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View v) {
        Object obj = v.getTag();
        UGCVideoListBean.VideoBean bean = (UGCVideoListBean.VideoBean) obj;
        adapter.selectListener.onVideoSelected(bean);
    }

    private UgcVideoAdapter adapter = null;
}
