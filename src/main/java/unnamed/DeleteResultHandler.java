/*
 * Receives progress codes from FileDeleteTask and rewrites the fragment's picture hint: 291 when
 * deletion starts, 564 when it ends.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zendarel.migutv.R;

final class DeleteResultHandler extends Handler {
    private ClearCacheFragment fragment;

    DeleteResultHandler(ClearCacheFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs on the handler's looper, so the TextView is touched there rather than on the
        // executor thread. Any other code is ignored.
        switch (msg.what) {
            case 291:
                this.fragment.picHintView.setText(this.fragment.getResources().getString(R.string.delete_img));
                break;
            case 564:
                this.fragment.picHintView.setText(this.fragment.getResources().getString(R.string.delete_finish));
                break;
        }
    }

}
