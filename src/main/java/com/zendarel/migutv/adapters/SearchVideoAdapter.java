/*
 * Lists VideoInfo search results with a thumbnail, title, a VIP mark and a source icon, and
 * forwards row clicks to an IVideoItemClickListener. bindHolder fills each row and stores the
 * holder, with its item and position, as the row view's tag. The single shared clickListener reads
 * that tag back to report which video was clicked. setVideos and changData replace the backing
 * list; getItem reads from it.
 */
package com.zendarel.migutv.adapters;

import android.media.ViviTV.model.VideoInfo;
import android.media.view.FixedWHRatioImageView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;

public class SearchVideoAdapter extends AbstractBaseAdapter<VideoInfo, SearchVideoAdapter.ViewHolder> {
    public String TAG = "SearchVideoAdapter";

    public SearchVideoAdapter(List<VideoInfo> datas) {
        super(datas);
        // Sets mDatas again after the base constructor; a null list is stored as is here, unlike
        // setVideos, which replaces null with an empty list.
        mDatas = datas;
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position, VideoInfo videoInfo) {
        holder.tvName.setText(videoInfo.title);

        ImageLoader.loadImage(holder.ivImg, videoInfo.img);

        // video type 1 marks VIP content
        if (videoInfo.getVideoType() == 1) {
            holder.tvVip.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the mark's space in the layout, while the source icon below uses
            // GONE and frees its space.
            holder.tvVip.setVisibility(View.INVISIBLE);
        }
        // Only the exact source string "y" shows the source icon; null, "Y" and any other value
        // hide it.
        if ("y".equals(videoInfo.getSource())) {
            holder.ivYoutube.setVisibility(View.VISIBLE);
        } else {
            holder.ivYoutube.setVisibility(View.GONE);
        }
        // The holder itself becomes the tag so the shared clickListener can recover both the video
        // and its position from the clicked view.
        ViewHolder viewHolder = holder;
        viewHolder.videoInfo = videoInfo;
        viewHolder.position = position;
        holder.itemView.setTag(viewHolder);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public float getScaleValue() {
        return 1.1f;
    }

    /**
     * Replaces the list through setVideos, then redraws every row with notifyDataSetChanged.
     */
    public void changData(List<VideoInfo> mList) {
        setVideos(mList);
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_video_search;
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        FixedWHRatioImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_vip_mark)
        ImageView tvVip;
        @BindView(R.id.iv_source)
        ImageView ivYoutube;
        int position;

        VideoInfo videoInfo;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public VideoInfo getVideoInfo() {
            return videoInfo;
        }

        public void setVideoInfo(VideoInfo videoInfo) {
            this.videoInfo = videoInfo;
        }
    }

    /**
     * A null argument becomes a fresh empty list, so mDatas is never null after this call; the
     * list passed in is stored, not copied.
     */
    public void setVideos(List<VideoInfo> videos) {
        Log.i(TAG, "setVideos: " + (videos != null ? videos.size() : 0));
        if (videos != null) {
            this.mDatas = videos;
        } else {
            mDatas = new ArrayList<>();
        }
    }

    /**
     * No bounds check, so an index outside mDatas throws IndexOutOfBoundsException.
     */
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * Does nothing when the view's tag is not a ViewHolder, when no video was bound, or when no
     * listener is set.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            ViewHolder holder = null;
            if (view.getTag() instanceof ViewHolder) {
                holder = (ViewHolder) view.getTag();

            }
            if (holder != null && holder.videoInfo != null && videoItemClickListener != null) {
                videoItemClickListener.doOnVideoInfoClick(holder.position, holder.videoInfo);

            }

        }
    };


    public void setVideoItemClickListener(IVideoItemClickListener videoItemClickListener) {
        this.videoItemClickListener = videoItemClickListener;
    }

    IVideoItemClickListener videoItemClickListener;

    public interface IVideoItemClickListener {
        void doOnVideoInfoClick(int pos, VideoInfo video);
    }
}
