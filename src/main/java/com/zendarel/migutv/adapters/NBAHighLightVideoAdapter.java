/*
 * Shows the highlight videos of one row: each NewTopBean gets its img loaded into a
 * SimpleDraweeView through ImageLoader and its title set as the name. It plugs into
 * AbstractBaseAdapter by naming the item layout and creating ButterKnife-bound holders.
 * NBAHighLightRecyclerAdapter creates one of these per row and attaches the click handling.
 */
package com.zendarel.migutv.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;
import com.zendarel.migutv.model.NBAHighLightBean;

import java.util.List;

import unnamed.ImageLoader;

public class NBAHighLightVideoAdapter extends AbstractBaseAdapter<NBAHighLightBean.NewTopBean, NBAHighLightVideoAdapter.ViewHolder> {
    private final String TAG = "NBAHighLightVideoAdapter";


    public NBAHighLightVideoAdapter(List<NBAHighLightBean.NewTopBean> mList) {
        super(mList);
    }

    /**
     * Called for each visible item with the bean at that position; the image and name are
     * overwritten every time because holders are reused.
     */
    @Override
    protected void bindHolder(ViewHolder holder, int position, NBAHighLightBean.NewTopBean bean) {
        ImageLoader.loadUri(holder.ivImg, bean.img);
        holder.tvName.setText(bean.title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_nba_highlight_video;
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        SimpleDraweeView ivImg;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
