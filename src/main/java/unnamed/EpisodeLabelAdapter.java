/*
 * Splits a total episode count into page-range labels such as "1—12" and shows them as focusable
 * buttons. The constructor builds every label at once from the static labelsPerPage, so
 * setLabelsPerPage must run before construction to have any effect. This adapter is the click,
 * focus and key listener for every label view. It finds the label through the LabelViewHolder
 * stored in the view's tag and reports its adapter position to labelClickListener.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class EpisodeLabelAdapter extends RecyclerView.Adapter implements View.OnClickListener,
        View.OnFocusChangeListener, View.OnKeyListener {

    public static final class LabelViewHolder extends RecyclerView.ViewHolder {

        TextView labelName;

        public LabelViewHolder(View itemView) {
            super(itemView);

            labelName = (TextView) itemView.findViewById(R.id.tv_label_name);
        }
    }

    private Context context;
    private List<String> labels;

    public static int defaultVisibleLabels = 5;
    public static int DEFAULT_LABELS_PER_PAGE = 12;
    /**
     * Static and shared by all instances, and read only by the constructor. It must be above zero,
     * or the modulo there throws ArithmeticException.
     */
    public static int labelsPerPage = DEFAULT_LABELS_PER_PAGE;
    public OnLabelClickListener labelClickListener;

    private boolean isLoaded = false;

    public EpisodeLabelAdapter(Context context, int total) {
        this.context = context;

        int pages;
        // Pages round up: a total of 30 at 12 per page gives 30 / 12 + 1 = 3 pages, 24 gives
        // exactly 2, and 0 gives none and an empty list.
        if (total % labelsPerPage == 0) {
            pages = total / labelsPerPage;
        } else {
            pages = total / labelsPerPage + 1;
        }
        labels = new ArrayList<>();
        int start = 1, end;
        // Every page spans labelsPerPage numbers except the last, which ends at total, so 30
        // episodes give "1—12", "13—24" and "25—30".
        for (int i = 1; i <= pages; ++i) {
            if (i == pages) {
                end = total;
            } else {
                end = start + labelsPerPage - 1;
            }
            // A page with one episode, such as 25 when total is 25, gets a plain number instead of
            // a range.
            if (start == end) {
                labels.add(String.valueOf(start));
            } else {
                String label = String.format(Locale.CHINA, "%d—%d", start, end);
                labels.add(label);
            }
            start += labelsPerPage;
        }
    }

    public static void setLabelsPerPage(int labelsPerPage) {
        EpisodeLabelAdapter.labelsPerPage = labelsPerPage;
    }

    @Override
    public int getItemCount() {
        if (labels == null) {
            return 0;
        }
        return labels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LabelViewHolder labelHolder = (LabelViewHolder) holder;
        String labelStr = labels.get(position);
        labelHolder.labelName.setText(labelStr);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_episode_jmp_label, null);

        LabelViewHolder labelHolder = new LabelViewHolder(view);
        // The tag lets the shared listener methods below recover the holder and its current
        // position from the view alone.
        view.setTag(labelHolder);
        view.setOnClickListener(this);
        view.setOnFocusChangeListener(this);
        view.setOnKeyListener(this);

        return labelHolder;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        LabelViewHolder holder = tag instanceof LabelViewHolder ? (LabelViewHolder) tag : null;
        if (holder == null) {
            return;
        }

        if (labelClickListener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while updates are pending, so the
            // listener may receive -1.
            labelClickListener.handleLabelAtPositionClicked(holder.getAdapterPosition());
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Object tag = v.getTag();
        LabelViewHolder holder = tag instanceof LabelViewHolder ? (LabelViewHolder) tag : null;
        if (holder == null) {
            return;
        }
        // Only losing focus resets the background; gaining focus changes nothing here.
        if (!hasFocus) {
            holder.itemView.setBackgroundResource(R.drawable.selector_video_button_v2_nor);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        Object tag = v.getTag();
        LabelViewHolder holder = tag instanceof LabelViewHolder ? (LabelViewHolder) tag : null;
        if (holder == null) {
            return false;
        }
        if (labelClickListener != null) {
            if (BroadcastActions.isSelectKeyCode(keyCode)) {
                labelClickListener.handleLabelAtPositionClicked(holder.getAdapterPosition());
            }
        }
        // Returning false leaves the event unconsumed, so the view's normal key handling still
        // runs.
        return false;
    }

    public interface OnLabelClickListener {
        void handleLabelAtPositionClicked(int position);
    }
}
