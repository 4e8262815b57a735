package android.media.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FilterCheckListener;
import unnamed.FilterClickListener;
import unnamed.FilterFocusListener;
import unnamed.FilterKeyListener;
import unnamed.RadioSelectRunnable;

/**
 * Filter bar of a category list: a toggle line, and one row of radio buttons per condition type
 * (area, category, year, order). conditionMap holds the chosen condition of each type.
 */
public class FilterLayout extends LinearLayout {

    /** A choosable condition: its code goes to the server, its title is shown. */
    public interface Condition {
        String getConditionCode();

        String getConditionTitle();

        boolean isCurrentDefault();
    }

    public interface FilterCondition extends Condition {
    }

    public interface FilterItem {
        boolean isCurrentDefault();
    }

    public interface FilterLayoutListener {
        /** A choice was confirmed: reload, and give the list the focus. */
        void onFilterLoaded(Map<String, Condition> filterConditions);

        /** A choice changed: reload, the focus stays. */
        void onFilterReset(Map<String, Condition> filterConditions);

        void requestListFocus();
    }

    /** The conditions of one type. */
    public static class ConditionBundle {
        public String type;
        public ArrayList<Condition> conditions;
    }

    /**
     * Keyed by ConditionBundle.type, the same string each row carries as its tag; listeners get
     * this map itself, not a copy.
     */
    public Map<String, Condition> conditionMap = new HashMap<String, Condition>();
    private FilterLayoutListener listener;
    private final TextView toggleView;
    private final LinearLayout rowsLayout;
    private final List<RadioGroup> rows = new ArrayList<RadioGroup>();

    public FilterLayout(Context context) {
        this(context, null);
    }

    public FilterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        toggleView = new TextView(context);
        toggleView.setFocusable(true);
        toggleView.setOnClickListener(new FilterClickListener(this));
        toggleView.setOnFocusChangeListener(new FilterFocusListener(this));
        addView(toggleView);
        rowsLayout = new LinearLayout(context);
        rowsLayout.setOrientation(VERTICAL);
        addView(rowsLayout);
    }

    public void setFilterLayoutListener(FilterLayoutListener listener) {
        this.listener = listener;
    }

    /** Builds one row per bundle; the default condition of each row is checked and chosen. */
    public void setConditionBundleList(List<ConditionBundle> bundles) {
        // Rebuilds everything: rows, chosen conditions and the toggle text restart from the new
        // bundles.
        rowsLayout.removeAllViews();
        rows.clear();
        conditionMap.clear();
        int padding = getResources().getDimensionPixelSize(R.dimen.dimen_6dp_sw_320_dp);
        for (ConditionBundle bundle : bundles) {
            RadioGroup group = new RadioGroup(getContext());
            group.setOrientation(HORIZONTAL);
            // The tag is this row's map key; two bundles with the same type share one entry.
            group.setTag(bundle.type);
            RadioButton checked = null;
            if (bundle.conditions != null) {
                for (Condition condition : bundle.conditions) {
                    RadioButton button = new RadioButton(getContext());
                    // RadioGroup.check and getCheckedRadioButtonId work by id, so each button
                    // needs its own.
                    button.setId(View.generateViewId());
                    // No radio mark is drawn; only the text shows.
                    button.setButtonDrawable(null);
                    button.setGravity(Gravity.CENTER);
                    button.setPadding(padding, padding, padding, padding);
                    button.setText(condition.getConditionTitle());
                    // The condition rides on the tag; chooseRadioButton and the toggle text read
                    // it back.
                    button.setTag(condition);
                    button.setFocusable(true);
                    button.setOnClickListener(new FilterClickListener(this));
                    button.setOnKeyListener(new FilterKeyListener(this));
                    button.setOnCheckedChangeListener(new FilterCheckListener(this));
                    group.addView(button);
                    // If several conditions are marked default, the first wins.
                    if (checked == null && condition.isCurrentDefault()) {
                        checked = button;
                    }
                }
            }
            // Without a default the first button is chosen; a null or empty condition list leaves
            // the row with no map entry.
            if (checked == null && group.getChildCount() > 0) {
                checked = (RadioButton) group.getChildAt(0);
            }
            if (checked != null) {
                group.check(checked.getId());
                conditionMap.put(bundle.type, (Condition) checked.getTag());
            }
            rows.add(group);
            rowsLayout.addView(group);
        }
        updateToggleText();
    }

    /** Focuses the checked button of the first row (shown first if the rows are hidden). */
    public void requestFilterFocus() {
        // Makes the rows visible even when called directly, not only through the toggle.
        rowsLayout.setVisibility(VISIBLE);
        if (rows.isEmpty()) {
            toggleView.requestFocus();
            return;
        }
        RadioGroup group = rows.get(0);
        // A row with no checked button gives null, and then no focus move happens.
        RadioButton button = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
        if (button != null) {
            // Posted, so the check and the focus request run after the rows just made visible have
            // been laid out.
            post(new RadioSelectRunnable(this, button));
        }
    }

    private void updateToggleText() {
        StringBuilder sb = new StringBuilder();
        for (RadioGroup group : rows) {
            // Titles follow row order and rows with no choice are skipped; the titles "All" and
            // "Newest" give "All / Newest".
            Condition c = conditionMap.get(group.getTag());
            if (c != null) {
                if (sb.length() > 0) sb.append(" / ");
                sb.append(c.getConditionTitle());
            }
        }
        toggleView.setText(sb);
    }

    public static View getToggleView(FilterLayout layout) {
        return layout.toggleView;
    }

    /** Shows or hides the condition rows. */
    public static void performToggle(FilterLayout layout) {
        // Anything but VISIBLE counts as hidden; hiding does not move the focus.
        boolean show = layout.rowsLayout.getVisibility() != VISIBLE;
        layout.rowsLayout.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            layout.requestFilterFocus();
        }
    }

    /**
     * The third argument is not read.
     */
    public static void selectRadioButton(FilterLayout layout, RadioButton button, Object unused) {
        button.setChecked(true);
        button.requestFocus();
    }

    /**
     * Chooses button's condition for its row. A new choice reloads the list (on the last row the
     * list then takes the focus); choosing the current one again moves the focus one row down, or
     * from the last row into the list.
     */
    public static void chooseRadioButton(FilterLayout layout, RadioButton button) {
        if (!(button.getParent() instanceof RadioGroup)) return;
        RadioGroup group = (RadioGroup) button.getParent();
        group.check(button.getId());
        String type = (String) group.getTag();
        Condition condition = (Condition) button.getTag();
        // Compared by identity: another Condition object with the same code still counts as a
        // change.
        boolean changed = layout.conditionMap.get(type) != condition;
        layout.conditionMap.put(type, condition);
        layout.updateToggleText();
        // With four rows only index 3 is last.
        boolean lastRow = layout.rows.indexOf(group) == layout.rows.size() - 1;
        if (changed) {
            // Without a listener a change only updates the map and the toggle text.
            if (layout.listener == null) return;
            if (lastRow) {
                layout.listener.onFilterLoaded(layout.conditionMap);
            } else {
                layout.listener.onFilterReset(layout.conditionMap);
            }
        } else if (!lastRow) {
            // Moves down to the next row's checked button; nothing moves if that row has none.
            RadioGroup next = layout.rows.get(layout.rows.indexOf(group) + 1);
            View target = next.findViewById(next.getCheckedRadioButtonId());
            if (target != null) target.requestFocus();
        } else if (layout.listener != null) {
            layout.listener.requestListFocus();
        }
    }

    /** Keeps the focus in its row at the left end. */
    public static boolean handleLeftKey(FilterLayout layout, View v, int keyCode, KeyEvent event) {
        // true consumes the key, so the focus stays on a row's first button; keyCode is not read,
        // the caller picks the key.
        return v.getParent() instanceof RadioGroup && ((RadioGroup) v.getParent()).indexOfChild(v) == 0;
    }

    /** Keeps the focus in its row at the right end. */
    public static boolean handleRightKey(FilterLayout layout, View v, int keyCode, KeyEvent event) {
        if (!(v.getParent() instanceof RadioGroup)) return false;
        RadioGroup group = (RadioGroup) v.getParent();
        // true only for the last button of its row, which keeps the focus there.
        return group.indexOfChild(v) == group.getChildCount() - 1;
    }
}
