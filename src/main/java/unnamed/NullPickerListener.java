/*
 * A Picker.DataSource that does nothing: it reports one item with null text at position 0 and no
 * subtitle URLs. It ignores every selection, visibility and item update, and none of its methods
 * read the stored player.
 */
package unnamed;

import android.media.ViviTV.player.LivePlayer;

import java.util.ArrayList;

public final class NullPickerListener implements Picker.DataSource
{
	private LivePlayer player;

	public NullPickerListener(LivePlayer player)
	{
		this.player = player;
	}

	@Override
	public final void clearSelection()
	{

	}

	@Override
	public final int getCount()
	{
		// The count is 1 even though getItem returns null, so callers get one entry with no text.
		return 1;
	}

	@Override
	public final String getItem(int index)
	{
		return null;
	}

	@Override
	public final ArrayList<String> getSubtitleUrls()
	{
		return null;
	}

	@Override
	public final int getPosition()
	{
		return 0;
	}

	@Override
	public final void showSubtitleChooser()
	{
	}

	@Override
	public final void setVisible(boolean showing)
	{
	}

	@Override
	public final void setItems(ArrayList<String> items)
	{

	}
}
