package unnamed;

import android.widget.RadioGroup;

import java.util.List;

/**
 * Switching the episode group swaps in that group's episodes.
 */
final class ChooseSetCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private VodPlayFragment.ChooseSetDialog dialog;

     ChooseSetCheckedListener(VodPlayFragment.ChooseSetDialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The group index is the checked button's child position, so buttons must match the order
        // of sourceLists.
        dialog.selectedGroup = dialog.radioGroup.indexOfChild(this.dialog.radioGroup.findViewById(checkedId));
        // Whichever of grid or list is in use gets the update. Only the grid adapter also tracks
        // the group index.
        if (dialog.gridView != null) {
            GridAdapter gridAdapter = dialog.gridAdapter;
            List sourceList = (List) dialog.sourceLists.get(dialog.selectedGroup);
            int selectedGroup = dialog.selectedGroup;
            gridAdapter.items = sourceList;
            gridAdapter.groupIndex = selectedGroup;
            gridAdapter.notifyDataSetChanged();
        } else {
            ListAdapter listAdapter = dialog.listAdapter;
            List sourceList = (List) dialog.sourceLists.get(dialog.selectedGroup);
            listAdapter.items = sourceList;
            listAdapter.notifyDataSetChanged();
        }
    }
}
