/*
 * Connects SceneChoiceActivity to its layout. bind finds the title bar, the device list and the
 * empty-state layout in source by numeric id and casts them into the activity's fields; unbind
 * sets them back to null.
 */
package com.zennolor.healthyhousingsystem.ui.activity.galnovio;

import android.view.View;

import butterknife.ButterKnife;

public class SceneChoiceActivity$$ViewBinder<T extends SceneChoiceActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.titlebar = finder.castView((View) finder.findRequiredView(source, 2131296500,
				"field 'titlebar'"), 2131296500, "field 'titlebar'");
		target.deviceRecyclerView = finder.castView((View) finder.findRequiredView(source, 2131296552,
				"field 'deviceRecyclerView'"), 2131296552, "field 'deviceRecyclerView'");
		target.emptyContent = finder.castView((View) finder.findRequiredView(source, 2131297081,
				"field 'emptyContent'"), 2131297081, "field 'emptyContent'");
	}

	@Override
	public void unbind(T target) {
		target.titlebar = null;
		target.deviceRecyclerView = null;
		target.emptyContent = null;
	}
}
