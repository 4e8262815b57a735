package com.zendarel.migutv;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.LabelVideoListActivity;
import android.media.ViviTV.activity.SearchActivity;
import android.media.ViviTV.activity.VideoDetailsFragmentActivityV2;
import android.media.ViviTV.model.VideoDetailInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Browsing a label's videos (with paging) and searching, against the stand-in server. */
public class BrowseTest extends FlowTest {

    @Test
    public void labelTileShowsServerVideosAndPages() throws Exception {
        Intent next = route(blank(), "ott://label?labelid=1&title=Hot films", "Hot films");
        LabelVideoListActivity list = Robolectric.buildActivity(LabelVideoListActivity.class, next).setup().get();
        GridView grid = LabelVideoListActivity.getGridView(list);
        until(() -> grid.getAdapter().getCount() == 3); // label 1: Mountain Road, River Town, Mountain Echo

        // laid out at its end, the grid asks for page 2 while the list says more remain, and opens nothing
        LabelVideoListActivity.getVideoList(list).maxpage = 2;
        grid.requestLayout();
        until(() -> LabelVideoListActivity.getCurrentPage(list) == 2);
        assertTrue(StubServer.requests().toString().contains("label=1&wd=&page=2"));
        assertNull(shadowOf(list).getNextStartedActivity());
        LabelVideoListActivity.loadPageFor(list, 3); // past the last page: no request
        settle(300);
        assertFalse(StubServer.requests().toString().contains("page=3"));
    }

    @Test // initials typed on the keypad (letters picked from a key's pop-up), then a hot word, each list their videos
    public void keypadAndHotWordSearchOpenResult() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        GridView keypad = search.findViewById(R.id.gv_options);
        for (int[] key : new int[][]{{5, 3}, {6, 5}}) { // 6MNO then 7PQRS: the pop-up puts M left of 6, R right of 7
            click(key(keypad, key[0]));
            click(key((GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gv_options), key[1]));
        }
        until(() -> SearchActivity.getVideoList(search) != null);
        assertEquals("mr", SearchActivity.getSearchKeyword(search));
        assertEquals("Mountain Road", SearchActivity.getVideoList(search).video.get(0).title);
        assertEquals(1, SearchActivity.getVideoAdapter(search).getItemCount());
        SearchActivity.loadNextPage(search); // one page only: scrolling on asks for no more
        assertEquals(1, SearchActivity.getPage(search));

        TvRecyclerView hot = search.findViewById(R.id.search_hot);
        until(() -> hot.getAdapter().getItemCount() == 3);
        click(item(hot, 2)); // 深海 (Ocean Deep): the search goes by its pinyin initials
        until(() -> SearchActivity.getVideoList(search) != null);
        assertEquals("sh", SearchActivity.getSearchKeyword(search));
        assertEquals(1, SearchActivity.getVideoAdapter(search).getItemCount());
        click(item(search.findViewById(R.id.search_result), 0));
        Intent details = next(search);
        assertEquals(VideoDetailsFragmentActivityV2.class.getName(), details.getComponent().getClassName());
        assertEquals(106, ((VideoDetailInfo) details.getBundleExtra("VODEXTRA").getSerializable("media")).id);
    }

    @Test
    public void t9KeypadDigitsSearchByInitials() throws Exception {
        MainApp.setSearchKeyword("t9"); // the keyboard mode saved last time (the screen shows no switch)
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        GridView keypad = search.findViewById(R.id.gv_options);
        click(key(keypad, 5)); // M=6
        click(key(keypad, 6)); // R=7
        until(() -> SearchActivity.getVideoList(search) != null);
        assertEquals("Mountain Road", SearchActivity.getVideoList(search).video.get(0).title);
        assertEquals(1, SearchActivity.getVideoList(search).video.size());
    }

    @Test // when the keypad shows one row at a time, a key in a reused row types its own digit
    public void scrolledKeypadTypesTheShownKey() throws Exception {
        MainApp.setSearchKeyword("t9");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        GridView keypad = search.findViewById(R.id.gv_options);
        for (int pos : new int[]{0, 10}) { // the first row, then the last (clear, 0, delete) in the first row's views
            keypad.setSelection(pos);
            keypad.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
            keypad.layout(0, 0, 600, 60);
        }
        click(keypad.getChildAt(10 - keypad.getFirstVisiblePosition()));
        assertEquals("0", ((TextView) search.findViewById(R.id.search_keybord_input)).getText().toString());
    }

    /** Lays the keypad out and returns the key at pos. */
    static View key(GridView grid, int pos) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 600, 800);
        return grid.getChildAt(pos - grid.getFirstVisiblePosition());
    }
}
