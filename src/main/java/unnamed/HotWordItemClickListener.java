/*
 * Runs a search in SearchActivity when a hot-word row is clicked, using the spelling first-char
 * value of that row's HotWordInfo as the keyword, and brackets the work with startFunc and
 * endFunc.
 */
package unnamed;

import android.media.ViviTV.activity.SearchActivity;
import android.media.ViviTV.model.HotWordInfo;
import android.view.View;
import android.widget.AdapterView;

public final class HotWordItemClickListener implements AdapterView.OnItemClickListener {
    private SearchActivity activity;

    public HotWordItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The same code string goes to startFunc and endFunc so the two calls pair up; endFunc
        // still runs when the item is not a HotWordInfo.
        String code = "lvHotWordclick";
        this.activity.startFunc(code);
        Object itemAt = parent.getItemAtPosition(position);
        if (itemAt instanceof HotWordInfo) {
            String keyword = ((HotWordInfo) itemAt).getSpellingFirstChar();
            SearchActivity.startSearch(this.activity, keyword);
        }
        this.activity.endFunc(code);
    }
}
