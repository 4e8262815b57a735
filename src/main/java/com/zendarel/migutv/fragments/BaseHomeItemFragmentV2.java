/*
 * Base for home-screen tab fragments that show a list of CellItem entries in a TvRecyclerView.
 * onCreateView is final: the subclass inflates the view in doOnCreateView, and this class then
 * finds the recycler view, reads the category id argument, sets spacing, builds a
 * HomeRecyclerViewAdapterV2 if setItemList was called first, runs the initView hook and registers
 * with EventBus. Each step is wrapped in startFunc and endFunc, which log the page name and the
 * step name through MainApp. When focus cannot move upward out of the list, the title view is
 * returned and the listener is asked to focus it.
 */
package com.zendarel.migutv.fragments;

import android.media.ViviTV.MainApp;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.HomeRecyclerViewAdapterV2;
import com.owen.focus.FocusBorder;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.lucasr.twowayview.interfaces.ISearchFocusListener;

import unnamed.BackgroundImageProvider;
import unnamed.BaseItemAdapter;
import unnamed.CellItem;

public abstract class BaseHomeItemFragmentV2 extends Fragment implements ISearchFocusListener, BackgroundImageProvider {
    private List<CellItem> dataList;
    public String TAG = "BaseHomeItemFragment";
    private boolean clickCompleted = true;
    private IBaseHomeItemFragmentListener fragmentListener;
    protected TvRecyclerView twoWayView;
    protected View titleItemView;

    public static final String EXTRA_CATEGORY_ID = "categoryId";
    public static final String EXTRA_DATA_LIST = "dataList";
    private String backgroundUrl;

    private String categoryId = "";
    private FocusBorder mFocusBorder;
    private String mPageName = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // The page name is taken before any logging so that every startFunc call reports the
        // concrete subclass.
        mPageName = this.getClass().getSimpleName();
        startFunc("onCreateView");
        View view = doOnCreateView(inflater, container, savedInstanceState);
        // When a subclass returns null, all setup is skipped, including adapter creation and
        // EventBus registration.
        if (view == null) {
            return view;
        }
        // The inflated layout must contain a TvRecyclerView with the id recycler_view, or the cast
        // and the later setup calls fail.
        twoWayView = (TvRecyclerView) view.findViewById(R.id.recycler_view);
        dealExtras();
        initTwoWayView();
        initAdapter();
        initLayoutManagerAbout();
        initView(view);
        // Registered on the first view creation and unregistered in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        endFunc("onCreateView");
        return view;
    }

    @Override
    public void onDestroy() {
        // The check is needed because onCreateView may have returned early without registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    private void initTwoWayView() {
        startFunc("initTWV");
        twoWayView.setSpacingWithMargins(getResources().getDimensionPixelSize(R.dimen.dimen_6dp_sw_320_dp), 0);
        // With no item animator, data changes redraw without animation.
        twoWayView.setItemAnimator(null);
        endFunc("initTWV");
    }

    public boolean isNeedSpacing() {
        return true;
    }

    private void initLayoutManagerAbout() {
        startFunc("initLMA");
        endFunc("initLMA");
    }

    private void initAdapter() {
        startFunc("initAdp");
        // setItemList must be called before the view is created; without a list, no adapter is
        // set.
        if (dataList != null) {
            HomeRecyclerViewAdapterV2 adapter = new HomeRecyclerViewAdapterV2(getActivity(), twoWayView, dataList);

            adapter.setTitleView(titleItemView);

            // Only hosts that implement FocusBorderHelper supply a focus border; with any other
            // host the adapter gets none.
            if (getActivity() instanceof AbstractBaseFragment.FocusBorderHelper) {
                mFocusBorder = ((AbstractBaseFragment.FocusBorderHelper) getActivity()).getFocusBorder();
                adapter.setFocusBorder(mFocusBorder);
            }


            // Stable ids let the recycler view keep item views across data set changes.
            adapter.setHasStableIds(true);
            twoWayView.setAdapter(adapter);
        }
        endFunc("initAdp");
    }

    /**
     * Called when an upward focus search finds no target inside the list. The returned
     * titleItemView takes focus next, and it is null if no title view was ever assigned.
     */
    @Override
    public View onFocusUpSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (fragmentListener != null) {
            fragmentListener.doOnHomeItemFragmentRequestMakeTitleViewFocus();
        }
        return titleItemView;
    }

    @Override
    public String getCustomizedBackgroundImageUrl() {
        return backgroundUrl;
    }

    public void setItemList(List<CellItem> list) {
        dataList = list;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void initView(View view) {

    }


    protected abstract void doLoadMoreData(BaseItemAdapter adapter);

    public abstract View doOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    private void dealExtras() {

        startFunc("dealExtras");
        // Without arguments the method returns before endFunc and categoryId stays an empty
        // string; if the key is absent from the arguments, getString returns null and categoryId
        // becomes null.
        if (getArguments() == null) return;
        categoryId = getArguments().getString(EXTRA_CATEGORY_ID);
        endFunc("dealExtras");
    }

    public int getSpaceInt() {
        return getResources().getDimensionPixelSize(R.dimen.dimen_2dp_sw_320_dp);
    }

    public interface IBaseHomeItemFragmentListener {

        void doOnHomeItemFragmentTwoWayViewScrolled(RecyclerView parent, int xOffset, int yOffset);

        void doOnHomeItemFragmentTwoWayViewScrollStateChanged(RecyclerView parent, int newState);

        void doOnHomeItemFragmentRequestMakeTitleViewFocus();
    }

    public interface IDecider {
        public boolean needDeleteIt(Object object);
    }

    protected String getPageName() {
        return mPageName;
    }

    /**
     * Null step names are ignored; all others are sent to MainApp together with the page name.
     */
    protected void startFunc(final String nFunc) {
        if (nFunc == null) return;
        MainApp.logFunc(getPageName(), nFunc);
    }

    protected void endFunc(final String nFunc) {
        if (nFunc == null) return;
        MainApp.logEnd(getPageName(), nFunc);
    }


}
