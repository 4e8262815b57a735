/*
 * Builds a 12-key phone-style grid and turns key clicks into edits of the inherited inputBuilder.
 * Positions 9 and 11 clear and delete. Any other key either appends its digit directly or, in full
 * mode, opens a KeySelectionWindow that lists the key's characters. The character picked there
 * comes back through onItemSelected. Each finished edit is followed by notifyInputChanged.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search keypad (3 x 4 phone pad). In "t9" mode a key types its digit; in "full" mode a key with
 * letters opens KeySelectionWindow to pick the digit or one of its letters. The last row holds
 * clear, 0 and delete.
 */
public final class SearchKeyboardFragment extends BaseKeyboardFragment
        implements AdapterView.OnItemClickListener, KeySelectionWindow.KeySelectionListener {
    /**
     * Each entry is the key's digit followed by its letters. The two empty strings sit at the
     * clear and delete positions, which must stay in step with KEY_CLEAR and KEY_DELETE.
     */
    private static final String[] KEYS = {"1", "2ABC", "3DEF", "4GHI", "5JKL", "6MNO", "7PQRS", "8TUV", "9WXYZ", "", "0", ""};
    private static final int KEY_CLEAR = 9, KEY_DELETE = 11;

    private KeySelectionWindow selectionWindow;

    @Override
    public void initContentView() {
        List<KeyListAdapter.TitledItem> items = new ArrayList<>();
        for (int i = 0; i < KEYS.length; i++) {
            // Clear and delete get fixed labels because their entries are empty and substring(0,
            // 1) would throw on them. For example, "7PQRS" gives title "7" and subtitle "PQRS".
            String title = i == KEY_CLEAR ? "CLR" : i == KEY_DELETE ? "DEL" : KEYS[i].substring(0, 1);
            items.add(new KeyListAdapter.TitledItem(title, KEYS[i].length() > 1 ? KEYS[i].substring(1) : ""));
        }
        KeyListAdapter adapter = new KeyListAdapter(getActivity(), items);
        adapter.onItemClickListener = this;
        GridView grid = (GridView) rootView.findViewById(R.id.gv_options);
        grid.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == KEY_CLEAR) {
            inputBuilder.setLength(0);
        } else if (position == KEY_DELETE) {
            if (inputBuilder.length() > 0) {
                inputBuilder.deleteCharAt(inputBuilder.length() - 1);
            }
        } else if ("t9".equals(MainApp.getSearchKeyword()) || KEYS[position].length() == 1) {
            appendInput(KEYS[position].substring(0, 1));
        } else {
            // The options include the digit itself, so "2ABC" yields 2, A, B and C.
            List<KeyListAdapter.TitledItem> options = new ArrayList<>();
            for (char c : KEYS[position].toCharArray()) {
                options.add(new KeyListAdapter.TitledItem(String.valueOf(c), ""));
            }
            // The window is created once and reused; only its items change for each key.
            if (selectionWindow == null) {
                selectionWindow = new KeySelectionWindow(getActivity());
                selectionWindow.listener = this;
            }
            selectionWindow.adapter.setItems(options);
            // Shifted left by one key width and up by two key heights from the default drop-down
            // position below the key.
            selectionWindow.showAsDropDown(view, -view.getWidth(), -2 * view.getHeight());
            // Returns without notifying because the input only changes once a character is picked
            // in onItemSelected.
            return;
        }
        notifyInputChanged();
    }

    @Override
    public void onItemSelected(KeyListAdapter.TitledItem item) {
        // Letters are lowercased before appending, and a picked digit is unchanged by toLowerCase.
        appendInput(item.title.toLowerCase());
        notifyInputChanged();
    }
}
