/*
 * Handles the VIP purchase dialog: either button opens GooglePlayPayActivityV2. The id passed as
 * movieID is rightDesc, or the movie id as text when rightDesc is empty; for example, "" and 42
 * give "42".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.activity.GooglePlayPayActivityV2;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

final class GooglePlayBuyCallback implements BuyVipDialog.DialogActionListener {

    private String rightDesc;
    private long movieId;
    private Context context;

    GooglePlayBuyCallback(final String rightDesc, final long movieId, final Context context) {
        this.rightDesc = rightDesc;
        this.movieId = movieId;
        this.context = context;
    }

    /**
     * Cancel still leads to the purchase screen, only without the direct-subscription flag that
     * the OK button adds.
     */
    @Override
    public final void onCancelButtonClicked(AlertDialog dialog) {
        dialog.dismiss();
        String id = TextUtils.isEmpty(rightDesc) ? String.valueOf(movieId) : rightDesc;
        Intent intent = new Intent();
        intent.setClass(context, GooglePlayPayActivityV2.class);
        intent.putExtra("movieID", id);
        context.startActivity(intent);
    }

    @Override
    public final void onOkButtonClicked(AlertDialog dialog) {
        dialog.dismiss();
        String id = TextUtils.isEmpty(rightDesc) ? String.valueOf(movieId) : rightDesc;
        Intent intent = new Intent();
        intent.setClass(context, GooglePlayPayActivityV2.class);
        intent.putExtra("movieID", id);
        intent.putExtra("extra_isDirectSub", true);
        context.startActivity(intent);
    }
}
