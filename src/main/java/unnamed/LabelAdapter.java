/*
 * Binds LabelInfo entries to RecyclerView rows that show a title and an image loaded through
 * Picasso. Each row stores its LabelInfo as the item view's tag, so the shared focus and click
 * handlers, which receive only the view, can read the data from it. Focus changes go to listener,
 * and clicks go through a LabelClickForwarder to clickListener. Both can be assigned at any time
 * because they are read when the event fires.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.LabelInfo;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public final class LabelAdapter extends RecyclerView.Adapter implements View.OnFocusChangeListener {

    /**
     * Receives the item view, whose tag holds the bound LabelInfo.
     */
    public interface LabelFocusListener {
        void onFocusChanged(final View rootView, boolean hasFocus);
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        return labels == null ? 0 : labels.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LabelViewHolder vh = (LabelViewHolder) holder;
        final LabelInfo info = labels.get(position);
        // The tag lets the click and focus listeners recover the LabelInfo from the view alone.
        vh.itemView.setTag(info);
        final ImageView imageView = (ImageView) vh.itemView.findViewById(R.id.iv_main_layout_star_list_item);
        final TextView view = (TextView) vh.itemView.findViewById(R.id.tv_info_layout_star_list_item);
        view.setText(info.getTitle());
        RequestCreator request;
        // A null or empty URL loads the bundled default image instead of a remote one.
        if (TextUtils.isEmpty(info.getImageUrl())) {
            request = Picasso.with(vh.itemView.getContext().getApplicationContext()).load(R.drawable.default_film_img);
        } else {
            request = Picasso.with(vh.itemView.getContext().getApplicationContext())
                    .load(info.getImageUrl());
        }
        request.into(imageView, null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_star_list_item, parent, false);
        // Every row shares this adapter as its focus listener and the single forwarder as its
        // click listener.
        RecyclerView.ViewHolder holder = new LabelViewHolder(view);
        holder.itemView.setOnFocusChangeListener(this);
        holder.itemView.setOnClickListener(clickForwarder);
        return holder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (listener != null) {
            listener.onFocusChanged(v, hasFocus);
        }
    }

    public LabelFocusListener listener;
    public View.OnClickListener clickListener;
    private View.OnClickListener clickForwarder = new LabelClickForwarder(this);
    private Context context;
    private List<LabelInfo> labels = null;

    public LabelAdapter(final Context context, final List<LabelInfo> labels) {
        this.context = context;
        this.labels = labels;
    }

    /**
     * Holds no view references; onBindViewHolder looks the views up on every bind.
     */
    public static final class LabelViewHolder extends RecyclerView.ViewHolder {

        public LabelViewHolder(View view) {
            super(view);
        }
    }
}
