/*
 * Listens for check-state changes on behalf of one FilterLayout; a change in check state triggers
 * no action here.
 */
package unnamed;

import android.media.view.FilterLayout;
import android.widget.CompoundButton;

public final class FilterCheckListener implements CompoundButton.OnCheckedChangeListener
{
	private FilterLayout layout;

	public FilterCheckListener(FilterLayout filterLayout)
	{
		this.layout = filterLayout;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button,
			boolean isChecked) 
	{
	}
}
