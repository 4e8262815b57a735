/*
 * Shows one titled row per NBAHighLightBean, and each row holds its own horizontal TvRecyclerView
 * of highlight videos from the bean's new_top list. Binding a row builds a fresh
 * NBAHighLightVideoAdapter and wires a click path. That path authenticates the chosen video
 * through VideoPlayAuthBiz and, once that completes, opens VideoPlayerActivity with the entry's sr
 * value. Binding then sets the nested list's spacing, selection scaling and shaking at the list's
 * borders. The item layout and holder creation are handed to AbstractBaseAdapter through
 * getLayoutId and createHolder.
 */
package com.zendarel.migutv.adapters;

import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;
import com.zendarel.migutv.activity.VideoPlayerActivity;
import com.zendarel.migutv.model.NBAHighLightBean;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import android.media.ViviTV.model.VideoDetailInfo;

import java.util.List;

import unnamed.AnimUtil;
import unnamed.VideoPlayAuthBiz;

public class NBAHighLightRecyclerAdapter extends AbstractBaseAdapter<NBAHighLightBean, NBAHighLightRecyclerAdapter.ViewHolder> {
    private final String TAG = "NBAHighLightRecyclerAdapter";


    public NBAHighLightRecyclerAdapter(List<NBAHighLightBean> mList) {
        super(mList);
    }

    /**
     * Runs on every bind, including for recycled holders, so the inner adapter and all listeners
     * are replaced each time. The row position is captured by the border listener below.
     */
    @Override
    protected void bindHolder(ViewHolder holder, int position, NBAHighLightBean bean) {
        holder.tvTitleLayoutHomeItemTitle.setText(bean.typeName);
        NBAHighLightVideoAdapter adapter = new NBAHighLightVideoAdapter(bean.new_top);
        // Passes false to the inner adapter's setIsFoucsZoom; this row's selection scaling comes
        // from the OnItemListener set below.
        adapter.setIsFoucsZoom(false);
        adapter.setOnItemClickListner(new OnItemClickListner() {

            @Override
            public void onItemClickListner(View view, int position) {
                // This position is the index within the inner list, not the row; it shadows the
                // outer parameter and picks the clicked entry from the same new_top list the inner
                // adapter shows.
                NBAHighLightBean.NewTopBean bean2 = bean.new_top.get(position);

                // id and isVip arrive as strings and are parsed here, so a non-numeric value
                // throws NumberFormatException before authentication starts.
                final VideoDetailInfo videoDetailInfo = new VideoDetailInfo(Long.parseLong(bean2.id), Integer.parseInt(bean2.isVip),
                        bean.id, bean2.contentCode, true);

                VideoPlayAuthBiz.authenticateVideo(mContext, 0, 0, videoDetailInfo, new VideoPlayAuthBiz.AuthCallback() {
                    @Override
                    public void onAuthVideoCompleted(int retCode, int errCode) {
                        // The player starts only inside the completion callback, so playback waits
                        // for VideoPlayAuthBiz to report back.
                        Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                        intent.putExtra("videoUrl", bean2.sr);
                        mContext.startActivity(intent);

                        // The click is recorded with the same parsed video id and the row bean's
                        // id, after the player activity has been started.
                        VideoPlayAuthBiz.recordClick(Long.parseLong(bean2.id), bean.id);
                    }

                    @Override
                    public void onAuthVideoFailed() {

                    }
                });


            }
        });
        holder.recyclerView.setSpacingWithMargins(0, holder.recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_4dp_sw_320_dp));
        holder.recyclerView.setAdapter(adapter);
        holder.recyclerView.setSelectedItemAtCentered(true);
        holder.recyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
                                                  @Override
                                                  public void onItemPreSelected(TvRecyclerView parent, final View itemView, int position) {
                                                      ViewCompat.animate(itemView)
                                                              .scaleX(1)
                                                              .scaleY(1)
                                                              .translationZ(1)
                                                              .start();

                                                  }

                                                  @Override
                                                  public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                                                      ViewCompat.animate(itemView)
                                                              .scaleX(1.1f)
                                                              .scaleY(1.1f)
                                                              .translationZ(1)
                                                              .start();
                                                  }

                                                  @Override
                                                  public void onItemClick(TvRecyclerView parent, View itemView, int position) {

                                                  }
                                              }
        );

        // Shake at the borders: left/right always, up only on the first row, down only on the last row
        holder.recyclerView.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View view) {
                // position is the row index captured from bindHolder, and getItemCount counts the
                // rows of this outer adapter. With three rows, UP on row 0 and DOWN on row 2 shake
                // and return true, while UP on row 1 returns false.
                switch (direction) {
                    case View.FOCUS_LEFT:
                        AnimUtil.animateHorizontalShake(view);
                        return true;

                    case View.FOCUS_RIGHT:
                        AnimUtil.animateHorizontalShake(view);
                        return true;

                    case View.FOCUS_UP:
                        if (position == 0) {
                            AnimUtil.animateVerticalShake(view);
                            return true;
                        }
                        return false;

                    case View.FOCUS_DOWN:
                        if (position == getItemCount() - 1) {
                            AnimUtil.animateVerticalShake(view);
                            return true;
                        }
                        return false;

                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_nba_highlight_recycler_view;
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Holds the row title and the nested list. ButterKnife.bind fills both fields through the
     * matching ViewBinding class, so field names and ids must stay in step with it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title_layout_home_item_title)
        TextView tvTitleLayoutHomeItemTitle;
        @BindView(R.id.recycler_view)
        TvRecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
