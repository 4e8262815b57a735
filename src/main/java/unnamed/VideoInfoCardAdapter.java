/*
 * Abstract RecyclerView card adapter over a list of VideoInfo, built on DataListAdapter and
 * reading items through getItem. createHolder wraps each inflated view in a bare holder.
 * bindHolder looks up the title, poster, VIP mark and source views on every bind and fills them
 * from the item.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.VideoInfo;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public abstract class VideoInfoCardAdapter extends DataListAdapter {
    public VideoInfoCardAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_list_item_rv;
    }

    @Override
    public final RecyclerView.ViewHolder createHolder(View itemView) {
        return new CardViewHolder(itemView);
    }

    @Override
    public final void bindHolder(RecyclerView.ViewHolder holder, int position) {

        CardViewHolder cardHolder = (CardViewHolder) holder;
        // Every list element must be a VideoInfo, or this cast throws.
        VideoInfo videoInfo = (VideoInfo) this.getItem(position);
        ImageView posterView = cardHolder.itemView
                .findViewById(R.id.poster);
        TextView titleView = cardHolder.itemView.findViewById(R.id.title);
        TextView markView = cardHolder.itemView.findViewById(R.id.grade);
        TextView vipMarkView = cardHolder.itemView.findViewById(R.id.vip_mark);
        View sourceView=cardHolder.itemView.findViewById(R.id.source);

        //设置video名称
        titleView.setText(videoInfo.getTitle());

        //设置video海报
        (TextUtils.isEmpty(videoInfo.img) ? Picasso.with(cardHolder.itemView.getContext()
                .getApplicationContext()).load(R.drawable.default_film_img) : Picasso.with
                (cardHolder.itemView.getContext().getApplicationContext()).load(videoInfo.img)
                .placeholder(R.drawable.default_film_img)).into(posterView, null);

        // Any type other than 0 shows the VIP mark; type 0 hides it but keeps its space.
        if (videoInfo.getVideoType() == 0) {
            vipMarkView.setVisibility(View.INVISIBLE);
        } else {
            vipMarkView.setVisibility(View.VISIBLE);

        }

        // The source view is optional, so layouts without it still bind. When present, it shows
        // only while isYoutubeSource() is true.
        if (sourceView!=null) {
            if (videoInfo.isYoutubeSource()) {
                sourceView.setVisibility(View.VISIBLE);
            }else {
                sourceView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Bare holder with no cached views.
     */
    public static final class CardViewHolder extends RecyclerView.ViewHolder {

        public CardViewHolder(View itemView) {
            super(itemView);
        }
    }

}
