/*
 * Keeps a ViewHolderFavorite in step with favorite-change broadcasts. On the matching action it
 * marks the holder as having more data. With no positive "delFav" id it reloads everything;
 * otherwise it removes the first item with that id from the holder's favorites list and from the
 * adapter's items at the same index, then refreshes the adapter.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.viewholders.ViewHolderFavorite;
import android.media.ViviTV.viewholders.ViewHolderHorizontalLoad;
import android.util.Log;

/**
 * 监听收藏变化
 */
public final class FavoriteReceiver extends BroadcastReceiver {

    public FavoriteReceiver(ViewHolderFavorite owner) {
        this.favorite = owner;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        Log.i("BroadcastReceiver", "onReceive fav: ");
        // Intents without an action are ignored, so the equals call below never sees a null.
        if (intent.getAction() == null) return;
        if (BroadcastActions.getFavoriteChangedAction(ctx).equals(intent.getAction())) {
            ViewHolderFavorite.setHasMore(favorite, true);
            long id = intent.getLongExtra("delFav", 0);
            // A missing extra defaults to 0, which also leads to a full reload.
            if (id <= 0) {
                favorite.reloadData(true);
            } else {
                for (int i=0;i< favorite.favorites.size(); ++i){
                    if (favorite.favorites.get(i).id==id){
                        favorite.favorites.remove(i);
                        ViewHolderHorizontalLoad holder = favorite;
                        if (holder.adapter != null) {
                            DataListAdapter adapter = holder.adapter;
                            // Relies on both lists having the same order; if the adapter list is
                            // null or too short, it returns with only the favorites entry removed.
                            if (adapter.items == null || i < 0 || i >= adapter.items.size()) {
                                return;
                            }
                            adapter.items.remove(i);
                            adapter.notifyDataSetChanged();
                        }
                        // Stops after the first match, so only one entry with that id is removed.
                        break;
                    }
                }
            }
        }
    }

    private ViewHolderFavorite favorite;

}
