/*
 * Click listener for the search entry that only shows a long toast; no search is run.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.zendarel.migutv.MainFragment;

public final class SearchClickListener implements View.OnClickListener {
    private MainFragment fragment;

    public SearchClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Toast.makeText(fragment.getActivity(), "Implement your own in-app search", Toast.LENGTH_LONG).show();
    }
}
