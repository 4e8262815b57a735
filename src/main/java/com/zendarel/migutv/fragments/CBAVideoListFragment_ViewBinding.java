/*
 * Assigns the fragment's rvVideo from the given root view, failing if no view with that id and
 * type exists; unbind clears the field again.
 */
package com.zendarel.migutv.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class CBAVideoListFragment_ViewBinding implements Unbinder {
	private CBAVideoListFragment target;

	public CBAVideoListFragment_ViewBinding(CBAVideoListFragment target, View source) {
		this.target = target;

		target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		CBAVideoListFragment target = this.target;
		// Clearing target first means a second unbind finds null and throws, so each binding is
		// cleared once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvVideo = null;
	}
}
