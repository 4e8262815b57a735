/*
 * A video grid fragment that pages through a list endpoint. loadPage writes the page number into
 * requestParams, lets the subclass add its filters, and starts a LoadPageTask. The result comes
 * back through bindVideoList and showList, which replace or extend the adapter's list.
 * loadNextPage continues only while currentPage is below maxPage and isLoading is false, and the
 * loading and failure states go out as handler messages. When the hosting activity implements
 * OnFocusReachedListener, it is told when focus leaves the grid at its top.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.model.VideoInfo;
import android.media.ViviTV.model.VideoList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.GridView;
import android.widget.ImageView;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Paged grid of videos of one category, label or theme: the subclasses put their filters into
 * requestParams, pages load from requestUrl as the selection nears the end.
 */
public abstract class BaseListFragment extends Fragment {

    /** Told when focus leaves the grid at its left or top edge (the hosting activity). */
    public interface OnFocusReachedListener {
        void doAfterFocusReachedMostLeft(Fragment fragment);

        void doAfterFocusReachedMostTop(Fragment fragment);
    }

    private static final String TAG = "BaseListFragment";
    /** Video list url; the same endpoint with data=item gives the category filters (context). */
    public static String requestUrl = MainApp.baseUrl + "videoList";
    /**
     * Starts equal to requestUrl. Both are static, so changing one at run time does not change the
     * other, and the change affects every instance.
     */
    public static String context = requestUrl;

    public int index;
    public String tag;
    public String category;
    public Activity activity;
    public OnFocusReachedListener focusEdgeListener;

    public HashMap<String, String> requestParams = new HashMap<String, String>();
    public GridView gridView;
    /**
     * The same GridView as gridView, held under a second name.
     */
    public GridView listView;
    /**
     * Receives message 1 from showLoading, and message 3 from a failed page with the page number
     * in arg1.
     */
    public Handler handler = new CategoryMessageHandler(this);
    public View loadingLayout;
    public ImageView loadingImage;
    public Animation loadingAnimation;
    public View retryButton;
    public View errorView;
    public View emptyView;
    /**
     * Read by onResume and loadNextPage to avoid starting a second load; this class never sets it.
     */
    public boolean isLoading;

    private final List<VideoInfo> videos = new ArrayList<VideoInfo>();
    private VideoInfoAdapter adapter;
    private int currentPage;
    private int maxPage;

    public int getLayoutId() {
        return R.layout.layout_fragment_base_video_list;
    }

    public int getSpanCount() {
        return 5;
    }

    public abstract void bindViews(View contentView);

    protected abstract void fillRequestParams(HashMap<String, String> params);

    protected boolean isRefreshable() {
        return true;
    }

    protected boolean handleBack() {
        return false;
    }

    public boolean hasFilterLayout() {
        return false;
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        if (ctx instanceof OnFocusReachedListener) {
            focusEdgeListener = (OnFocusReachedListener) ctx;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        gridView = (GridView) view.findViewById(R.id.gv_list_base_list_fragment);
        listView = gridView;
        loadingLayout = view.findViewById(R.id.layout_loading_base_list_fragment);
        loadingImage = (ImageView) view.findViewById(R.id.iv_loading_base_list_fragment);
        errorView = view.findViewById(R.id.layout_error_base_list_fragment);
        retryButton = view.findViewById(R.id.btn_retry_base_list_fragment);
        emptyView = view.findViewById(R.id.tv_empty_base_list_fragment);
        // Turns once about the image centre each second and repeats without end.
        loadingAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        loadingAnimation.setDuration(1000);
        loadingAnimation.setRepeatCount(Animation.INFINITE);

        adapter = new VideoInfoAdapter(getActivity(), videos);
        adapter.clickCallback = new VideoInfoClickAdapter(this);
        gridView.setNumColumns(getSpanCount());
        gridView.setAdapter(adapter);
        gridView.setOnKeyListener(new GridKeyHandler(this, gridView));
        gridView.setOnItemSelectedListener(new SelectionScaleListener(this));
        gridView.setOnFocusChangeListener(new FocusScaleResetListener(this));
        if (retryButton != null) {
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the button's key_page_to_reload tag is an Integer, it chooses the page
                    // to reload; otherwise page 1 is reloaded.
                    Object page = v.getTag(R.id.key_page_to_reload);
                    loadPage(page instanceof Integer ? (Integer) page : 1);
                }
            });
        }
        bindViews(view);
        // Filtered lists load themselves once their filters are known.
        if (!hasFilterLayout()) {
            loadPage(1);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads page 1 again when returning to a refreshable fragment whose view exists (adapter
        // set) and whose grid is still empty, for example after a failed or empty first load.
        if (isRefreshable() && adapter != null && !isLoading && !hasItems()) {
            loadPage(1);
        }
    }

    private void loadPage(int page) {
        // The page is written before fillRequestParams, so a subclass can still change it. The map
        // is reused, so keys from earlier loads stay unless the subclass overwrites them.
        requestParams.put("page", String.valueOf(page));
        fillRequestParams(requestParams);
        new LoadPageTask(this, page).execute();
    }

    public void loadNextPage() {
        // currentPage and maxPage start at 0, so nothing loads until a first page has arrived.
        // With currentPage 2 and maxPage 3 this loads page 3, and after that nothing.
        if (!isLoading && currentPage < maxPage) {
            loadPage(currentPage + 1);
        }
    }

    public void bindVideoList(VideoList list, int page) {
        showList(list, page);
    }

    /** Page 1 replaces the grid, later pages are appended; a failed page offers a reload. */
    public void showList(VideoList list, int page) {
        // A null list means the load failed: the retry button is shown and message 3 carries the
        // failed page in arg1.
        if (list == null) {
            if (retryButton != null) {
                retryButton.setVisibility(View.VISIBLE);
            }
            Message msg = handler.obtainMessage(3, page, 0);
            handler.sendMessage(msg);
            return;
        }
        if (page == 1) {
            // Only page 1 clears the list; every other page is appended to what is shown.
            videos.clear();
        }
        if (list.video != null) {
            videos.addAll(list.video);
        }
        currentPage = page;
        // maxPage is taken from each response, so the latest response decides how far loadNextPage
        // goes.
        maxPage = list.maxpage;
        adapter.notifyDataSetChanged();
        if (emptyView != null) {
            // Follows the whole accumulated list, not just this page, so an empty later page does
            // not show the empty view.
            emptyView.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public void showLoading() {
        handler.sendEmptyMessage(1);
    }

    public boolean hasItems() {
        return !videos.isEmpty();
    }

    public void requestItemFocus() {
        requestListFocus();
    }

    public void requestListFocus() {
        // Focus is requested only when the grid has child views, so an empty or not yet laid-out
        // grid leaves focus where it is.
        if (gridView != null && gridView.getChildCount() > 0) {
            gridView.requestFocus();
        }
    }

    /** A tab key moved the selection away: the grid drops its enlarged cell. */
    public void onNavigationKey() {
        if (gridView != null && gridView.getSelectedView() != null) {
            // Brings the selected cell back to normal size by animating both scales to 1.
            gridView.getSelectedView().animate().scaleX(1.0F).scaleY(1.0F).start();
        }
    }

    /** The grid's top row: the filters (if any) or the hosting activity take the focus. */
    public boolean handleTopReached() {
        // With filters, handleBack decides, and it returns false unless a subclass overrides it.
        // true means the key was consumed.
        if (hasFilterLayout()) {
            return handleBack();
        }
        if (focusEdgeListener != null) {
            focusEdgeListener.doAfterFocusReachedMostTop(this);
            return true;
        }
        return false;
    }

    public static void onVideoInfoClick(BaseListFragment fragment, VideoInfo videoInfo) {
        // Does nothing when the fragment is detached or the video is null; otherwise opens the
        // details screen by the video's id.
        if (fragment.getActivity() != null && videoInfo != null) {
            VideoDetailsFragmentActivity.startDetails(fragment.getActivity(), videoInfo.id);
        }
    }

    protected void logStart(String name) {
        Log.d(TAG, getClass().getSimpleName() + " start " + name);
    }

    protected void logEnd(String name) {
        Log.d(TAG, getClass().getSimpleName() + " end " + name);
    }
}
