/*
 * Lists live channels with name, number, a quality badge, a VIP mark and a favourite mark;
 * SelectableListAdapter.getView adds the selected background. Rows use the holder pattern: child
 * views are looked up once at inflation and kept in the view's tag. Every call then refills all of
 * them. A null channel list becomes an empty one, so getCount is 0.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.LiveChannelInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.ArrayList;

public final class LiveChannelListAdapter extends SelectableListAdapter {
    private ArrayList<LiveChannelInfo> channels;
    private Context context;

    public LiveChannelListAdapter(Context context, ArrayList<LiveChannelInfo> channels) {
        this.context = context;
        if (channels == null) {
            this.channels = new ArrayList<>();
        } else {
            this.channels = channels;
        }
    }

    @Override
    public View createItemView(int position, View convertView) {
        LiveChannelInfo channelInfo = channels.get(position);
        ChannelViewHolder holder;
        // A new view gets a fresh ChannelViewHolder stored as its tag. A recycled view must come
        // from this method, or the cast of its tag fails.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.live_channel_list_item, null);
            holder = new ChannelViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.live_channellist_item_name_txt);
            holder.numberText = (TextView) convertView.findViewById(R.id.live_channellist_item_num_txt);
            holder.sharpImage = (ImageView) convertView.findViewById(R.id.live_channellist_item_sharp_img);
            holder.favoriteImage = (ImageView) convertView.findViewById(R.id.live_channellist_item_fav_img);
            holder.vipMark = (ImageView) convertView.findViewById(R.id.iv_vip_mark_layout_live_channel_list_item);
            convertView.setTag(holder);
        } else {
            holder = (ChannelViewHolder) convertView.getTag();
        }
        holder.nameText.setText(channelInfo.vname);
        holder.numberText.setText(String.valueOf(channelInfo.num));
        // Quality is matched ignoring case, so "HD" and "hd" give the same badge. Null or any
        // other value gets the default image.
        if (channelInfo.quality != null) {
            if (channelInfo.quality.equalsIgnoreCase("hd")) {
                holder.sharpImage.setImageResource(R.drawable.live_channel_list_item_sharp_hd);
            } else if (channelInfo.quality.equalsIgnoreCase("sd")) {
                holder.sharpImage.setImageResource(R.drawable.live_channel_list_item_sharp_sd);
            } else {
                holder.sharpImage.setImageResource(R.drawable.live_channel_list_item_sharp_default);
            }
        } else {
            holder.sharpImage.setImageResource(R.drawable.live_channel_list_item_sharp_default);
        }
        // 设置是否为VIP标识
        if (channelInfo.getChannelType() == 1) {
            holder.vipMark.setVisibility(View.VISIBLE);
        } else {
            holder.vipMark.setVisibility(View.GONE);
        }
        if (channelInfo.favorite) {
            holder.favoriteImage.setVisibility(View.VISIBLE);
        } else {
            holder.favoriteImage.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches one row's child views so rebinding does not repeat findViewById.
     */
    final class ChannelViewHolder {
        TextView nameText;
        TextView numberText;
        ImageView sharpImage;
        ImageView favoriteImage;
        ImageView vipMark;
    }
}
