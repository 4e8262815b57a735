/*
 * Runnable that closes the channel list popup; the popup posts it with a delay for auto-dismiss.
 */
package unnamed;

final class DismissTask implements Runnable {

	private ChannelListPopup popup;

	DismissTask(ChannelListPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void run() {
		popup.dismiss();
	}
}
