/*
 * Home row that lists the user's favorite videos, built on ViewHolderHorizontalLoad.
 * FavoriteListLoader fetches pages through VideoDetailBiz.queryFavList, stores the page counters
 * on the outer holder and adds each page to the shared favorites list, which it returns whole.
 * hasMore becomes false once the current page equals the max page, and canLoad reports it. A
 * receiver listens for the favorite-changed broadcast.
 */
package android.media.ViviTV.viewholders;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.biz.VideoDetailBiz;
import android.media.ViviTV.model.VideoInfo;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BroadcastActions;
import unnamed.DataListAdapter;
import unnamed.FavoriteReceiver;
import unnamed.VideoInfoCardAdapter;

public class ViewHolderFavorite extends ViewHolderHorizontalLoad {

    /**
     * Page counters copied from the latest query result; they stay unchanged when a query returns
     * null.
     */
    private int  maxPage    = 1;
    private int  currentPage = 0;
    private boolean hasMore = true;

    /**
     * Results from all pages loaded so far; it is cleared when page 1 arrives.
     */
    public  List<VideoInfo> favorites   = new ArrayList<>();

    private BroadcastReceiver favReceiver = new FavoriteReceiver(this);

    public ViewHolderFavorite(View itemView) {
        super(itemView);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastActions.getFavoriteChangedAction(itemView.getContext()));
        try {
            // Registering now makes the receiver live before the first attach.
            // registerWhileAttached then unregisters and registers it again on each attach and
            // drops it on detach.
            LocalBroadcastManager.getInstance(itemView.getContext()).registerReceiver(favReceiver, intentFilter);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        registerWhileAttached(favReceiver, intentFilter);
    }

    /**
     * Static setter used by the inner loader; it returns the value it was given.
     */
    public static boolean setHasMore(ViewHolderFavorite favorite, boolean hasMore) {
        favorite.hasMore = hasMore;
        return hasMore;
    }

    @Override
    public boolean canLoad() {
        return hasMore;
    }

    @Override
    public void onItemClick(int position, Object item) {
        VideoInfo videoInfo = (VideoInfo) item;
        // If the context is not an Activity, a click does nothing.
        Activity activity = itemView.getContext() instanceof Activity ? (Activity) itemView.getContext() : null;
        if (activity != null) {
            VideoDetailsFragmentActivity.startDetails(activity, videoInfo.id);
        }
    }

    @Override
    public void prepareAdapter() {
        // doBindView calls this after attaching a new adapter and before the first load, so a
        // rebound row can load again.
        hasMore = true;
    }

    @Override
    public DataListAdapter<VideoInfoCardAdapter.CardViewHolder, VideoInfo> createAdapter() {
        return new FavoriteListLoader(itemView.getContext(), new ArrayList<VideoInfo>());
    }

    @Override
    public int getEmptyTextRes() {
        return  R.string.my_collection_no;
    }

    final class FavoriteListLoader extends VideoInfoCardAdapter {

        public FavoriteListLoader(Context context, List<VideoInfo> data) {
            super(context, data);
            clearOnLoad = true;
        }

        @Override
        public List<VideoInfo> fetchPage(int pageNum) {
            // A null result returns null and leaves the counters and hasMore as they were.
            VideoDetailBiz.FavResult favResult = VideoDetailBiz.queryFavList(pageNum);
            if (favResult == null) {
                return null;
            }
            currentPage = favResult.getPunpage();
            maxPage = favResult.getMaxpage();
            pageSize = favResult.getZurpage();
            // For example, page 3 of 3 sets hasMore to false, and page 1 of 3 sets it to true.
            if (currentPage == maxPage) {
                setHasMore(ViewHolderFavorite.this, false);
            } else {
                setHasMore(ViewHolderFavorite.this, true);
            }
            // Page 1 resets the accumulated list, even when it comes back empty; another empty
            // page leaves it untouched.
            if (currentPage == 1) {
                favorites.clear();
            }
            if (favResult.getVideo() != null && favResult.getVideo().size() > 0) {
                if (favResult.getVideo() != null && favResult.getVideo().size() > 0) {
                    for (VideoInfo info : favResult.getVideo()) {
                        // Uses the big image as the card image when the result has one.
                        if (!TextUtils.isEmpty(info.getImgBig())) {
                            info.setImg(info.getImgBig());
                        }
                    }
                }
                favorites.addAll(favResult.getVideo());
            }
            // Returns the shared accumulated list, not only the page just fetched.
            return favorites;
        }
    }

}
