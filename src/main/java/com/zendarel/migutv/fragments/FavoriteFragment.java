/*
 * Runs a TV favourites screen with two lists: favourite videos loaded by getFavList in a
 * background task, and look entries handed in through updateLookList. A long press sets mEditType
 * and calls switchEditMode, which toggles edit mode for that list, hides the other list's section
 * and shows the select-all and cancel buttons. In edit mode a click flips an item's isSelect flag
 * instead of opening it. The cancel button joins the selected ids into shared StringBuilders and
 * starts a background batch delete; on success edit mode ends and the data reloads.
 */
package com.zendarel.migutv.fragments;

import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.biz.LookBiz;
import android.media.ViviTV.biz.VideoDetailBiz;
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
import com.zendarel.migutv.adapters.FavLookAdapter;
import com.zendarel.migutv.adapters.FavoriteAdapter;
import com.zendarel.migutv.model.LookFavBean;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends AbstractBaseFragment {


    /**
     * The adapter wraps this list itself, so getFavList refills it in place; each item's isSelect
     * flag holds its edit-mode selection.
     */
    List<VideoInfo> mDatas = new ArrayList<>();
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.btn_all)
    Button btnAll;
    FavoriteAdapter mAdapter;
    /**
     * Replaced in place by updateLookList; isSelect on each bean marks it for deletion.
     */
    ArrayList<LookFavBean.NotAnchorReadingListBean>mLookDatas=new ArrayList<>();

    public static final int TYPE_EDIT_VIDEO = 1;
    public static final int TYPE_EDIT_LOOK = TYPE_EDIT_VIDEO + 1;

    /**
     * Names the list that edit mode, select-all and delete act on. It is 0 before the first long
     * press, so switchEditMode then touches neither list and only resets the buttons and tip to
     * the non-edit state.
     */
    int mEditType;
    /**
     * Last long-pressed positions, selected again after edit mode toggles.
     */
    int mLastFavSelect;
    int mLastLookSelect;
    FavLookAdapter mLookAdapter;
    @BindView(R.id.btn_cancel_fav)
    Button btnCancelFav;
    @BindView(R.id.rv_fav)
    TvRecyclerView rvFav;
    @BindView(R.id.rv_look)
    TvRecyclerView rvLook;
    @BindView(R.id.ll_look)
    LinearLayout llLook;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_look_tv)  // 我的在看
    RelativeLayout llLookTv;
    @BindView(R.id.ll_video_tv) // 我的收藏
    RelativeLayout llVideoTv;

    /**
     * Created without a looper argument, so it posts to the looper of the creating thread.
     */
    private android.os.Handler mHandler = new Handler();
    /**
     * Select-all state per list, flipped by the all button and re-derived from the items by
     * setFavAllBtn and setLookAllBtn.
     */
    private boolean mIsFavAllSelect = false;
    private boolean mIsLookAllSelect = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fav;
    }

    @Override
    protected void initData() {
        getFavList();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        rvFav.setSpacingWithMargins(0,mActivity.getResources().getDimensionPixelSize(R.dimen.dimen_6dp_sw_320_dp));
        mAdapter = new FavoriteAdapter(mDatas);
        mAdapter.setIsFoucsZoom(false);
        rvFav.setAdapter(mAdapter);

        mAdapter.setOnItemClickListner(new AbstractBaseAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                VideoInfo info = mDatas.get(position);

                // The full notify rebinds every row, so setSeletion selects the clicked position
                // again afterwards.
                if (mAdapter.isEditMode()) {

                    info.isSelect = !info.isSelect;
                    mAdapter.notifyDataSetChanged();
                    setSeletion(rvFav, position);

                    //判断是否所有的都选中
                    setFavAllBtn();

                } else {

                    VideoDetailsFragmentActivity.startDetails(mActivity, info.id);
                }

            }
        });

        mAdapter.setOnLongItemClickListner(new AbstractBaseAdapter.OnLongItemClickListner() {
            @Override
            public void onLongItemClickListner(View v, int position) {

                // Both fields must be set before switchEditMode, which reads them to choose the
                // list and the position to select.
                mLastFavSelect = position;
                mEditType = TYPE_EDIT_VIDEO;
                switchEditMode();
            }
        });

        rvFav.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                // Returning true consumes the key and keeps focus in the list. Up, left and right
                // never leave it. Down calls the host's scrollNextPage only when not editing and
                // the look list is empty; otherwise false leaves the key to normal focus handling.
                switch (direction) {
                    case View.FOCUS_UP:
                        return true;
                    case View.FOCUS_DOWN:
                        if (!mAdapter.isEditMode() && mLookAdapter.getItemCount()==0) {
                            ((FavSubActivity) mActivity).scrollNextPage();
                            return true;
                        }
                        return false;
                    case View.FOCUS_LEFT:
                        return true;
                    case View.FOCUS_RIGHT:
                        return true;
                }
                return false;
            }
        });

        rvLook.setSpacingWithMargins(0,getResources().getDimensionPixelSize(R.dimen.dimen_6dp_sw_320_dp));
        mLookAdapter = new FavLookAdapter(mLookDatas);
        mLookAdapter.setIsFoucsZoom(false);
        rvLook.setAdapter(mLookAdapter);

        rvLook.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                // Up, and down in edit mode, return false so focus can leave normally; down
                // outside edit mode pages the host forward. Left and right are consumed.
                switch (direction) {
                    case View.FOCUS_UP:
                        return false;
                    case View.FOCUS_DOWN:
                        if (mLookAdapter.isEditMode()) {
                            return false;
                        }
                        ((FavSubActivity) mActivity).scrollNextPage();
                        return true;
                    case View.FOCUS_LEFT:
                        return true;
                    case View.FOCUS_RIGHT:
                        return true;
                }
                return false;
            }
        });

        mLookAdapter.setOnItemClickListner(new AbstractBaseAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                LookFavBean.NotAnchorReadingListBean bean=mLookDatas.get(position);

                if(mLookAdapter.isEditMode()){

                    bean.isSelect=!bean.isSelect;
                    mLookAdapter.notifyDataSetChanged();

                    setSeletion(rvLook,position);
                    setLookAllBtn();

                }else{
                    FavSubActivity.startActivity(mActivity,bean.listType,bean.labelId,
                            bean.itemTitle,bean.itemImg,String.valueOf(bean.isAnchor),
                            "",bean.bgImgUrl);
                }



            }
        });

        mLookAdapter.setOnLongItemClickListner(new AbstractBaseAdapter.OnLongItemClickListner() {
            @Override
            public void onLongItemClickListner(View v, int position) {
                mLastLookSelect=position;
                mEditType=TYPE_EDIT_LOOK;
                switchEditMode();
            }
        });

    }


    /**
     * Reused delete arguments, cleared and refilled by movieDelBatch and lookDelBatch and read by
     * the delete tasks in the background.
     */
    StringBuilder movieIds = new StringBuilder();
    StringBuilder labelIds = new StringBuilder();
    StringBuilder listTypes = new StringBuilder();


    /**
     * Deletes the selected look entries, passing labelIds and listTypes whose i-th values belong
     * to the same entry. On success the host activity's getFavList is called, not this fragment's.
     */
    private void delFavorite() {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return LookBiz.delBatchFav(labelIds.toString(), listTypes.toString());
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // On failure the list stays in edit mode with the same selection so the user can
                // retry. A fragment that has left its activity meanwhile has no screen to update.
                if (result && isAdded()) {
                    switchEditMode();
                    Toast.makeText(getActivity(), R.string.add_collect_concel, Toast.LENGTH_SHORT).show();
                    ((FavSubActivity)getActivity()).getFavList();
                }
            }

        }.execute();
    }

    /**
     * Success ends edit mode and reloads this fragment's video list; failure keeps edit mode, as
     * in delFavorite.
     */
    private void delFavoriteVideo() {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return VideoDetailBiz.delBatchFav(movieIds.toString());
            }

            @Override
            protected void onPostExecute(Boolean result) {
                if (result && isAdded()) {
                    switchEditMode();
                    Toast.makeText(getActivity(), R.string.add_collect_concel, Toast.LENGTH_SHORT).show();
                    getFavList();
                }
            }

        }.execute();
    }

    @OnClick({R.id.btn_all, R.id.btn_cancel_fav})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Flips the flag of the list named by mEditType and copies it to every item. Example:
            // three videos, one selected, flag false: all three become selected, the flag is true,
            // and the button shows the cancel text.
            case R.id.btn_all:  // 全选
                if (mEditType == TYPE_EDIT_VIDEO) {
                    mIsFavAllSelect = !mIsFavAllSelect;
                    for (VideoInfo info : mDatas) {
                        info.isSelect = mIsFavAllSelect;
                    }
                    mAdapter.notifyDataSetChanged();

                    //判断是否所有的都选中
                    setFavAllBtn();

                } else if (mEditType == TYPE_EDIT_LOOK) {
                    mIsLookAllSelect = !mIsLookAllSelect;
                    for (LookFavBean.NotAnchorReadingListBean info : mLookDatas) {
                        info.isSelect = mIsLookAllSelect;
                    }
                    mLookAdapter.notifyDataSetChanged();
                    setLookAllBtn();

                }

                break;
            case R.id.btn_cancel_fav: // 取消收藏/删除

                if (mEditType == TYPE_EDIT_VIDEO) {
                    movieDelBatch();
                } else if (mEditType == TYPE_EDIT_LOOK) {
                    lookDelBatch();

                }
                break;

        }
    }

    /**
     * Derives the select-all flag and the button text from the items: all selected gives true,
     * none selected gives false, and a mixed selection keeps the previous value. An empty list
     * passes both checks and the second wins, so the flag ends false. Example: after select-all,
     * deselecting one of three keeps true, so the next press of the button clears all three.
     */
    public void setFavAllBtn() {
        boolean isAllSelect = true;
        for (VideoInfo info : mDatas) {
            if (!info.isSelect) {
                isAllSelect = false;
            }
        }
        if (isAllSelect) {  // 如果全选情况已取反
            mIsFavAllSelect = true;
        }
        boolean canNotSelect = true;
        for (VideoInfo info : mDatas) {
            if (info.isSelect) {
                canNotSelect = false;
            }
        }
        if (canNotSelect) { // 如果都未选中,情况已取反
            mIsFavAllSelect = false;
        }

        if (mIsFavAllSelect) {
            btnAll.setText(R.string.details_cancle);
        } else {
            btnAll.setText(R.string.profile_his_all);

        }
    }


    /**
     * Same rule as setFavAllBtn; both lists write the one all button.
     */
    public void setLookAllBtn(){


        boolean isAllSelect = true;
        for (LookFavBean.NotAnchorReadingListBean info : mLookDatas) {
            if (!info.isSelect) {
                isAllSelect = false;
            }
        }
        if (isAllSelect) {  // 如果全选情况已取反
            mIsLookAllSelect = true;
        }
        boolean canNotSelect = true;
        for (LookFavBean.NotAnchorReadingListBean info : mLookDatas) {
            if (info.isSelect) {
                canNotSelect = false;
            }
        }
        if (canNotSelect) { // 如果都未选中,情况已取反
            mIsLookAllSelect = false;
        }

        if (mIsLookAllSelect) {
            btnAll.setText(R.string.details_cancle);
        } else {
            btnAll.setText(R.string.profile_his_all);

        }


    }


    /**
     * Posts the selection 10 ms later rather than applying it inside the current call, after the
     * notify that usually precedes it.
     */
    public void setSeletion(final TvRecyclerView recyclerView, final int position) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recyclerView != null)
                    recyclerView.setSelection(position);
            }
        }, 10);
    }


    /**
     * Toggles edit mode for the list named by mEditType. Entering hides that list's title row and
     * the other list's section, and sets a top margin on this section. Leaving shows them again
     * and restores the margin: 0 for videos, the 132dp-named size for looks. The buttons, arrow
     * and host tip then follow the resulting mode, which counts as off when mEditType matches
     * neither type.
     */
    public void switchEditMode() {

        boolean isEditMode = false, isSet = false;
        if (mEditType == TYPE_EDIT_VIDEO) {
            mAdapter.setIsEditMode(!mAdapter.isEditMode());
            mAdapter.notifyDataSetChanged();

            setSeletion(rvFav, mLastFavSelect);
            isEditMode = mAdapter.isEditMode();
            if (isEditMode) {
                llVideoTv.setVisibility(View.GONE);
                llLook.setVisibility(View.GONE);

                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) llVideo.getLayoutParams();
                params1.topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_40dp_sw_320_dp);
                isSet = true;
            } else {
                llVideoTv.setVisibility(View.VISIBLE);
                llLook.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) llVideo.getLayoutParams();
                params1.topMargin = 0;
                isSet = true;
            }

            if (isSet) {
                // Setting the params back makes the view request layout; changing topMargin alone
                // does not apply it.
                RelativeLayout.LayoutParams vParams = (RelativeLayout.LayoutParams) llVideo.getLayoutParams();
                llVideo.setLayoutParams(vParams);
            }
        } else if (mEditType == TYPE_EDIT_LOOK) {
            mLookAdapter.setIsEditMode(!mLookAdapter.isEditMode());
            mLookAdapter.notifyDataSetChanged();

            setSeletion(rvLook, mLastLookSelect);

            isEditMode = mLookAdapter.isEditMode();

            if (isEditMode) {
                llLookTv.setVisibility(View.GONE);
                llVideo.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) llLook.getLayoutParams();
                params1.topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_50dp_sw_320_dp);
                isSet = true;
            } else {

                llLookTv.setVisibility(View.VISIBLE);
                llVideo.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) llLook.getLayoutParams();
                params1.topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_132dp_sw_320_dp);
                isSet = true;
            }

            if (isSet) {
                RelativeLayout.LayoutParams vParams = (RelativeLayout.LayoutParams) llLook.getLayoutParams();
                llLook.setLayoutParams(vParams);
            }

        }
        if (isEditMode) {
            btnCancelFav.setVisibility(View.VISIBLE);
            btnAll.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.GONE);
            ((FavSubActivity) mActivity).setTips(R.string.profile_fav_click);

        } else {
            btnCancelFav.setVisibility(View.GONE);
            btnAll.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
            ((FavSubActivity) mActivity).setTips(R.string.profile_fav_long_click);

        }
    }

    /**
     * A null query result yields a null list, so mDatas is cleared and ends empty rather than
     * keeping stale rows. The refill runs on the main thread and then selects the first item.
     */
    public void getFavList() {
        new AsyncTask<Void, Void, ArrayList<VideoInfo>>() {
            @Override
            protected ArrayList<VideoInfo> doInBackground(Void... params) {

                VideoDetailBiz.FavResult favResult = VideoDetailBiz.queryFavList(1);
                if (favResult == null) return null;
                ArrayList<VideoInfo> favList = favResult.getVideo();
                return favList;

            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(ArrayList<VideoInfo> list) {
                mDatas.clear();

                if (list != null && list.size() > 0) {
                    mDatas.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
                requstFocus();
            }
        }.execute();
    }

    /**
     * Prefers the first video, else the first look entry; if both are empty nothing is selected.
     */
    public void requstFocus() {
        if (rvFav != null&&rvFav.getItemCount()>0) {
            rvFav.setSelection(0);
        } else if (rvLook != null&&rvLook.getItemCount()>0) {
            rvLook.setSelection(0);
        }
    }

    public boolean isVideoEditMode() {
        return mAdapter.isEditMode();
    }

    public boolean isLookEditMode() {
        return mLookAdapter.isEditMode();
    }

    /**
     * Returns true and leaves edit mode when either list is editing, so back is consumed. Entering
     * edit mode hides the other list's section, so mEditType still names the editing list here.
     */
    public boolean isBack() {
        if (mAdapter.isEditMode() || mLookAdapter.isEditMode()) {

            switchEditMode();
            return true;
        }
        return false;
    }

    public void movieDelBatch() {
        if (movieIds.length() > 0) {
            movieIds.delete(0, movieIds.length());
        }
        boolean canDelete = false;

        for (VideoInfo info : mDatas) {
            if (info.isSelect) {
                // Each id gets a trailing comma and the last one is cut: ids 5 and 9 give "5,9,"
                // and then "5,9".
                movieIds.append(info.id).append(",");
                canDelete = true;
            }
        }
        // With nothing selected no request is made and edit mode stays on.
        if (!canDelete) return;

        if (movieIds.length() > 0) {
            movieIds.delete(movieIds.length() - 1, movieIds.length());
        }

        delFavoriteVideo();
    }

    /**
     * Builds two parallel lists in the same order, one label id and one list type per selected
     * bean: beans (7, 2) and (8, 3) give "7,8" and "2,3".
     */
    public void lookDelBatch(){
        if (labelIds.length() > 0) {
            labelIds.delete(0, labelIds.length());
        }

        if (listTypes.length() > 0) {
            listTypes.delete(0, listTypes.length());
        }

        boolean canDelete = false;
        for (LookFavBean.NotAnchorReadingListBean bean : mLookDatas) {
            if (bean.isSelect) {
                labelIds.append(bean.labelId).append(",");
                listTypes.append(bean.listType).append(",");
                canDelete = true;
            }
        }
        if (!canDelete) return;
        if (labelIds.length() > 0) {
            labelIds.delete(labelIds.length() - 1, labelIds.length());
        }

        if (listTypes.length() > 0) {
            listTypes.delete(listTypes.length() - 1, listTypes.length());

        }

        delFavorite();
    }

    /**
     * list must not be null, because addAll throws NullPointerException for null; focus then moves
     * through requstFocus.
     */
    public void updateLookList(List<LookFavBean.NotAnchorReadingListBean>list){
        mLookDatas.clear();
        mLookDatas.addAll(list);
        mLookAdapter.notifyDataSetChanged();
        requstFocus();

    }


    /**
     * True only when both lists have items.
     */
    public boolean isHasFavData(){
        return mAdapter.getItemCount()!=0&&mLookAdapter.getItemCount()!=0;

    }
}
