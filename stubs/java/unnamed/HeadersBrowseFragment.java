// Stand-in for leanback's BrowseFragment (no registry serves leanback for the support library), with the fields its decompiled subclass sets directly: a title bar with a search button, a headers column and the rows.
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v17.leanback.widget.SearchOrbView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a title bar with a search orb above a headers column and one rows list.
 */
public class HeadersBrowseFragment extends Fragment {

    /** The headers column: the name of each ContentRow. */
    public static class HeadersList {
        final LinearLayout view;

        HeadersList(LinearLayout view) {
            this.view = view;
        }

        public void setBackgroundColor(int color) {
            view.setBackgroundColor(color);
        }

        public void setAdapter(ItemAdapter rows) {
            view.removeAllViews();
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) instanceof ContentRow) {
                    TextView header = new TextView(view.getContext());
                    header.setText(((ContentRow) rows.get(i)).getHeaderItem().getName());
                    view.addView(header);
                }
            }
        }
    }

    /** The title bar's search button. */
    public static class TitleViewAdapter {
        final SearchOrbView orb;

        TitleViewAdapter(SearchOrbView orb) {
            this.orb = orb;
        }

        public void setSearchAffordanceColors(SearchOrbView.Colors colors) {
            orb.setOrbColors(colors);
        }
    }

    /**
     * No colour field here is applied when the views are built; leanback applies the brand and
     * search colours itself.
     */
    public boolean headersBackStackEnabled;
    public int brandColor;
    public boolean brandColorSet;
    public SearchOrbView.Colors searchAffordanceColors;
    public boolean searchAffordanceColorSet;
    public HeadersList headersFragment;
    public TitleViewAdapter titleViewAdapter;
    public LeanbackRows mainRowsAdapter;
    public OnItemClickedListener onItemViewClickedListener;
    public OnItemSelectedListener onItemViewSelectedListener;
    public ItemAdapter adapter;
    public ViewPresenterSelector adapterPresenter;
    public int selectedPosition;
    private String title;
    private TextView titleView;
    private View.OnClickListener searchClickedListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(getActivity());
        // The orb shows even with no search listener; leanback shows it only once one is set.
        SearchOrbView orb = new SearchOrbView(getActivity());
        orb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchClickedListener != null) {
                    searchClickedListener.onClick(v);
                }
            }
        });
        titleView = new TextView(getActivity());
        titleView.setText(title);
        bar.addView(orb);
        bar.addView(titleView);
        root.addView(bar);
        LinearLayout body = new LinearLayout(getActivity());
        LinearLayout headers = new LinearLayout(getActivity());
        headers.setOrientation(LinearLayout.VERTICAL);
        body.addView(headers);
        headersFragment = new HeadersList(headers);
        titleViewAdapter = new TitleViewAdapter(orb);
        mainRowsAdapter = new LeanbackRows(getActivity(), this);
        body.addView(mainRowsAdapter.view);
        root.addView(body);
        return root;
    }

    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /** 1 shows the headers column, 3 hides it. */
    public void setHeadersState(int state) {
        if (headersFragment != null) {
            // State 2 leaves the column visible, though leanback hides headers for it; a call made
            // before the view exists is lost, where leanback keeps the state.
            headersFragment.view.setVisibility(state == 3 ? View.GONE : View.VISIBLE);
        }
    }

    public void setOnSearchClickedListener(View.OnClickListener listener) {
        searchClickedListener = listener;
    }

    /** Shows the rows of the selected header; here every row is in one list. */
    public void replaceMainFragment(int position) {
        selectedPosition = position;
        if (mainRowsAdapter != null) {
            mainRowsAdapter.setOnItemViewClickedListener(onItemViewClickedListener);
        }
    }
}
