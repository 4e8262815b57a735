/*
 * Main-thread handler that drives BaseListFragment's loading indicator and error view from message
 * codes 1 to 3; LoadPageTask posts codes 1 and 2.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zendarel.migutv.R;

final class CategoryMessageHandler extends Handler {
    private BaseListFragment owner;

    CategoryMessageHandler(BaseListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // loading started
                // The views may be null before the fragment's layout exists, so each one is
                // checked.
                if (owner.loadingLayout != null) {
                    owner.loadingLayout.setVisibility(View.VISIBLE);
                    owner.loadingImage.startAnimation(owner.loadingAnimation);
                }
                break;
            case 2: // loading finished
                if (owner.loadingLayout != null) {
                    owner.loadingLayout.setVisibility(View.GONE);
                    owner.loadingAnimation.cancel();
                }
                break;
            case 3: // page failed, offer a reload
                // arg1 carries the page number that failed; zero or a negative value means there
                // is nothing to retry, and the error view stays hidden.
                int pageNum = msg.arg1;
                if (pageNum <= 0) {
                    return;
                }
                if (owner.retryButton != null) {
                    owner.retryButton.requestFocus();
                    // Keeps the failed page number on the retry button under the
                    // key_page_to_reload tag so it can be read back later.
                    owner.retryButton.setTag(R.id.key_page_to_reload, pageNum);
                }

                if (owner.errorView != null) {
                    owner.errorView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }
}
