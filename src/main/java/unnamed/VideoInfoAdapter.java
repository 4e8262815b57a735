/*
 * AdapterView adapter that shows VideoInfo items as poster cards with a title, a quality badge, a
 * score and a VIP mark. getView builds or reuses a ViewTag holder and records the bound item and
 * position in it. It also wires the row to a shared VideoInfoClickListener, which reads them back
 * to call clickCallback. Subclasses can change the layout through getLayoutId and bind extra views
 * in onBindItem, which runs last. Titles are parsed as HTML when the adapter was built with
 * htmlTitles.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.VideoInfo;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class VideoInfoAdapter extends BaseAdapter implements View.OnFocusChangeListener, View.OnKeyListener {

    /**
     * Receives row clicks through VideoInfoClickListener; while it is null, clicks are ignored.
     */
    public OnVideoInfoClickListener clickCallback;
    public List<VideoInfo> videoInfos;
    private Context context;
    private int selectedPosition = -1;
    /**
     * One listener is shared by all rows; it finds the clicked item through the row's ViewTag.
     */
    private View.OnClickListener itemClickListener = new VideoInfoClickListener(this);
    private boolean htmlTitles;

    public VideoInfoAdapter(Context context, List<VideoInfo> videoInfos) {
        this(context, videoInfos, false);
    }

    public VideoInfoAdapter(Context context, List<VideoInfo> videoInfos, boolean htmlTitles) {
        this.context = context;
        this.setData(videoInfos);
        this.htmlTitles = htmlTitles;
    }

    /**
     * Keeps the given list by reference. A null list becomes a new empty list, so getCount never
     * sees null.
     */
    private void setData(List<VideoInfo> data) {
        if (data!=null) {
            this.videoInfos = data;
        }else {
            this.videoInfos = new ArrayList<>();
        }
    }

    /**
     * A subclass may return another layout, but that layout needs every id that getView writes to.
     */
    public int getLayoutId() {
        return R.layout.type_details_item_nzl;
    }

    /**
     * Hook that subclasses use to bind extra views after the standard fields are set; it does
     * nothing here.
     */
    protected void onBindItem(ViewTag holder, VideoInfo videoInfo) {
    }


    public final void updateData(List<VideoInfo> videoInfos) {
        setData(videoInfos);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return videoInfos.size();
    }

    @Override
    public Object getItem(int i) {
        return videoInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewTag holder;

        // A recycled view whose tag is not a ViewTag is handled like no view and replaced by a
        // fresh inflation.
        if (convertView == null || !(convertView.getTag() instanceof ViewTag)) {
            holder = new ViewTag();
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), null);
            holder.posterView = (ImageView) convertView.findViewById(R.id.video_poster);
            holder.superHdView = (ImageView) convertView.findViewById(R.id.video_superHD);
            holder.versionView = (TextView) convertView.findViewById(R.id.video_banben);
            holder.nameView = (TextView) convertView.findViewById(R.id.video_name);
            holder.vipMarkLayout = convertView.findViewById(R.id.vip_mark_layout_type_details_item);
            holder.sourceIcon = convertView.findViewById(R.id.iv_source);
            convertView.setTag(holder);
            convertView.setOnKeyListener(this);
            convertView.setOnFocusChangeListener(this);
            convertView.setOnClickListener(this.itemClickListener);
        } else {
            holder = (ViewTag) convertView.getTag();
        }

        // find video info from array
        VideoInfo videoInfo = this.videoInfos.get(position);


        // Stored so the click listener reports the item and position of this bind, which change
        // when the view is recycled.
        holder.info = videoInfo;
        holder.position = position;


        // set video name
        if (htmlTitles) {
            holder.nameView.setText(Html.fromHtml(videoInfo.title));
        } else {
            holder.nameView.setText(videoInfo.title);
        }

        // set sd & hd tag
        if (videoInfo.qxd != null && videoInfo.qxd.contains(context.getString(R.string.update))) {
            holder.superHdView.setImageResource(R.drawable.sd);
            holder.superHdView.setVisibility(View.VISIBLE);
        } else if (videoInfo.qxd != null && videoInfo.qxd.contains(context.getString(R.string.HD))) {
            holder.superHdView.setImageResource(R.drawable.hd);
            holder.superHdView.setVisibility(View.VISIBLE);
        } else {
            holder.superHdView.setVisibility(View.GONE);
        }

        // Float.valueOf throws on a null or non-numeric mark, and that case falls back to the
        // no-score text, just as a zero or negative mark does. For example, "8.5" shows the score
        // string followed by 8.5, while "0" or "abc" shows no_score.
        try {
            if (Float.valueOf(videoInfo.mark) > 0.0F) {
                holder.versionView.setText(this.context.getString(R.string.score)+videoInfo.mark);
            } else {
                holder.versionView.setText(R.string.no_score);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.versionView.setText(R.string.no_score);
        }

        // An empty img loads the default poster directly; otherwise the url loads with the default
        // poster as its placeholder. Picasso replaces any earlier request aimed at the same
        // ImageView.
        RequestCreator creator = TextUtils.isEmpty(videoInfo.img)
                ? Picasso.with(context).load(R.drawable.default_film_img)
                : Picasso.with(context).load(videoInfo.img).placeholder(R.drawable.default_film_img);
        creator.into(holder.posterView,null);
        // Only type 1 shows the VIP layout; any other type hides it but keeps its space.
        if (videoInfo.getVideoType() == 1) {
            holder.vipMarkLayout.setVisibility(View.VISIBLE);
        } else {
            holder.vipMarkLayout.setVisibility(View.INVISIBLE);
        }
        onBindItem(holder, videoInfo);
        return convertView;
    }

    /**
     * Applies to every row, because getView registers this adapter on each new view.
     */
    @Override//View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean focused) {
        if (focused) {
            view.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.twowayview_item_anim_get_focus));
        } else {
            view.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.twowayview_item_anim_lose_focus));
        }
    }

    /**
     * Never consumes a key, so the view's own handling still runs.
     */
    @Override//View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Called with the row's position and its VideoInfo when a row is clicked.
     */
    public interface OnVideoInfoClickListener {
        void doOnVideoInfoClick(int position, VideoInfo videoInfo);
    }


    /**
     * Per-row holder kept as the view tag; info and position are rewritten on every bind.
     */
    public final class ViewTag {
        ImageView posterView;
        TextView nameView;
        TextView versionView;
        ImageView superHdView;
        View vipMarkLayout;
        ImageView sourceIcon;
        VideoInfo info;
        int position;

        protected ViewTag() {
        }
    }
}
