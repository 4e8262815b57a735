package unnamed;

import android.content.Context;
import android.media.ViviTV.biz.VideoDetailBiz;
import android.media.ViviTV.model.VideoDetailInfo;
import android.os.AsyncTask;
import android.widget.TextView;

import com.zendarel.migutv.R;

/**
 * The favourite toggle of the details screens: asks the server whether the video is a favourite,
 * then removes or adds it, toasts the outcome and labels the button with the next action.
 */
public final class LoadDramaCountTask extends AsyncTask<Void, Void, Integer> {
    private final Context context;
    private final VideoDetailInfo info;
    private final CustomToast toast;
    private final TextView button;

    public LoadDramaCountTask(Context context, VideoDetailInfo info, CustomToast toast, TextView button) {
        this.context = context;
        this.info = info;
        this.toast = toast;
        this.button = button;
    }

    /** 1 added, 2 removed, 0 failed. */
    @Override
    protected Integer doInBackground(Void... params) {
        // The current state is checked first, so one button both adds and removes. A failed add or
        // remove gives 0.
        if (VideoDetailBiz.queryFavStatus(info)) {
            return VideoDetailBiz.delFav(info) ? 2 : 0;
        }
        return VideoDetailBiz.addFav(info) ? 1 : 0;
    }

    @Override
    protected void onPostExecute(Integer result) {
        // On failure the button text is not touched, so it still offers the same action.
        if (result == 0) {
            toast.setIcon(R.drawable.toast_err);
            toast.setText(R.string.network_error_load);
        } else {
            toast.setIcon(R.drawable.toast_smile);
            toast.setText(result == 1 ? R.string.add_collect_success : R.string.add_collect_concel);
            // After an add the button offers removal, and after a removal it offers adding again.
            button.setText(result == 1 ? R.string.details_cancel_fav : R.string.details_add_fav);
        }
        toast.show();
    }
}
