/*
 * Carries out a home item click after processItemClick's delay. It resolves the item's operation
 * URL, asks HomePageManager for a matching handler, records log step names and lets the handler
 * act on the URL.
 */
package unnamed;

import android.media.ViviTV.model.HomeItemInfo;
import android.media.ViviTV.model.LogViewStep;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zendarel.migutv.R;

final class ItemClickRunnable implements Runnable {
    private BaseHomeItemFragment fragment;
    private HomeItemInfo info;
    private View view;

    ItemClickRunnable(BaseHomeItemFragment fragment, HomeItemInfo info, View view) {
        this.fragment = fragment;
        this.info = info;
        this.view = view;
    }

    @Override
    public final void run() {
        //点击后跳转
        String operation = info.getOperation();
        // An empty operation, or one containing the text null, is replaced by the holder's
        // operation URL when the view carries an ItemViewHolder tag.
        if ((TextUtils.isEmpty(operation) || operation.contains("null")) && view != null) {
            Object tag = view.getTag(R.id.twowayview_view_holder);
            if (tag instanceof ItemViewHolder) {
                ItemViewHolder holder = (ItemViewHolder) tag;
                operation = holder.getOperUrl();
                Log.i("operation", "run: " + operation);
            }
        }
        UrlHandler urlHandler = HomePageManager.getInstance(fragment.getActivity()).getHandler(operation);
        if (urlHandler != null) {
            // Table title is preferred, with the item title as fallback.
            LogViewStep.setSecondBlockName(info.getTableTitle() != null ? info.getTableTitle() : info.getTitle());
            LogViewStep.setRecommendId("");
            urlHandler.setData(info);
            urlHandler.handleUrl(operation);
        }

        // Reset whether or not a handler was found.
        fragment.clickCompleted = true;
    }
}
