// Stand-in for leanback's DetailsFragment (no registry serves leanback for the support library), with the fields its decompiled subclass sets directly: a background behind the rows of one item.
package unnamed;

import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DetailsFragmentBase extends Fragment {
    public View backgroundView;
    public Drawable backgroundDrawable;
    public OnItemClickedListener onItemViewClickedListener;
    public LeanbackRows rowsFragment;
    private ItemAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        backgroundView = new View(getActivity());
        backgroundView.setBackground(backgroundDrawable);
        root.addView(backgroundView);
        rowsFragment = new LeanbackRows(getActivity(), null);
        // Read only here, so a listener set after the view exists is not applied; leanback's
        // setter passes it on.
        rowsFragment.setOnItemViewClickedListener(onItemViewClickedListener);
        if (adapter != null) {
            rowsFragment.setRows(adapter);
        }
        root.addView(rowsFragment.view);
        return root;
    }

    public void setAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        if (rowsFragment != null) {
            rowsFragment.setRows(adapter);
        }
    }

    /** The scroll position the background follows; this stand-in does not scroll the background. */
    public Object getParallax() {
        return null;
    }
}
