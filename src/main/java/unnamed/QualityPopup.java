/*
 * A full-height popup that slides in from the right and lists stream qualities, with a mark beside
 * the current one. setQualities builds the adapter that the list shows. showAtLocation then finds
 * currentQuality in that same list, marks and selects its row, and gives the list focus. A row
 * click does not change the mark. It only passes the picked SharpnessEnum to
 * onQualityPickedListener, so the caller decides what to apply and what to set as currentQuality
 * next time.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.ViviTV.model.SharpnessEnum;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.List;

/**
 * The popup is its own list click listener, and it registers itself in the constructor.
 */
public final class QualityPopup extends PopupWindow implements AdapterView.OnItemClickListener {
    private TextView titleView;
    private ListView qualityListView;
    private QualityAdapter adapter;
    private Context context;
    private List<SharpnessEnum> qualities;
    public OnQualityPickedListener onQualityPickedListener;
    public SharpnessEnum currentQuality;

    public interface OnQualityPickedListener {
        void onQualityPicked(SharpnessEnum sharpnessEnum);
    }

    final class QualityAdapter extends BaseAdapter {
        private Context context;
        private List<SharpnessEnum> items;
        /**
         * Holds the row that shows the check mark; -1 marks no row, which is the state until
         * selectIndex runs.
         */
        int selectedIndex = -1;

        public QualityAdapter(Context context, List<SharpnessEnum> list) {
            this.context = context;
            this.items = list;
        }

        @Override
        public final int getCount() {
            // With no list set, the adapter reports zero rows, so the list stays empty and getItem
            // is never asked for a row.
            if (this.items == null) {
                return 0;
            }
            return this.items.size();
        }

        @Override
        public final Object getItem(int i) {
            return this.items.get(i);
        }

        @Override
        public final long getItemId(int i) {
            return (long) i;
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                // A recycled row view is reused as it is; only its title and mark visibility are
                // rebound below.
                view = LayoutInflater.from(this.context).inflate(R.layout.layout_quality_list_item, null);
            }
            SharpnessEnum sharpnessEnum = this.items.get(i);
            ((TextView) view.findViewById(R.id.tv_title)).setText(sharpnessEnum.getName());
            ((ImageView) view.findViewById(R.id.iv_selected_mark)).setVisibility(this.selectedIndex == i ? View.VISIBLE : View.GONE);
            return view;
        }
    }

    public QualityPopup(Context context) {
        super(context);
        this.context = context;
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.style_animation_enter_exit_from_right);
        setWidth(this.context.getResources().getDimensionPixelOffset(R.dimen.dimen_212dp_sw_320_dp));
        // -1 is the MATCH_PARENT layout value, so the popup fills the parent's height while the
        // width comes from the dimension resource.
        setHeight(-1);
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_quality_selection_window, null);
        this.titleView = (TextView) contentView.findViewById(R.id.tv_title);
        this.qualityListView = (ListView) contentView.findViewById(R.id.lv_quality_list);
        this.qualityListView.setOnItemClickListener(this);
        setContentView(contentView);
    }

    /**
     * Moves the list selection and records the mark index. No data-change notification is sent, so
     * the mark appears when the rows are next bound.
     */
    private void selectIndex(int i) {
        this.qualityListView.setSelection(i);
        if (this.adapter != null) {
            this.adapter.selectedIndex = i;
        }
    }

    /**
     * Each call builds a new adapter and drops any mark set earlier. It must run before
     * showAtLocation, which reads qualities.size() whenever currentQuality is set.
     */
    public final void setQualities(List<SharpnessEnum> list) {
        this.qualities = list;
        this.adapter = new QualityAdapter(this.context, this.qualities);
        this.qualityListView.setAdapter(this.adapter);
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.onQualityPickedListener != null) {
            Object itemAtPosition = adapterView.getItemAtPosition(position);
            // Anything that is not a SharpnessEnum, null included, is ignored, so the listener
            // only ever receives a real quality.
            SharpnessEnum picked = itemAtPosition instanceof SharpnessEnum ? (SharpnessEnum) itemAtPosition : null;
            if (picked != null) {
                this.onQualityPickedListener.onQualityPicked(picked);
            }
        }
    }

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The search compares by identity. For qualities [LOW, HIGH, ULTRA] and currentQuality
        // HIGH, index stops at 1 and row 1 is marked. With no currentQuality, row 0 is marked. If
        // currentQuality is absent, the early return only requests focus and marks nothing.
        int index = 0;
        if (this.currentQuality != null) {
            while (true) {
                // the current quality is not in the list: keep the selection as it is
                if (index >= this.qualities.size()) {
                    this.qualityListView.requestFocus();
                    return;
                }
                if (this.qualities.get(index) == this.currentQuality) {
                    break;
                }
                index++;
            }
        }
        selectIndex(index);
        this.qualityListView.requestFocus();
    }
}
