/*
 * Turns a list of ScheduleBean rows into a RecyclerView of match cards, round titles and table
 * entries, chosen per row by each bean's viewType field. onCreateViewHolder inflates a layout for
 * each row type and onBindViewHolder fills it, while the adapter-wide mViewType picks one of two
 * arrangements of the match card. Each bound card stores its bean as the view tag, and the shared
 * click listener reads that tag to start playback. Focus changes zoom the card and report its
 * position. setNextUpFocusId applies only to holders created after the call, and setNeedZoom only
 * to later binds.
 */
package com.zendarel.migutv.adapters;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.model.VideoDetailInfo;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;
import com.zendarel.migutv.activity.CBAScheduleActivity;
import com.zendarel.migutv.activity.VideoPlayerActivity;
import com.zendarel.migutv.model.ScheduleBean;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.DateUtils;
import unnamed.VideoPlayAuthBiz;

public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the arrangement of every match card, not a row type. VIEW_TYPE_SCORE shows the
     * right-hand block with date and round, and VIEW_TYPE_TITLE shows the left-hand block and adds
     * side padding. The constructor always overwrites this default.
     */
    private int mViewType = VIEW_TYPE_SCORE;
    /**
     * The list is kept by reference, and every count and position lookup reads it directly, so a
     * null list makes getItemCount throw.
     */
    protected List<ScheduleBean> mDatas;
    /**
     * This is read at bind time and is true by default.
     */
    private boolean isNeedZoom = true;
    /**
     * The default of -1 means no override, because onCreateViewHolder applies only ids above zero.
     */
    private int mNextUpFocusId = -1;

    /**
     * Holds the match-card views; ButterKnife.bind in the constructor fills the annotated fields
     * through the matching _ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_body)
        RelativeLayout rlBody;
        @BindView(R.id.ll_left)
        LinearLayout llLeft;
        @BindView(R.id.ll_right)
        LinearLayout llRight;
        @BindView(R.id.iv_left)
        ImageView ivLeft;
        @BindView(R.id.tv_name_left)
        TextView tvNameLeft;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_rifht)
        ImageView ivRifht;
        @BindView(R.id.tv_name_right)
        TextView tvNameRight;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status_right)
        TextView tvStatusRight;

        @BindView(R.id.tv_round)
        TextView tvRound;
        @BindView(R.id.tv_time_left)
        TextView tvTimeLeft;
        @BindView(R.id.tv_date)
        TextView tvDateLeft;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class TableViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public TableViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * viewType here sets the card arrangement (mViewType); the type of each row comes from its
     * bean.
     */
    public ScheduleAdapter(List<ScheduleBean> datas, int viewType) {
        this.mViewType = viewType;
        this.mDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes from the bean itself. A value other than 0, 1 or 2 gets a match-card
        // holder from onCreateViewHolder, and onBindViewHolder then leaves that holder unfilled.
        ScheduleBean linepkgInfoBean = mDatas.get(position);
        return linepkgInfoBean.viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        int viewType = getItemViewType(position);
        final Context context = holder1.itemView.getContext();
        switch (viewType) {
            case VIEW_TYPE_SCORE:
                final ViewHolder holder = (ViewHolder) holder1;
                ScheduleBean scheduleBean = mDatas.get(position);
                // With mViewType 0 the card shows llRight with the formatted date and round. With
                // 1 it shows llLeft, fills only tv_date, and hides the status icon and tvTimeLeft.
                // Any other mode, such as 2, changes neither block.
                if (mViewType == VIEW_TYPE_SCORE) {
                    holder.llLeft.setVisibility(View.GONE);
                    holder.llRight.setVisibility(View.VISIBLE);
                    holder.ivStatus.setVisibility(View.VISIBLE);
                    holder.tvTime.setText(DateUtils.formatDateTimeToDate(scheduleBean.timeStr));
                    holder.tvRound.setText(String.format(context.getResources().getString(R.string.cba_schedule_round), scheduleBean.round));
                } else if (mViewType == VIEW_TYPE_TITLE) {
                    holder.llLeft.setVisibility(View.VISIBLE);
                    holder.llRight.setVisibility(View.GONE);
                    holder.ivStatus.setVisibility(View.GONE);
                    holder.tvTimeLeft.setVisibility(View.GONE);
                    holder.tvDateLeft.setText(DateUtils.formatTime(scheduleBean.timeStr));
                }
                // Empty or null scores show as 0. For example, a null visiting score and a home
                // score of "88" give "0 : 88". A match that has not started then replaces this
                // text with VS.
                String visitingteamscore = TextUtils.isEmpty(scheduleBean.visitingteamscore) ? "0" : scheduleBean.visitingteamscore;
                String hometeamscore = TextUtils.isEmpty(scheduleBean.hometeamscore) ? "0" : scheduleBean.hometeamscore;
                holder.tvScore.setText(visitingteamscore + " : " + hometeamscore);
                // Status text and icon are set only for "1", "2" and "4". A null, empty or other
                // value, such as "3", leaves the status views as they were.
                if (!TextUtils.isEmpty(scheduleBean.status)) {
                    switch (scheduleBean.status) {
                        //未开赛
                        case STATUS_NO_START:
                            //比分改为VS
                            holder.tvScore.setText("VS");
                            holder.tvStatus.setText(R.string.cba_schedule_not_start);
                            holder.tvStatusRight.setText(R.string.cba_schedule_not_start);
                            holder.ivStatus.setImageResource(R.drawable.item_score_status_no_start_bg);
                            break;
                        //比赛中
                        case STATUS_START:
                            holder.tvStatus.setText(R.string.cba_schedule_processing);
                            // A running match shows its quarter value inserted into the section
                            // format string.
                            holder.tvStatusRight.setText(String.format(context.getResources().getString(R.string.cba_schedule_section),scheduleBean.quarter));
                            holder.ivStatus.setImageResource(R.drawable.item_score_status_live_bg);
                            break;
                        //比赛结束
                        case STATUS_OVER:
                            holder.tvStatus.setText(R.string.cba_schedule_over);
                            holder.tvStatusRight.setText(R.string.cba_schedule_over);
                            holder.ivStatus.setImageResource(R.drawable.item_score_status_finish_bg);
                            break;
                    }
                }
                holder.tvNameLeft.setText(scheduleBean.visitingteamname);
                holder.tvNameRight.setText(scheduleBean.hometeamname);

                // The placeholder is set before each load so a recycled card does not keep another
                // team's logo. noPlaceholder stops Picasso from clearing that placeholder, and
                // when there is no logo URL the placeholder stays.
                holder.ivLeft.setImageResource(R.drawable.drawable_placeholder_vh);
                if (!TextUtils.isEmpty(scheduleBean.visitLogo)) {
                    Picasso.with(holder.ivLeft.getContext()).load(scheduleBean.visitLogo).noPlaceholder().into(holder.ivLeft, null);
                }

                holder.ivRifht.setImageResource(R.drawable.drawable_placeholder_vh);
                if (!TextUtils.isEmpty(scheduleBean.homeLogo)) {
                    Picasso.with(holder.ivRifht.getContext()).load(scheduleBean.homeLogo).noPlaceholder().into(holder.ivRifht, null);
                }
                // The listener is attached only while zoom is on. Gaining focus scales the card to
                // 1.05, raises translationZ to 1 and reports the position to
                // mOnFocusChangeListener. Losing focus restores scale 1 and Z 0.
                if (isNeedZoom) {
                    holder1.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {
                            ViewPropertyAnimatorCompat animator;
                            if (hasFocus) {
                                if (mOnFocusChangeListener != null) {
                                    // position is the value captured when this card was bound, not
                                    // read again when focus arrives.
                                    mOnFocusChangeListener.onFocusChangeListener(view, position);
                                }
                                animator = ViewCompat.animate(view).scaleX(.05f + 1).scaleY(.05f + 1)
                                        .translationZ(1);
                            } else {
                                animator = ViewCompat.animate(view).scaleX(1).scaleY(1)
                                        .translationZ(0);
                            }
                            animator.start();
                        }
                    });
                }
                // The tag has to be set here because onClickListener casts it back to ScheduleBean
                // when the card is clicked.
                holder1.itemView.setTag(scheduleBean);
                holder1.itemView.setOnClickListener(onClickListener);
                break;

            case VIEW_TYPE_TITLE:
                ((TitleViewHolder) holder1).tvName.setText(mDatas.get(position).round);
                break;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case VIEW_TYPE_SCORE:
                // Match cards use getScheduleLayoutId, so a subclass can change the layout as long
                // as the ids that ViewHolder binds stay present.
                final RecyclerView.ViewHolder viewHolder = new ViewHolder(mInflater.inflate(
                        getScheduleLayoutId(), parent, false));
                if (mNextUpFocusId > 0) {
                    viewHolder.itemView.setNextFocusUpId(mNextUpFocusId);
                }
                // In title mode the card body gets equal left and right padding from the dimension
                // resource, and no top or bottom padding.
                if (mViewType == VIEW_TYPE_TITLE) {
                    int padding = parent.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_10dp_sw_320_dp);
                    ((ViewHolder) viewHolder).rlBody.setPadding(padding, 0, padding, 0);
                }
                return viewHolder;
            case VIEW_TYPE_TITLE:
                return new TitleViewHolder(mInflater.inflate(
                        R.layout.item_sports_score_title, parent, false));
            // Table rows have no bind step. Clicking any of them opens CBAScheduleActivity.
            case VIEW_TYPE_TABLE:
                ScheduleAdapter.TableViewHolder holder = new TableViewHolder(mInflater.inflate(
                        R.layout.item_sports_score_table, parent, false));
                holder.itemView.setOnClickListener(mOnItemViewClickListener);
                return holder;
        }

        // An unknown row type falls back to a match-card holder, which onBindViewHolder does not
        // fill.
        return new ViewHolder(mInflater.inflate(
                getScheduleLayoutId(), parent, false));

    }

    /**
     * This is public so that subclasses can return a different match-card layout.
     */
    public int getScheduleLayoutId() {
        return R.layout.item_sports_score;
    }

    /**
     * Ignores which row was clicked and starts CBAScheduleActivity with no extras.
     */
    private View.OnClickListener mOnItemViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(view.getContext(), CBAScheduleActivity.class);
            view.getContext().startActivity(intent);
        }
    };

    /**
     * This takes effect the next time each card is bound.
     */
    public void setNeedZoom(boolean needZoom) {
        isNeedZoom = needZoom;
    }


    public static final int TYPE_HOME_ITEM_SCHEDULE = 0;
    public static final int TYPE_SCHEDULE = 1;

    /**
     * These values serve both as row types in ScheduleBean.viewType and as arrangements for
     * mViewType.
     */
    public static final int VIEW_TYPE_SCORE = 0;
    public static final int VIEW_TYPE_TITLE = 1;
    public static final int VIEW_TYPE_TABLE = 2;

    /**
     * Status codes are compared with ScheduleBean.status in both binding and clicks. They are
     * constant strings, so they can serve as case labels.
     */
    public final String STATUS_NO_START = "1";
    public final String STATUS_START = "2";
    public final String STATUS_OVER = "4";

    public void setNextUpFocusId(int id) {
        mNextUpFocusId = id;
    }

    /**
     * This is called only when a match card gains focus, with the adapter position captured at
     * bind time.
     */
    public interface OnFocusChangeListener {
        public void onFocusChangeListener(View v, int position);
    }

    /**
     * This stays null unless setOnFocusChangeListener is called, and the focus handler checks for
     * null before calling it.
     */
    OnFocusChangeListener mOnFocusChangeListener;

    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.mOnFocusChangeListener = onFocusChangeListener;
    }

    private View.OnFocusChangeListener onItemViewFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            ViewPropertyAnimatorCompat animator;
            if (hasFocus) {
                animator = ViewCompat.animate(v).scaleX(.05f + 1).scaleY(.05f + 1).translationZ(1);
            } else {
                animator = ViewCompat.animate(v).scaleX(1).scaleY(1).translationZ(0);
            }
            animator.start();
        }
    };
    /**
     * Reads the clicked card's ScheduleBean from its tag, which onBindViewHolder set, and acts on
     * the match status.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            final ScheduleBean tag = (ScheduleBean) v.getTag();
            // A row with a null status does nothing when clicked.
            if (tag.status == null) {
                return;
            }
            // Statuses "1" and "2" go through authentication, "4" plays directly, and any other
            // status does nothing.
            switch (tag.status) {
                //未开赛
                case STATUS_NO_START:
                    //比赛中
                case STATUS_START:
                    //鉴权
                    VideoDetailInfo videoInfo = new VideoDetailInfo();
                    // The schedule text joins the time formatted to minutes with the team names,
                    // in the form "time Visitors - Home".
                    videoInfo.setScheduleStr(DateUtils.formatDateTimeToMinute(tag.timeStr) + " " + tag.visitingteamname + " - " + tag.hometeamname);
                    videoInfo.setScheduleid(tag.scheduleid);
                    // Authentication runs with two zero arguments. The outcome is handled only in
                    // onAuthVideoCompleted, which ignores its scheduleState and matchType values.
                    VideoPlayAuthBiz.authenticateVideo(v.getContext(), 0, 0, videoInfo, new VideoPlayAuthBiz.AuthCallback() {
                        @Override
                        public void onAuthVideoCompleted(int scheduleState, int matchType) {
                            // This compares against the literal "1", the same value as
                            // STATUS_NO_START. A match that has not started passes authentication
                            // but only shows a toast, while a running match also needs a livePath
                            // to play.
                            if (TextUtils.equals("1", tag.status)) {
                                Toast.makeText(v.getContext(), R.string.nba_no_start, Toast.LENGTH_SHORT).show();
                            } else {
                                if (TextUtils.isEmpty(tag.livePath)) {
                                    Toast.makeText(v.getContext(), "沒有配置視頻地址", Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent intent = new Intent(v.getContext(), VideoPlayerActivity.class);
                                    // VideoPlayerActivity receives the stream through the
                                    // "videoUrl" extra.
                                    intent.putExtra("videoUrl", tag.livePath);
                                    v.getContext().startActivity(intent);
                                }
                            }
                        }

                        public void onAuthVideoFailed() {

                        }
                    });
                    break;
                //比赛结束
                case STATUS_OVER:
                    // Finished matches skip authentication and need only a non-empty livePath.
                    if (TextUtils.isEmpty(tag.livePath)) {
                        Toast.makeText(v.getContext(), "沒有配置視頻地址", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(v.getContext(), VideoPlayerActivity.class);
                        intent.putExtra("videoUrl", tag.livePath);
                        v.getContext().startActivity(intent);
                    }
                    break;
            }
        }
    };
}
