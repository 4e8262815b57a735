/*
 * Background producer that fetches the programme Bundle for the control's epg id.
 */
package unnamed;

import android.media.ViviTV.player.LiveControl;
import android.os.Bundle;
import android.text.TextUtils;

public final class ProgramDataSupplier implements BackgroundTask.TaskSupplier {

	private LiveControl control;

	public ProgramDataSupplier (LiveControl control){
		this.control = control;
	}

	private Bundle loadProgramInfo() {
		// A null or empty id returns null without a request, and fetch errors are printed and also
		// give null. The callback takes its fallback path in both cases.
		if (TextUtils.isEmpty(LiveControl.getEpgId(control))) {
			return null;
		}
		Bundle programInfo;
		try {
			programInfo = BroadcastActions.fetchEpgBundle(LiveControl.getContext(control), LiveControl.getEpgId(control));
		} catch (Exception e) {
			e.printStackTrace();
			programInfo = null;
		}
		return programInfo;
	}

	@Override
	public final Object produce() {
		return this.loadProgramInfo();
	}
}
