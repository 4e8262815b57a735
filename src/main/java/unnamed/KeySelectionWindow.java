/*
 * Shows a focusable pop-up with a grid of nine key slots from which the user picks one option.
 * setItems places two, four or five options into fixed slots and records the count as a mode.
 * Binding then enables only the filled slots and blanks the rest, and showAsDropDown picks which
 * slot takes focus. A click on a TitledItem hands it to the listener and closes the window.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.List;

public final class KeySelectionWindow extends PopupWindow implements AdapterView.OnItemClickListener {
    private Context context;
    /**
     * While listener is null, clicks are ignored and the window stays open.
     */
    public KeySelectionListener listener;
    private GridView gridView;
    public KeyAdapter adapter;

    public KeySelectionWindow(Context context) {
        super(context);
        this.context = context;
        // -2 is WRAP_CONTENT for both width and height, so the window sizes itself to its content.
        setWindowLayoutMode(-2, -2);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cc292a3d")));
        setFocusable(true);
        setAnimationStyle(R.style.style_animation_key_selection_window);
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.layout_key_selection_window, null);
        this.gridView = (GridView) inflate.findViewById(R.id.gv_options);
        this.adapter = new KeyAdapter(this.context);
        this.adapter.onItemClickListener = this;
        this.gridView.setAdapter(this.adapter);
        setContentView(inflate);
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.listener != null) {
            Object itemAtPosition = adapterView.getItemAtPosition(position);
            // Items that are not a TitledItem are ignored. The window is dismissed only after the
            // listener has received a valid item.
            KeyListAdapter.TitledItem titledItem = itemAtPosition instanceof KeyListAdapter.TitledItem ? (KeyListAdapter.TitledItem) itemAtPosition : null;
            if (titledItem != null) {
                this.listener.onItemSelected(titledItem);
                dismiss();
            }
        }
    }

    @Override
    public final void showAsDropDown(View view, int xOffset, int yOffset) {
        super.showAsDropDown(view, xOffset, yOffset);
        // Chooses the slot to focus: slot 0 in mode 2, where the first option sits, and slot 4 in
        // modes 4 and 5, where the first option lands. The focus itself is requested when that
        // slot's view is bound.
        if (this.adapter != null && this.adapter.mode != 0) {
            if (this.adapter.mode == 2) {
                this.adapter.focusedIndex = 0;
            } else if (this.adapter.mode == 4) {
                this.adapter.focusedIndex = 4;
            } else if (this.adapter.mode == 5) {
                this.adapter.focusedIndex = 4;
            }
        }
    }

    public interface KeySelectionListener {
        void onItemSelected(KeyListAdapter.TitledItem titledItem);
    }

    public static final class KeyAdapter extends KeyListAdapter {
        /**
         * -1 focuses no slot until showAsDropDown sets one.
         */
        int focusedIndex = -1;
        /**
         * Size of the last list given to setItems; 0 disables every slot.
         */
        int mode = 0;

        public KeyAdapter(Context context) {
            super(context, createEmptyItems());
        }

        /**
         * Turns a slot into an inert, transparent cell that cannot take focus or clicks.
         */
        private static void dispatchItemClick(View view) {
            view.setFocusable(false);
            view.setClickable(false);
            view.setEnabled(false);
            view.setBackgroundColor(0);
        }

        private static void copyItem(KeyListAdapter.TitledItem source, KeyListAdapter.TitledItem target) {
            if (source != null && target != null) {
                target.title = source.title;
                target.subtitle = "";
            }
        }

        /**
         * The nine blank slots last for the adapter's lifetime; setItems refills them in place
         * rather than replacing the list.
         */
        private static List<KeyListAdapter.TitledItem> createEmptyItems() {
            List<KeyListAdapter.TitledItem> items = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                KeyListAdapter.TitledItem titledItem = new KeyListAdapter.TitledItem();
                titledItem.subtitle = "";
                titledItem.title = "";
                items.add(titledItem);
            }
            return items;
        }

        private static void setKeyEnabled(View view) {
            view.setFocusable(true);
            view.setClickable(true);
            view.setEnabled(true);
            view.setBackgroundResource(R.drawable.selector_key_layout_key_selection_window);
        }

        @Override
        public final int getItemLayoutId() {
            return R.layout.layout_key_list_item_selection_window;
        }

        /**
         * Slots enabled per mode are 0 and 3 in mode 2, and 1, 3, 4 and 5 in mode 4. Mode 5
         * enables all but corners 0, 2, 6 and 8, so 1, 3, 4, 5 and 7. These are exactly the slots
         * setItems fills. In another nonzero mode such as 3, neither helper runs and the view
         * keeps its current state.
         */
        @Override
        public final void onItemViewBound(int position, View view) {
            if (this.mode != 0) {
                if (this.mode == 5) {
                    if (position == 0 || position == 2 || position == 6 || position == 8) {
                        dispatchItemClick(view);
                    } else {
                        setKeyEnabled(view);
                    }
                } else if (this.mode == 4) {
                    if (position == 1 || position == 3 || position == 4 || position == 5) {
                        setKeyEnabled(view);
                    } else {
                        dispatchItemClick(view);
                    }
                } else if (this.mode == 2) {
                    if (position == 0 || position == 3) {
                        setKeyEnabled(view);
                    } else {
                        dispatchItemClick(view);
                    }
                }
            } else {
                dispatchItemClick(view);
            }
            // Focus is requested only while the view is focusable, so a disabled slot never takes
            // it.
            if (this.focusedIndex == position && view.isFocusable()) {
                view.requestFocus();
            }
        }

        /**
         * A null list is ignored; any other list first blanks all nine slots.
         */
        public final void setItems(List<KeyListAdapter.TitledItem> list) {
            if (list != null) {
                for (KeyListAdapter.TitledItem titledItem : this.items) {
                    titledItem.title = "";
                    titledItem.subtitle = "";
                }
                List<KeyListAdapter.TitledItem> slots = this.items;
                notifyDataSetInvalidated();
                // Options go to fixed slots by count. With four options the first lands in slot 4,
                // then 3, 1 and 5. Lists of any other size leave every slot blank but still set
                // mode to their size.
                if (list.size() == 2) {
                    copyItem(list.get(0), slots.get(0));
                    copyItem(list.get(1), slots.get(3));
                } else if (list.size() == 4) {
                    copyItem(list.get(0), slots.get(4));
                    copyItem(list.get(1), slots.get(3));
                    copyItem(list.get(2), slots.get(1));
                    copyItem(list.get(3), slots.get(5));
                } else if (list.size() == 5) {
                    copyItem(list.get(0), slots.get(4));
                    copyItem(list.get(1), slots.get(3));
                    copyItem(list.get(2), slots.get(1));
                    copyItem(list.get(3), slots.get(5));
                    copyItem(list.get(4), slots.get(7));
                }
                this.mode = list.size();
                notifyDataSetChanged();
            }
        }
    }
}
