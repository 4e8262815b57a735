/*
 * Starts a search when a TvRecyclerView item in SearchActivity is clicked. The keyword is the item
 * value of the ProblemBean at the same position in the activity's hot-word list; preselection and
 * selection do nothing.
 */
package unnamed;

import android.media.ViviTV.activity.SearchActivity;
import android.media.ViviTV.model.ProblemBean;
import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public final class SearchResultItemClickListener implements TvRecyclerView.OnItemListener {
    private SearchActivity activity;

    public SearchResultItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override // com.owen.tvrecyclerview.widget.TvRecyclerView.OnItemListener
    public final void onItemClick(TvRecyclerView parent, View view, int position) {
        // The clicked position indexes getHotWords directly, so that list must match the adapter's
        // items in order and size or get may throw.
        String keyWord = ((ProblemBean) SearchActivity.getHotWords(this.activity)
                .get(position)).getItemValue();
        // The keyword is stored before the search starts, so later steps such as the keyword
        // checks in SearchResultHandler read it.
        SearchActivity.setSearchKeyword(this.activity, keyWord);
        SearchActivity.startSearch(this.activity, keyWord);
    }

    @Override // com.owen.tvrecyclerview.widget.TvRecyclerView.OnItemListener
    public final void onItemPreSelected(TvRecyclerView parent, View view, int position) {
    }

    @Override // com.owen.tvrecyclerview.widget.TvRecyclerView.OnItemListener
    public final void onItemSelected(TvRecyclerView parent, View view, int position) {
    }
}
