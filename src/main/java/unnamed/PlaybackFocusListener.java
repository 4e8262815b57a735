/*
 * Focus handler for one ContinuousPlaybackAdapter row. It swaps the row between its idle and
 * focused look according to the adapter's layoutType, and keeps the adapter's focused flag and
 * focusedIndex current. Gaining focus also reports the row's video and position to focusListener
 * when one is set.
 */
package unnamed;

import android.media.ViviTV.model.LookVideoBean;
import android.view.View;

final class PlaybackFocusListener implements View.OnFocusChangeListener {
    private ContinuousPlaybackAdapter outer;
    private int position;
    private LookVideoBean.VideoBean video;
    private ContinuousPlaybackAdapter.PlaybackViewHolder holder;

    PlaybackFocusListener(ContinuousPlaybackAdapter adapter, ContinuousPlaybackAdapter.PlaybackViewHolder holder,
                          int position, LookVideoBean.VideoBean video) {
        this.outer = adapter;
        this.holder = holder;
        this.position = position;
        this.video = video;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // 在有焦点时，显示波动效果
            if (outer.layoutType == 1) {
                holder.waveView.setVisibility(View.VISIBLE);
            } else if (outer.layoutType == 2) {
                holder.timeText.setVisibility(View.GONE);
                holder.waveViewV2.setVisibility(View.VISIBLE);
            }
            outer.focused = true;
            outer.focusedIndex = position;
            if (outer.focusListener != null) {
                outer.focusListener.onItemFocus(video, position);
            }
        } else {
            // 在没有焦点时，隐藏波动效果
            if (outer.layoutType == 1) {
                holder.waveView.setVisibility(View.INVISIBLE);
            } else if (outer.layoutType == 2) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.waveViewV2.setVisibility(View.GONE);
            }
            // Losing focus clears focused but keeps focusedIndex, so the adapter still knows the
            // last focused row.
            outer.focused = false;
        }
    }
}
