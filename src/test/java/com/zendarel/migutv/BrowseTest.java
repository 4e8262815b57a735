package com.zendarel.migutv;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.LabelVideoListActivity;
import android.media.ViviTV.activity.SearchActivity;
import android.media.ViviTV.activity.VideoDetailsFragmentActivityV2;
import android.media.ViviTV.model.VideoDetailInfo;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.server.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J3 and J8: browsing a label's videos (with paging) and searching, against the stand-in server. */
public class BrowseTest extends FlowTest {

    @Test
    public void labelTileShowsServerVideosAndPages() throws Exception {
        Intent next = route(blank(), "ott://label?labelid=1&title=Hot%20films", "Hot films");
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

    @Test
    public void searchPinyinInitialsAndOpenResult() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.onKeyboardFragmentInputTextChanged(null, "MR"); // initials of Mountain Road, typed on the full keyboard
        until(() -> SearchActivity.getVideoList(search) != null);
        assertEquals(1, SearchActivity.getVideoAdapter(search).getItemCount());
        SearchActivity.loadNextPage(search); // one page only: scrolling on asks for no more
        assertEquals(1, SearchActivity.getPage(search));
        SearchActivity.doOnItemClick(search, 0);
        Intent details = next(search);
        assertEquals(VideoDetailsFragmentActivityV2.class.getName(), details.getComponent().getClassName());
        assertEquals(101, ((VideoDetailInfo) details.getBundleExtra("VODEXTRA").getSerializable("media")).id);
    }

    @Test
    public void t9KeypadDigitsSearchByInitials() throws Exception {
        MainApp.setSearchKeyword("t9"); // the keyboard mode the user chose last time
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.onKeyboardFragmentInputTextChanged(null, "67"); // M=6 R=7
        until(() -> SearchActivity.getVideoList(search) != null);
        assertEquals("Mountain Road", SearchActivity.getVideoList(search).video.get(0).title);
        assertEquals(1, SearchActivity.getVideoList(search).video.size());
    }
}
