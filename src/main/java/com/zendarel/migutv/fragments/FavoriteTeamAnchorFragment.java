/*
 * Shows the user's followed anchors in a TV-focused grid and lets the user delete several of them
 * at once. A long press records the pressed position and edit type and toggles edit mode. In edit
 * mode, item clicks toggle per-item selection and the select-all button flips every item; outside
 * edit mode, a click opens FavSubActivity for that anchor. The cancel button gathers the selected
 * ids into two comma-joined strings held in fields, and delFavorite sends them on a background
 * thread before the activity reloads the list. The host must be a FavSubActivity, because several
 * paths cast mActivity or getActivity() to it.
 */
package com.zendarel.migutv.fragments;

import android.media.ViviTV.biz.LookBiz;
import android.media.ViviTV.model.VideoInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendarel.migutv.R;
import com.zendarel.migutv.activity.FavSubActivity;
import com.zendarel.migutv.adapters.AbstractBaseAdapter;
import com.zendarel.migutv.adapters.FavAnchorAdapter;
import com.zendarel.migutv.adapters.FavLookAdapter;
import com.zendarel.migutv.model.LookFavBean;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FavoriteTeamAnchorFragment extends AbstractBaseFragment {

    /**
     * Values of mEditType, telling which list a button press or mode switch applies to; only
     * TYPE_EDIT_USER is ever assigned in this class.
     */
    public static final int TYPE_EDIT_USER = 1;
    public static final int TYPE_EDIT_LOOK = 2;
    @BindView(R.id.rv_user)
    TvRecyclerView rvUser;
    @BindView(R.id.btn_cancel_fav)
    Button btnCancelFav;
    @BindView(R.id.btn_all)
    Button btnAll;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.ll_user_tv)
    RelativeLayout llUserTv;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    FavAnchorAdapter mAnchorAdapter;
    List<LookFavBean.AnchorReadingListBean> mAnchorDatas = new ArrayList<>();
    /**
     * Position to reselect after a mode switch, set by a long press.
     */
    int mLastFavSelect;
    int mEditType;
    private FavLookAdapter mLookAdapter;
    private ArrayList<VideoInfo> mLookDatas = new ArrayList<>();
    private Handler mHandler = new Handler();
    /**
     * These select-all flags drive the select-all button's text and are recomputed from the items
     * by setFavAllBtn and setLookAllBtn.
     */
    private boolean mIsFavAllSelect = false;
    private boolean mIsLookAllSelect = false;
    private int mLastLookSelect;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        rvUser.setSpacingWithMargins(0, mActivity.getResources().getDimensionPixelSize(R.dimen.dimen_6dp_sw_320_dp));
        mAnchorAdapter = new FavAnchorAdapter(mAnchorDatas);
        mAnchorAdapter.setIsFoucsZoom(false);
        rvUser.setAdapter(mAnchorAdapter);
        mAnchorAdapter.setOnItemClickListner(new AbstractBaseAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, final int position) {
                final LookFavBean.AnchorReadingListBean bean = mAnchorDatas.get(position);
                //是否是编辑模式
                if (mAnchorAdapter.isEditMode()) {
                    // Toggles only this item; the full refresh redraws the selection marks, and
                    // setSeletion then puts focus back on the clicked position.
                    bean.isSelect = !bean.isSelect;
                    mAnchorAdapter.notifyDataSetChanged();
                    setSeletion(rvUser, position);
                    //设置查看全部按钮
                    setFavAllBtn();
                } else {
                    // isAnchor is passed in its string form alongside the bean's ids, titles and
                    // image urls.
                    FavSubActivity.startActivity(mActivity, bean.listType, bean.labelId, bean.itemTitle, bean.itemImg, String.valueOf(bean.isAnchor), bean.circuleImgUrl, bean.bgImgUrl);
                }
            }
        });
        mAnchorAdapter.setOnLongItemClickListner(new AbstractBaseAdapter.OnLongItemClickListner() {
            @Override
            public void onLongItemClickListner(View view, int position) {
                // The pressed position becomes the one refocused once switchEditMode refreshes the
                // grid.
                mLastFavSelect = position;
                mEditType = TYPE_EDIT_USER;
                switchEditMode();
            }
        });
        rvUser.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                // Returning true consumes the key, so focus does not leave the grid at that edge.
                switch (direction) {
                    case View.FOCUS_UP:
                        //向上滚动换页
                        if (!mAnchorAdapter.isEditMode()) {
                            ((FavSubActivity) mActivity).scrollLastPage();
                        }
                        // The up key at the top border is consumed in both modes, but the page
                        // change happens only outside edit mode, so editing keeps the user on this
                        // page.
                        return true;
                    case View.FOCUS_LEFT:
                    case View.FOCUS_RIGHT:
                        return true;
                    default:
                        // Down and any other direction are left to the default focus search.
                        return false;
                }
            }
        });

    }

    /**
     * 是否处理了back
     */
    public boolean isBack() {
        //如果是编辑模式
        if (mAnchorAdapter.isEditMode()) {
            // Back while editing leaves edit mode and reports the key as handled; returning false
            // lets the caller apply its usual back behaviour.
            switchEditMode();
            return true;
        }
        return false;
    }

    public boolean isHasFavData() {
        // True when the adapter currently holds at least one followed anchor.
        return mAnchorAdapter.getItemCount() != 0;
    }

    @OnClick({R.id.btn_cancel_fav, R.id.btn_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_fav:
                //根据状态判断应该执行哪个页面的删除
                if (mEditType == TYPE_EDIT_USER) {
                    anchorDelBatch();
                }
                break;
            case R.id.btn_all:
                //在收藏页面
                if (mEditType == TYPE_EDIT_USER) {
                    // Flips the flag and forces every item to it, so pressing twice first selects
                    // all and then clears all.
                    mIsFavAllSelect = !mIsFavAllSelect;
                    //设置所有item状态
                    for (LookFavBean.AnchorReadingListBean dataBean : mAnchorDatas) {
                        dataBean.isSelect = mIsFavAllSelect;
                    }
                    mAnchorAdapter.notifyDataSetChanged();
                    //设置全选按钮的文字
                    setFavAllBtn();
                } else if (mEditType == TYPE_EDIT_LOOK) {
                    mIsLookAllSelect = !mIsLookAllSelect;
                    //设置所有item状态
                    for (LookFavBean.AnchorReadingListBean dataBean : mAnchorDatas) {
                        dataBean.isSelect = mIsLookAllSelect;
                    }
                    mLookAdapter.notifyDataSetChanged();
                    //设置全选按钮的文字
                    setLookAllBtn();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Recomputes the select-all flag from the items: all selected sets it true, none selected sets
     * it false, and a mixed selection keeps the previous value. With three items and two selected,
     * a flag of true stays true, so the button still offers to cancel. An empty list passes both
     * checks and ends false, because the none-selected check runs last.
     */
    public void setFavAllBtn() {
        //判断是否全选
        boolean isAll = true;
        for (LookFavBean.AnchorReadingListBean dataBean : mAnchorDatas) {
            if (!dataBean.isSelect) {
                isAll = false;
                break;
            }
        }
        if (isAll) {
            mIsFavAllSelect = true;
        }
        //判断是否全部都没选择
        boolean isNoneAll = true;
        for (LookFavBean.AnchorReadingListBean dataBean : mAnchorDatas) {
            if (dataBean.isSelect) {
                isNoneAll = false;
                break;
            }
        }
        if (isNoneAll) {
            mIsFavAllSelect = false;
        }
        //设置按钮文字
        btnAll.setText(mIsFavAllSelect ? R.string.details_cancle : R.string.profile_his_all);
    }

    /**
     * Same rule as setFavAllBtn, applied to mLookDatas and its own flag, and it writes to the same
     * btnAll.
     */
    public void setLookAllBtn() {
        //判断是否全选
        boolean isAll = true;
        for (VideoInfo dataBean : mLookDatas) {
            if (!dataBean.isSelect) {
                isAll = false;
                break;
            }
        }
        if (isAll) {
            mIsLookAllSelect = true;
        }
        //判断是否全部都没选择
        boolean isNoneAll = true;
        for (VideoInfo dataBean : mLookDatas) {
            if (dataBean.isSelect) {
                isNoneAll = false;
                break;
            }
        }
        if (isNoneAll) {
            mIsLookAllSelect = false;
        }
        //设置按钮文字
        btnAll.setText(mIsLookAllSelect ? R.string.details_cancle : R.string.profile_his_all);
    }

    /**
     * Posts the selection 10 ms later on the handler's thread instead of selecting at once, so it
     * runs after the caller returns and after the data refresh the callers request just before it.
     */
    public void setSeletion(final TvRecyclerView view, final int position) {
        //延迟10毫秒后选中该位置
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setSelection(position);
            }
        }, 10);
    }

    /**
     * 切换编辑模式
     */
    public void switchEditMode() {
        //判断是哪个界面的状态触发切换
        boolean isEditMode = false;
        // With any other edit type, isEditMode stays false, and the code below hides the edit
        // buttons without touching the adapter.
        if (mEditType == TYPE_EDIT_USER) {
            // Toggles rather than sets, so each long press or back switches the mode.
            mAnchorAdapter.setIsEditMode(!mAnchorAdapter.isEditMode());
            mAnchorAdapter.notifyDataSetChanged();
            setSeletion(rvUser, mLastFavSelect);
            isEditMode = mAnchorAdapter.isEditMode();
            RelativeLayout.LayoutParams layoutParams = null;
            // In edit mode the header row is hidden and the grid is pushed down by the 40dp
            // dimension; leaving edit mode shows the header and restores a zero top margin. The
            // cast requires llUser's parent to be a RelativeLayout.
            if (isEditMode) {
                llUserTv.setVisibility(View.GONE);
                layoutParams = (RelativeLayout.LayoutParams) llUser.getLayoutParams();
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_40dp_sw_320_dp);
            } else {
                llUserTv.setVisibility(View.VISIBLE);
                layoutParams = (RelativeLayout.LayoutParams) llUser.getLayoutParams();
                layoutParams.topMargin = 0;
            }
            // Reassigning the params makes the changed margin take effect.
            llUser.setLayoutParams(layoutParams);
        }

        // Cancel and select-all appear only while editing, with the arrow hidden and the
        // activity's tip switched to match.
        if (isEditMode) {
            //打开编辑模式
            btnCancelFav.setVisibility(View.VISIBLE);
            btnAll.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.GONE);
            ((FavSubActivity) mActivity).setTips(R.string.profile_fav_click);
        } else {
            //关闭编辑模式
            btnCancelFav.setVisibility(View.GONE);
            btnAll.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
            ((FavSubActivity) mActivity).setTips(R.string.profile_fav_long_click);
        }
    }

    //刷新关注列表
    public void updateAnchorLookList(List<LookFavBean.AnchorReadingListBean> data) {
        // Refills the list instance passed to the adapter in initView rather than replacing the
        // field.
        mAnchorDatas.clear();
        mAnchorDatas.addAll(data);
        mAnchorAdapter.notifyDataSetChanged();
    }

    private void delFavorite() {
        // AsyncTask runs doInBackground off the main thread and onPostExecute back on it.
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                // Reads the fields filled by anchorDelBatch at the moment the background work
                // runs.
                boolean flag = LookBiz.delBatchFav(labelIds.toString(), listTypes.toString());
                return flag;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // Only on success does it leave edit mode and reload the list through the
                // activity; a failure keeps edit mode and the selection. A fragment that has left
                // its activity meanwhile has no screen to update.
                if (result && isAdded()) {
                    switchEditMode();
                    Toast.makeText(getActivity(), R.string.add_collect_concel, Toast.LENGTH_SHORT).show();
                    ((FavSubActivity) getActivity()).getFavList();
                }
            }
        }.execute();
    }

    /**
     * Buffers shared between anchorDelBatch, which fills them, and delFavorite's background task,
     * which reads them.
     */
    StringBuilder labelIds = new StringBuilder();
    StringBuilder listTypes = new StringBuilder();

    public void anchorDelBatch() {
        // Both buffers are emptied first, so ids from an earlier batch never carry over.
        boolean isDel = false;
        if (labelIds.length() > 0) {
            labelIds.delete(0, labelIds.length());
        }
        if (listTypes.length() > 0) {
            listTypes.delete(0, listTypes.length());
        }
        // Entries land in the same order in both strings, one pair per selected item.
        for (LookFavBean.AnchorReadingListBean bean : mAnchorDatas) {
            if (bean.isSelect) {
                isDel = true;
                labelIds.append(bean.labelId).append(",");
                listTypes.append(bean.listType).append(",");
            }
        }
        // No request is sent when nothing is selected.
        if (!isDel) {
            return;
        }
        // Drops the trailing comma; selected items with labelId 5 and 9 and listType 1 and 2 give
        // 5,9 and 1,2.
        if (labelIds.length() > 0) {
            labelIds.delete(labelIds.length() - 1, labelIds.length());
        }
        if (listTypes.length() > 0) {
            listTypes.delete(listTypes.length() - 1, listTypes.length());
        }
        delFavorite();
    }
}
