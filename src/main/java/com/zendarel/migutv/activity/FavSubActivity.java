/*
 * Shows two vertically stacked favorites pages in one pager: the first for the non-anchor reading
 * list and the second for the anchor reading list. onCreate builds both fragments and loads data
 * once. getFavList queries LookBiz off the main thread and gives each half of the result to its
 * fragment. EventBus events reload the data: type 100009 refreshes both pages and type 100008 only
 * the first. Up and Down move between the pages only when the current fragment reports no
 * favorites, and Back is offered to each fragment first. Registration with EventBus in onCreate
 * must be paired with unregistering in onDestroy.
 */
package com.zendarel.migutv.activity;

import android.content.Context;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.activity.ContinuousPlaybackActivityV2;
import android.media.ViviTV.biz.LookBiz;
import android.media.ViviTV.model.CustomEvent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;
import com.zendarel.migutv.fragments.FavoriteFragment;
import com.zendarel.migutv.fragments.FavoriteTeamAnchorFragment;
import com.zendarel.migutv.model.LookFavBean;
import com.zendarel.migutv.weight.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.FragmentListPagerAdapter;

/**
 * 收藏界面
 */
public class FavSubActivity extends BaseActivity {
    /**
     * Holds the first-page fragment at index 0 and the anchor fragment at index 1; onKeyDown
     * compares the pager's current item with these indices.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentListPagerAdapter adapter;
    @BindView(R.id.tv_fav)
    TextView tvFav;
    @BindView(R.id.tv_tip)
    TextView tvTips;
    @BindView(R.id.main_layout_pager)
    UltraViewPager vpMain;
    FavoriteFragment favVideoLookFragment;
    FavoriteTeamAnchorFragment favAnchorTeamFragment;

    /**
     * 跳转专辑详情，或者连播页
     */
    public static void startActivity(final Context context, String type, String channelId,
                                     String from, String definition, String vodType,
                                     String subjectId, String imgUrl) {
        // The type string picks the target screen, and any other value, including null, starts
        // nothing. For example, type 2 passes vodType, mode 2 and subjectId, while type 3 forces
        // "0", mode 1 and an empty subject id.
        if ("specialReadingListType1".equals(type)) {
            SpecialActivity.startWith(context,"",channelId,imgUrl,definition,from);
        } else if ("specialReadingListType2".equals(type)) {
            ContinuousPlaybackActivityV2.startWith(context, "", channelId, imgUrl, vodType, "1", 2, definition, from, subjectId);
        } else if ("specialReadingListType3".equals(type)) {
            ContinuousPlaybackActivityV2.startWith(context, "", channelId, imgUrl, "0", "1", 1, definition, from, "");
        }
    }

    /**
     * Both fragment fields must already be set, because onPostExecute calls into them; onCreate
     * creates them before its first call here. A null result leaves both pages unchanged.
     */
    public void getFavList() {
        new AsyncTask<Void, Void, LookFavBean>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected LookFavBean doInBackground(Void... params) {
                return LookBiz.queryFavList();
            }

            @Override
            protected void onPostExecute(LookFavBean favBean) {
                if (favBean != null) {
                    favVideoLookFragment.updateLookList(favBean.notAnchorReadingList);
                    favAnchorTeamFragment.updateAnchorLookList(favBean.anchorReadingList);
                }
            }
        }.execute();
    }

    @Subscribe
    public void handleEvent(Object obj) {
        Log.i(TAG, "handleEvent: ");
        // The subscriber takes Object, so every posted event reaches it; anything that is not a
        // CustomEvent is ignored.
        if (!(obj instanceof CustomEvent)) return;

        CustomEvent event = (CustomEvent) obj;
        if (event.getType() == 100009) {
            getFavList();
        } else if (event.getType() == 100008) {
            favVideoLookFragment.getFavList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_sub);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // The fragments are created before the adapter and before getFavList, so the async result
        // always finds both fields set.
        favVideoLookFragment = new FavoriteFragment();
        favAnchorTeamFragment = new FavoriteTeamAnchorFragment();
        fragments.add(favVideoLookFragment);
        fragments.add(favAnchorTeamFragment);
        adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        vpMain.setAdapter(adapter);
        // Vertical mode stacks the two pages, which matches the D-pad Up and Down handling in
        // onKeyDown.
        vpMain.setScrollMode(UltraViewPager.ScrollMode.VERTICAL);
        getFavList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The first fragment gets Back before the anchor fragment; only if neither consumes it
            // does the default handling run.
            if (favVideoLookFragment.isBack())
                return true;
            if (favAnchorTeamFragment.isBack())
                return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Down leaves page 0 only when the first fragment has no favorites and neither of its
            // edit modes is active; otherwise the key falls through so focus can move within that
            // page.
            if (vpMain.viewPager.getCurrentItem() == 0) {
                if (!favVideoLookFragment.isHasFavData() && !favVideoLookFragment.isLookEditMode() && !favVideoLookFragment.isVideoEditMode()) {
                    scrollNextPage();
                    return true;
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Up returns from page 1 only when the anchor fragment has no favorites.
            if (vpMain.viewPager.getCurrentItem() == 1) {
                if (!favAnchorTeamFragment.isHasFavData()) {
                    scrollLastPage();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * After the pager moves back to page 0, focus is requested on the first fragment so the
     * restored page has a focused view.
     */
    public void scrollLastPage() {
        vpMain.scrollLastPage();
        favVideoLookFragment.requstFocus();
    }

    public void scrollNextPage() {
        vpMain.scrollNextPage();
    }

    /**
     * The argument is a string resource id, so setText(int) resolves the text.
     */
    public void setTips(int tips) {
        tvTips.setText(tips);
    }
}
