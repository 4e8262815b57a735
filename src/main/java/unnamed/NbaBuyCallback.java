/*
 * Handles the buy dialog for a stream purchase: either button opens GooglePlayPayActivityV2 with
 * view type 1. Cancel passes only the movie id, as a long extra_resourceId; OK adds the movieID
 * string, the direct-purchase flag and a product id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.activity.GooglePlayPayActivityV2;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

final class NbaBuyCallback implements BuyVipDialog.DialogActionListener {

    private String rightDesc;
    private long movieId;
    private Context context;
    private boolean isMonthNbaProduct;

    NbaBuyCallback(final String rightDesc, final long movieId, final Context context, boolean isMonthNbaProduct) {
        this.rightDesc = rightDesc;
        this.movieId = movieId;
        this.context = context;
        this.isMonthNbaProduct = isMonthNbaProduct;
    }

    @Override
    public final void onCancelButtonClicked(AlertDialog dialog) {
        dialog.dismiss();

        Intent intent = new Intent();
        intent.setClass(context, GooglePlayPayActivityV2.class);
        intent.putExtra("extra_resourceId", movieId);
        intent.putExtra("extra_viewType", 1);
        context.startActivity(intent);
    }

    @Override
    public final void onOkButtonClicked(AlertDialog dialog) {
        dialog.dismiss();
        // movieID is rightDesc, or the movie id as text when rightDesc is empty; extra_resourceId
        // stays the long movie id either way.
        String id = TextUtils.isEmpty(rightDesc) ? String.valueOf(movieId) : rightDesc;
        Intent intent = new Intent();
        intent.setClass(context, GooglePlayPayActivityV2.class);
        intent.putExtra("movieID", id);
        intent.putExtra("extra_resourceId", movieId);
        intent.putExtra("extra_viewType", 1);
        intent.putExtra("extra_isDirectNBA", true);
        // The monthly product id is chosen when CVideoAuthTask matched rightDesc to its monthly
        // value; otherwise the per-game id is used.
        intent.putExtra("extra_DirectBuyGpId", isMonthNbaProduct ? "nba_hongkong_onemonth" : "nba_hongkong_onegame");
        context.startActivity(intent);
    }
}
