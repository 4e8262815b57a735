/*
 * Prepares the error dialog as it appears. It sets the dialog width from a dimension resource,
 * shows the sets button only when the first playlist has more than one set, and gives focus to the
 * next button.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.zendarel.migutv.R;

final class DialogShowListener implements DialogInterface.OnShowListener {
    private VodPlayFragment fragment;

     DialogShowListener(VodPlayFragment fragment, Button setsBtn, Button nextBtn) {
        this.fragment = fragment;

        this.nextBtn = nextBtn;
        this.setsBtn = setsBtn;
    }

    private Button nextBtn;
    private Button setsBtn;

    @Override
    public final void onShow(DialogInterface dialog) {
        WindowManager.LayoutParams params = fragment.errorDialog.getWindow().getAttributes();
        // When no attributes are returned, the width step is skipped and the dialog keeps its own
        // width.
        if (params != null) {
            params.width = fragment.getResources().getDimensionPixelOffset(
                    R.dimen.dimen_260dp_sw_320_dp);
            fragment.errorDialog.getWindow().setAttributes(params);
        }
        // The sets button stays hidden unless detail info exists, reports sets and its first
        // playlist holds at least two; a single set leaves nothing to choose.
        if (fragment.videoDetailInfo != null && fragment.videoDetailInfo.hasVideoSets()
                && fragment.videoDetailInfo.playlist.get(0).sets.size() > 1) {
            setsBtn.setVisibility(View.VISIBLE);
        } else {
            setsBtn.setVisibility(View.GONE);
        }
        // Focus goes to the next button, so a remote's select key acts on it first.
        nextBtn.requestFocus();
    }
}
