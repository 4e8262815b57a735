package unnamed;

/** Selects the channel list popup's current category in its category list. */
final class CategorySelectionTask implements Runnable {

	private ChannelListPopup popup;

	CategorySelectionTask(ChannelListPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void run() {
		// Reads selectedCategoryIndex when the task runs, not when it was created.
		popup.categoryList.setSelection(popup.selectedCategoryIndex);
	}
}
