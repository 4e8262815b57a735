/*
 * Base for a home-page tab fragment that shows CellItem entries in a vertical TwoWayView.
 * onCreateView asks the subclass for a root view and finds the list in it. It then wires scroll,
 * click, press-animation, adapter and focus-search hooks, each through a small helper class that
 * calls back into this fragment's package-visible fields and methods. Clicks from the item
 * listener and from the adapter both end in processItemClick. setItemList and setTitleItemView
 * must come before view creation, because the adapter is built from those fields only once.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.adapters.HomeRecyclerViewAdapter;
import android.media.ViviTV.model.CustomEvent;
import android.media.ViviTV.model.HomeItemInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendarel.migutv.R;
import com.zendarel.migutv.fragments.AbstractBaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.lucasr.twowayview.ItemClickSupport;
import org.lucasr.twowayview.TwoWayLayoutManager;
import org.lucasr.twowayview.interfaces.ISearchFocusListener;
import org.lucasr.twowayview.widget.SpacingItemDecorationGeneral;
import org.lucasr.twowayview.widget.SpannableGridLayoutManager;
import org.lucasr.twowayview.widget.TwoWayView;

/**
 * 首页中菜单项Fragment的基类
 */
public abstract class BaseHomeItemFragment extends Fragment implements ISearchFocusListener, BackgroundImageProvider {
    /**
     * Called when moving focus up inside the list finds no target, so the host can move focus to
     * the title row.
     */
    public interface OnTitleFocusRequestListener {
        void doOnHomeItemFragmentRequestMakeTitleViewFocus();
    }

    /**
     * deleteItem hands each item in order to matches() and removes the first one it accepts.
     */
    public interface ItemMatcher {
        boolean matches(CellItem item);
    }

    //=======================static fields=======================
    public static final String EXTRA_DATA_LIST = "dataList";
    /**
     * Arguments key whose string dealExtras copies into categoryId; Bundle.getString gives null
     * when the key is absent.
     */
    public static final String EXTRA_CATEGORY_ID = "categoryId";

    //=======================extra fields=======================
    boolean mShouldScroll;
    /**
     * Together with mShouldScroll, set by the third case of smoothMoveToPosition and read by
     * HomeScrollListener, which repeats the move once scrolling goes idle.
     */
    int mToPosition;

    /**
     * Assigned in onCreateView; scrollToTop, isFirstItemVisible and handleEvent dereference it, so
     * they expect the view to exist.
     */
    protected TwoWayView twoWayView;
    private List<CellItem> dataList;

    /**
     * Checked by processItemClick before posting a click; ItemClickRunnable sets it to true when
     * it finishes.
     */
    boolean clickCompleted = true;
    private String backgroundUrl;
    /**
     * Given to the adapter in initAdapter and returned by onFocusUpSearchFailed as the next focus
     * target; null until setTitleItemView is called.
     */
    protected View titleItemView;  //标题View，便于获取焦点。

    private OnTitleFocusRequestListener fragmentListener;

    public String TAG = "BaseHomeItemFragment";

    private String categoryId = "";

    /**
     * Set to the runtime subclass's simple name at the start of onCreateView and used as the page
     * key for every MainApp log call.
     */
    private String mPageName = "";

    private void dealExtras() {
        startFunc("dealExtras");
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }

        categoryId = getArguments().getString(EXTRA_CATEGORY_ID);
        endFunc("dealExtras");
    }

    /**
     * With a null dataList no adapter is set. Otherwise the adapter's view clicks go to
     * processItemClick and its load-more requests go to doLoadMoreData.
     */
    private void initAdapter() {
        startFunc("initAdp");
        if (dataList != null) {
            HomeRecyclerViewAdapter adapter = new HomeRecyclerViewAdapter(getActivity(), twoWayView, dataList);
            adapter.titleView = titleItemView;

            if (getActivity() instanceof AbstractBaseFragment.FocusBorderHelper) {
                adapter.focusBorder = ((AbstractBaseFragment.FocusBorderHelper) getActivity()).getFocusBorder();
            }
            twoWayView.setAdapter(adapter);

            adapter.viewClickListener = new HomeItemViewClickForwarder(this);

            adapter.loadCallback = new LoadMoreForwarder(this);
        }
        endFunc("initAdp");
    }

    /**
     * The focus-search hook is installed only when the list uses a SpannableGridLayoutManager;
     * with any other layout manager, onFocusUpSearchFailed is not reached from here.
     */
    private final void initLayoutManagerAbout() {
        startFunc("initLMA");
        SpannableGridLayoutManager layoutManager;
        if (twoWayView.getLayoutManager() instanceof SpannableGridLayoutManager) {
            layoutManager = (SpannableGridLayoutManager) twoWayView.getLayoutManager();
        } else {
            layoutManager = null;
        }

        if (layoutManager != null) {
            layoutManager.setSearchFocusListener(this);
        }
        endFunc("initLMA");
    }

    private void initTwoWayView() {
        startFunc("initTWV");
        twoWayView.addOnScrollListener(new HomeScrollListener(this));

        ItemClickSupport itemClickSupport = ItemClickSupport.addTo(twoWayView);
        itemClickSupport.setOnItemClickListener(new HomeItemClickSupportListener(this));
        itemClickSupport.setOnItemDownListener(new ItemTouchAnimationObserver(this));
        endFunc("initTWV");
    }

    /**
     * @param view : item点击时获取的view
     * @param info : 对应实体
     */
    final void processItemClick(View view, HomeItemInfo info) {
        startFunc("pItemClick");
        // The click runs 50 ms later on the list's message queue; when clickCompleted is false the
        // click is dropped.
        if (clickCompleted) {
            twoWayView.postDelayed(new ItemClickRunnable(this, info, view), 50);
        }
        endFunc("pItemClick");
    }

    /**
     * Scans from position 0 and removes only the first accepted item. Example: items A, B, B with
     * a matcher for B removes position 1 and keeps position 2. A null matcher, a
     * non-BaseItemAdapter, or no match does nothing.
     */
    protected void deleteItem(ItemMatcher matcher) {
        if (matcher == null) {
            return;
        }

        BaseItemAdapter adapter;
        if (twoWayView.getAdapter() instanceof BaseItemAdapter) {
            adapter = (BaseItemAdapter) twoWayView.getAdapter();
        } else {
            adapter = null;
        }

        if (adapter == null) {
            return;
        }

        int index = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (matcher.matches(adapter.getItem(i))) {
                index = i;
                break;
            }
        }

        if (index < 0) {
            return;
        }

        adapter.removeItem(index);
    }

    protected abstract void doLoadMoreData(BaseItemAdapter adapter);

    /**
     * Must return a root containing a TwoWayView with id main_two_way_view_home_item_fragment;
     * returning null makes onCreateView return null and skip all setup, including EventBus
     * registration.
     */
    public abstract View doOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void endFunc(String funcName) {
        if (funcName == null) {
            return;
        }
        MainApp.logEnd(getPageName(), funcName);
    }

    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public String getCustomizedBackgroundImageUrl() {
        return backgroundUrl;
    }

    protected String getPageName() {
        return mPageName;
    }

    public int getSpaceInt() {
        int space = getResources().getDimensionPixelSize(R.dimen.dimen_2dp_sw_320_dp);
        return space;
    }

    /**
     * 子类对View的额外操作
     */
    public void initView(View rootView) {
    }

    public boolean isFirstItemVisible() {
        return twoWayView.getFirstVisiblePosition() == 0;
    }

    /**
     * Read once in onCreateView; returning false skips the spacing decoration whose both gaps come
     * from getSpaceInt.
     */
    public boolean isNeedSpacing() {
        return true;
    }

    /**
     * Gives focus to the first focusable attached child in index order; with no children or none
     * focusable, focus stays where it is.
     */
    public void makeFirstVisibleItemFocus() {
        if (twoWayView == null || twoWayView.getChildCount() == 0) {
            return;
        }

        for (int i = 0; i < twoWayView.getChildCount(); i++) {

            View child = twoWayView.getChildAt(i);
            if (!child.isFocusable()) {
                continue;
            }

            child.requestFocus();
            break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        mPageName = this.getClass().getSimpleName();
        startFunc("onCreateView");
        View rootView = doOnCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            return null;
        }

        twoWayView = (TwoWayView) rootView.findViewById(R.id.main_two_way_view_home_item_fragment);
        twoWayView.setOrientation(TwoWayLayoutManager.Orientation.VERTICAL);
        twoWayView.setHasFixedSize(true);
        if (isNeedSpacing()) {
            int margin = getSpaceInt();
            SpacingItemDecorationGeneral decor = new SpacingItemDecorationGeneral(margin, margin);

            twoWayView.addItemDecoration(decor);
        }

        twoWayView.setFocusedChildBringFront(true);

        // initAdapter needs the list found above, and initView runs last, so subclasses see the
        // fully wired list.
        dealExtras();
        initTwoWayView();
        initAdapter();
        initLayoutManagerAbout();
        initView(rootView);

        // Registered on the first view creation and unregistered in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        endFunc("onCreateView");
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Checked first because onCreateView may have returned before registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** What registering with EventBus subscribes to: a scroll event moves the list to its position (0 for a negative one). */
    @Subscribe
    public void handleEvent(Object msg) {
        // With an Object parameter, posted events of other types reach this method too; only
        // CustomEvent objects of type EV_SCROLL act, and their data object is cast to Integer.
        if (msg instanceof CustomEvent && ((CustomEvent) msg).getType() == CustomEvent.EV_SCROLL) {
            twoWayView.scrollToPosition(Math.max(0, (Integer) ((CustomEvent) msg).getDataObject()));
        }
    }

    @Override
    public View onFocusUpSearchFailed(View view, int focusDirection, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The listener is told first; the returned title view then becomes the focus target, or
        // null when none was set.
        if (fragmentListener != null) {
            fragmentListener.doOnHomeItemFragmentRequestMakeTitleViewFocus();
        }
        return titleItemView;
    }

    public void scrollToTop() {
        // Posted to the list's message queue, so the scroll runs later on the UI thread rather
        // than inside this call.
        twoWayView.post(new ScrollToTopRunnable(this));
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setFragmentListener(OnTitleFocusRequestListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    public void setItemList(List<CellItem> itemList) {
        this.dataList = itemList;
    }

    public void setTitleItemView(View titleItemView) {
        this.titleItemView = titleItemView;
        Log.i("setTitleItemView", "titleItemView: " + titleItemView);
    }

    /**
     * 移动到指定位置
     */
    public void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Example with items 10 to 17 on screen: position 5 smooth-scrolls directly. Position 13
        // gives movePosition 3 and scrolls by that child's top, so item 13 lands at the top.
        // Position 25 smooth-scrolls toward it and records it; HomeScrollListener then calls this
        // again once scrolling stops, and with 25 on screen the second branch aligns it.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见项之后，且在当前屏幕最后一个item之前
            // smoothScrollBy来滑动到指定位置
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            // 记录需要进行移动
            mShouldScroll = true;
        }
    }

    /**
     * Null names are ignored; the page name is empty until onCreateView sets it.
     */
    protected void startFunc(String funcName) {
        if (funcName == null) {
            return;
        }
        MainApp.logFunc(getPageName(), funcName);
    }
}
