/*
 * Forwards a video item click from SearchVideoAdapter to SearchActivity.doOnItemClick. Only the
 * position is passed on; the VideoInfo supplied by the adapter is not used here.
 */
package unnamed;

import android.media.ViviTV.activity.SearchActivity;
import android.media.ViviTV.model.VideoInfo;

import com.zendarel.migutv.adapters.SearchVideoAdapter;

public final class SearchVideoItemClickListener implements SearchVideoAdapter.IVideoItemClickListener {
    private SearchActivity activity;

    public SearchVideoItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override // com.zendarel.migutv.adapters.SearchVideoAdapter.IVideoItemClickListener
    public final void doOnVideoInfoClick(int position, VideoInfo videoInfo) {
        SearchActivity.doOnItemClick(this.activity, position);
    }
}
