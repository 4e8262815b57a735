/*
 * Home-page list fragment that fetches further theme pages on demand; LoadHomePageTask reads and
 * advances the page counter and loading flag held here.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendarel.migutv.R;

public final class BaseListHomeFragment extends BaseHomeItemFragment {
    /**
     * Last page loaded; the task requests pageIndex + 1.
     */
    int pageIndex = 1;
    boolean loading = false;

    @Override
    protected final void doLoadMoreData(BaseItemAdapter baseItemAdapter) {
        // Skips the request while a load is still pending.
        if (loading) {
            return;
        }
        loading = true;
        new LoadHomePageTask(this, baseItemAdapter).execute();
    }

    @Override
    public final View doOnCreateView(LayoutInflater inflater,
                               ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_home_item_fragment_common, null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
