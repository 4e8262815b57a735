/*
 * Switches the episode chooser dialog to another page when one of its page tabs is checked, and
 * hands that page's item list to whichever adapter the dialog uses.
 */
package unnamed;

import android.widget.RadioGroup;

import java.util.List;

final class ChooseSetCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private VodPlayFragment.ChooseSetDialog dialog;

     ChooseSetCheckedListener(VodPlayFragment.ChooseSetDialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The page is the checked button's position among the group's children, so tab order must
        // match the order of pages; e.g. the third button selects pages.get(2).
        dialog.currentPage = dialog.tableGroup.indexOfChild(this.dialog.tableGroup.findViewById(checkedId));
        // A non-null tvGrid means grid layout; the grid adapter also takes the group index, while
        // the list adapter takes only the items.
        if (dialog.tvGrid != null) {
            SetGridAdapter gridAdapter = dialog.tvAdapter;
            List sourceList = (List) dialog.pages.get(dialog.currentPage);
            int selectedGroup = dialog.currentPage;
            gridAdapter.items = sourceList;
            gridAdapter.groupIndex = selectedGroup;
            gridAdapter.notifyDataSetChanged();
        } else {
            SetListAdapter listAdapter = dialog.artAdapter;
            List sourceList = (List) dialog.pages.get(dialog.currentPage);
            listAdapter.items = sourceList;
            listAdapter.notifyDataSetChanged();
        }
    }
}
