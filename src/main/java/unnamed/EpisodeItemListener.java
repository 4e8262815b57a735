/*
 * Gives focus feedback on the episode list and starts playback on click. The selected item grows
 * to 110% scale, the item losing selection returns to 100%, and a click hands the item's view
 * holder to the fragment.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

final class EpisodeItemListener implements TvRecyclerView.OnItemListener {
    private VideoIntroductionFragmentV2 fragment;

    EpisodeItemListener(VideoIntroductionFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        ViewCompat.animate(itemView).scaleX(1f).scaleY(1f).translationZ(1f).start();
    }

    @Override
    public final void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        ViewCompat.animate(itemView).scaleX(1.1f).scaleY(1.1f).translationZ(1f).start();
    }

    @Override
    public final void onItemClick(TvRecyclerView parent, View itemView, int position) {
        // 点击剧集后开始播放
        if (itemView.getTag() instanceof VideoSetAdapter.EpisodeViewHolder) {
            VideoSetAdapter.EpisodeViewHolder episodeHolder = (VideoSetAdapter.EpisodeViewHolder) itemView.getTag();
            fragment.onEpisodeSelected(episodeHolder);
        }
    }
}
