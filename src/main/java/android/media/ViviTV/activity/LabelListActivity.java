/*
 * Shows video labels as rows of a vertical ListView, each row holding its own horizontal
 * TwoWayView of videos. LabelAdapter builds the rows and keeps one LabelVideoListAdapter per
 * position. Clicks, keys, scrolling and row loading go through helper listeners that receive the
 * adapter or the activity and read its state through the static getters. The "mode" extra picks
 * the behaviour: mode 1, the default and the value startWith sends, shows only the label from the
 * intent without a title and never loads pages, while any other mode starts empty and loads pages
 * through LabelDataLoadTask. Subclasses change the item layout, row height, poster loading and
 * click handling through the protected hooks.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.VideoInfo;
import android.media.ViviTV.model.VideoLabelInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.lucasr.twowayview.TwoWayLayoutManager;
import org.lucasr.twowayview.widget.DividerItemDecoration;
import org.lucasr.twowayview.widget.TwoWayView;

import unnamed.LabelBackgroundTask;
import unnamed.LabelPageListener;
import unnamed.LabelItemSelectedListener;
import unnamed.LabelDataLoadTask;
import unnamed.FocusFirstVideoRunnable;
import unnamed.LabelFocusScaleListener;
import unnamed.LabelAdapterClickListener;
import unnamed.LabelListKeyListener;
import unnamed.LabelListScrollListener;
import unnamed.LabelListLoadCallback;
import unnamed.LabelVideoListAdapter;
import unnamed.DataListAdapter;

public class LabelListActivity extends BaseActivity {

    /**
     * Inner class, so getView and its listeners can reach the activity's hooks and its
     * itemListener.
     */
    public final class LabelAdapter extends BaseAdapter {
        public List<VideoLabelInfo> labels;
        public final LabelListActivity listActivity = LabelListActivity.this;

        /**
         * A null list becomes an empty one, so getCount returns 0 instead of failing. The row
         * height is read once here from getItemWidth, so a subclass override applies to every row.
         */
        public LabelAdapter(List<VideoLabelInfo> labels) {
            this.labels = labels;
            if (this.labels == null) {
                this.labels = new ArrayList<VideoLabelInfo>();
            }
            this.itemHeight = getItemWidth();
        }

        @Override public final int getCount() {
            return labels.size();
        }

        @Override public final Object getItem(int i) {
            return labels.get(i);
        }

        @Override public final long getItemId(int i) {
            // The position doubles as the id; ids are not stable if the list changes order.
            return i;
        }

        /**
         * Rectangles handed to helper classes through getPaddingRect and getMarginRect; nothing in
         * this file writes them.
         */
        private final Rect paddingRect = new Rect();

        private final Rect marginRect = new Rect();

        /**
         * One LabelVideoListAdapter is kept per label position and reused when ListView recycles a row
         * view. This keeps each row's loaded pages and listeners across scrolling.
         */
        private final SparseArray<LabelVideoListAdapter> viewCache = new SparseArray<LabelVideoListAdapter>();

        /**
         * Cleared in mode 1 so the single row hides its title.
         */
        boolean showTitle = true;

        /**
         * Stays -1 only until the constructor runs; getView resizes each row's video list to this
         * value.
         */
        private int itemHeight = -1;

        /**
         * These listeners are created once per adapter and shared by every row adapter, so all
         * rows go through the same handlers.
         */
        private View.OnClickListener clickListener = new LabelAdapterClickListener(this);

        private DataListAdapter.OnItemKeyListener posterCallback = new LabelListKeyListener(this);

        private RecyclerView.OnScrollListener scrollListener = new LabelListScrollListener(this);

        private LabelVideoListAdapter.LoadingCallback rowCallback = new LabelListLoadCallback(this);

        /**
         * Throws IndexOutOfBoundsException for a position outside labels; ListView asks only for
         * positions below getCount.
         */
        @Override public final View getView(final int pos, View convertView, ViewGroup parent) {
            final VideoLabelInfo labelInfo = labels.get(pos);
            if (convertView == null) {
                convertView =
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_list_item, null);
                // Dividers and orientation are set only on a freshly inflated view; a recycled
                // convertView already has them, and adding them again would add a second pair of
                // decorations.
                final TwoWayView newListView = (TwoWayView) convertView.findViewById(R.id.two_way_view_videos);
                final Resources resources = parent.getContext().getResources();
                final DividerItemDecoration decorationHorizontal =
                        new DividerItemDecoration(resources.getDrawable(R.drawable.divider_6dp_horizontal));
                final DividerItemDecoration decorationVertical =
                        new DividerItemDecoration(resources.getDrawable(R.drawable.divider_6dp_vertical));
                newListView.addItemDecoration(decorationHorizontal);
                newListView.addItemDecoration(decorationVertical);

                newListView.setOrientation(TwoWayLayoutManager.Orientation.HORIZONTAL);
            }

            // hook ui
            final TextView titleView = (TextView) convertView.findViewById(R.id.tv_title);
            final TwoWayView videoListView = (TwoWayView) convertView.findViewById(R.id.two_way_view_videos);

            videoListView.setForceMaintainOldFocus(true);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoListView.getLayoutParams();
            // Layout params are reassigned only when the height differs, so recycled rows already
            // at the right height do not trigger a new layout request.
            if (params.height != itemHeight) {
                params.height = itemHeight;
                videoListView.setLayoutParams(params);
            }

            // list title visibility
            titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
            // list title
            titleView.setText(labelInfo.getName());

            // adapter
            List<VideoInfo> videoList = labelInfo.getVideoList();
            // A label without videos gets an empty list that is not stored back on the label, so
            // its row adapter starts empty and asks for its first page below.
            if (videoList == null) {
                videoList = new ArrayList<VideoInfo>();
            }

            LabelVideoListAdapter videoAdapter = viewCache.get(pos);
            // Decorations and orientation are applied once, when a row view is inflated; the row
            // adapter is created only when a position has no cached adapter yet.
            if (videoAdapter == null) {
                videoAdapter = new LabelVideoListAdapter(titleView.getContext(), videoList, getItemLayoutId());
                videoAdapter.posterLoader = getPosterCallback();
                videoAdapter.label = labelInfo;
                videoAdapter.loadingListener = rowCallback;

                videoAdapter.keyListener = posterCallback;
                videoAdapter.itemClickListener = this.clickListener;
                // This is the activity's itemListener, not one of the adapter's own listeners.
                videoAdapter.focusChangeListener = LabelListActivity.this.itemListener;

                viewCache.put(pos, videoAdapter);
            }

            // The adapter is rebound only when the row shows a different one. The scroll listener
            // is removed before it is added, so a recycled view holds it only once.
            if (videoListView.getAdapter() != videoAdapter) {
                videoListView.setAdapter(videoAdapter);
                videoListView.removeOnScrollListener(scrollListener);
                videoListView.addOnScrollListener(scrollListener);

                // 如果数据空了，加载更多
                if (videoAdapter.getItemCount() == 0) {
                    // Only a row that just received a different adapter with no items asks for a
                    // page; a row still showing its own adapter is not asked again.
                    videoAdapter.loadNextPage();
                }
            }

            return convertView;
        }

        public LabelListActivity getActivity() {
            return LabelListActivity.this;
        }
    }

    private LabelAdapter adapter;

    /**
     * Layout for each video item inside a row; subclasses override it.
     */
    protected int getItemLayoutId() {
        return R.layout.layout_label_video_list_item;
    }

    /**
     * Default click opens the details screen for the video's id; subclasses may replace this.
     */
    protected void onItemClick(VideoInfo videoInfo) {
        startFunc("handleItemClick");
        VideoDetailsFragmentActivity.startDetails(this, videoInfo.id);
        endFunc("handleItemClick");
    }

    /**
     * Used by the adapter as the height of each row's video list, in whole pixels, since
     * getDimensionPixelOffset drops the fraction.
     */
    protected int getItemWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.dimen_148dp_sw_320_dp);
    }

    /**
     * Null here, so row adapters get no poster loader unless a subclass returns one.
     */
    protected LabelVideoListAdapter.PosterLoader getPosterCallback() {
        return null;
    }

    private ListView listView;

    private RelativeLayout rootLayout;

    private VideoLabelInfo labelInfo;

    /**
     * 1 is also the value used when the extra is missing.
     */
    private int mode = 1;

    public static Rect getPaddingRect(LabelAdapter that) {
        return that.paddingRect;
    }

    /**
     * Maps a clicked view back to its video: the parent must be a RecyclerView with a
     * LabelVideoListAdapter, and the child's adapter position must lie in 0..itemCount-1.
     * getChildAdapterPosition gives -1 for an unbound view, which fails that check, and any failed
     * check ends without a click.
     */
    public static void dispatchItemClick(LabelAdapter that, View focusItem) {
        do {
            if (focusItem != null && focusItem.getParent() instanceof RecyclerView) {
                final RecyclerView recyclerView = (RecyclerView) focusItem.getParent();
                final LabelVideoListAdapter adapter = recyclerView.getAdapter() instanceof LabelVideoListAdapter
                        ? (LabelVideoListAdapter) recyclerView.getAdapter() : null;
                if (adapter != null) {
                    // 获取点中的视频
                    final int position = recyclerView.getChildAdapterPosition(focusItem);
                    VideoInfo videoInfo = null;
                    if (position >= 0 && position < adapter.getItemCount()) {
                        videoInfo = adapter.videos.get(position);
                    }
                    if (videoInfo != null) {
                        that.getActivity().onItemClick(videoInfo);
                    }
                }
            }
        } while (false);
    }

    public static Rect getMarginRect(LabelAdapter that) {
        return that.marginRect;
    }

    public static VideoLabelInfo getLabelInfo(LabelListActivity that) {
        return that.labelInfo;
    }

    /**
     * The runnable is posted to the list view, so it runs later on the UI thread, after onCreate
     * has set the adapter.
     */
    private void requestFocus() {
        startFunc("rqFocus");
        this.listView.post(new FocusFirstVideoRunnable(this));
        endFunc("rqFocus");
    }

    /**
     * Builds twelve videos titled with the label name, a fixed suffix and the index 0 to 11, all
     * with id 20757.
     */
    private static List<VideoInfo> createTestVideos(String labelName) {
        List<VideoInfo> ret = new ArrayList<VideoInfo>();
        for (int i = 0; i < 12; i++) {
            VideoInfo v = new VideoInfo();
            v.setTitle(labelName + "别跑" + i);
            v.setId(20757L);
            ret.add(v);
        }
        return ret;
    }

    /**
     * In mode 1 nothing is requested here; the single row fetches its own videos through its row
     * adapter in getView. Other modes run LabelDataLoadTask on MainApp.executor for the given
     * page.
     */
    private void loadPage(final int pageNum) {
        if (mode == 1) {
            return;
        }

        final Void[] param = new Void[0];
        new LabelDataLoadTask(this, pageNum).executeOnExecutor(MainApp.executor, param);
    }

    /**
     * Always sends mode 1, so a screen opened here shows just this one label.
     */
    public static final void startWith(Context context, VideoLabelInfo videoLabelInfo) {
        Log.i("startWith", "labelListActivity startWith: ");
        Intent intent = new Intent();
        intent.setClass(context, LabelListActivity.class);
        intent.putExtra("mode", 1);
        intent.putExtra("videoLabelInfo", videoLabelInfo);
        context.startActivity(intent);
    }

    public static void loadPageFor(LabelListActivity that, int pageNum) {
        that.loadPage(pageNum);
    }

    public static RelativeLayout getRootLayout(LabelListActivity that) {
        return that.rootLayout;
    }

    public static int getMode(LabelListActivity that) {
        return that.mode;
    }

    /**
     * Builds four labels numbered on from the list's current row count; with 8 rows it makes R8 to
     * R11, each with twelve videos. Every label gets id 2450 and the current time in milliseconds
     * as its name.
     */
    public static List createPlaceholderItems(LabelListActivity that) {
        List<VideoLabelInfo> ret = new ArrayList<VideoLabelInfo>();
        int startIndex = that.listView.getCount();
        int labelNum = 4;
        for (int labelIndex = startIndex; labelIndex < startIndex + labelNum; labelIndex++) {
            List<VideoInfo> videos = createTestVideos("R" + labelIndex);
            VideoLabelInfo label = new VideoLabelInfo();
            label.setName(String.valueOf(System.currentTimeMillis()));
            label.setLabelId(2450L);

            label.setVideoList(videos);
            ret.add(label);
        }
        return ret;
    }

    public static LabelAdapter getLabelAdapter(LabelListActivity that) {
        return that.adapter;
    }

    public static void requestFocusFor(LabelListActivity that) {
        that.requestFocus();
    }

    public static ListView getListView(LabelListActivity that) {
        return that.listView;
    }

    private LabelVideoListAdapter.FocusChangeListener itemListener = new LabelFocusScaleListener(this);

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startFunc("onCreate");
        setContentView(R.layout.activity_label_list);
        this.rootLayout = (RelativeLayout) findViewById(R.id.rl_main);
        this.listView = (ListView) findViewById(R.id.lv_main);

        initBackButtonIfNeeded();

        startFunc("dealExtras");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing "mode" keeps 1.
            this.mode = bundle.getInt("mode", 1);


            // labelInfo stays null when the extra is missing or of another type; in mode 1 that
            // leaves the list with no rows.
            Serializable object = bundle.getSerializable("videoLabelInfo");
            if (object instanceof VideoLabelInfo) {
                this.labelInfo = (VideoLabelInfo) object;
            }
            endFunc("dealExtras");

        }

        startFunc("cstmUi");
        // In mode 1 the list is pinned to the bottom of the parent and sized to its content.
        if (mode == 1) {
            RelativeLayout.LayoutParams params = null;
            if (listView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                params = (RelativeLayout.LayoutParams) listView.getLayoutParams();
            }
            if (params != null) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                listView.setLayoutParams(params);
            }
        }
        endFunc("cstmUi");

        startFunc("initAdptr");
        // Mode 1 shows only the intent's label, or nothing if there was none, with its title
        // hidden.
        if (mode == 1) {
            List<VideoLabelInfo> labels = new ArrayList<VideoLabelInfo>();
            if (labelInfo != null) {
                labels.add(labelInfo);
            }
            this.adapter = new LabelAdapter(labels);
            this.adapter.showTitle = false;
        } else {
            this.adapter = new LabelAdapter(new ArrayList<VideoLabelInfo>());
        }
        this.listView.setAdapter(adapter);
        endFunc("initAdptr");

        startFunc("initLstnr");
        this.listView.setOnScrollListener(new LabelPageListener(this, 1));
        this.listView.setOnItemSelectedListener(new LabelItemSelectedListener(this));
        endFunc("initLstnr");

        // 首次请求焦点
        requestFocus();
        // 加载首页数据
        loadPage(0);

        // 加载自定义背景
        startFunc("ldCstmBg");
        // The background loads only for a label with a non-empty background URL.
        if (labelInfo != null && !TextUtils.isEmpty(labelInfo.getBackgroundUrl())) {
            new LabelBackgroundTask(this).execute();
            endFunc("ldCstmBg");
        }

        endFunc("onCreate");
    }
}
