/*
 * Connects NewtrendEditActivity to its layout. bind looks up four required views in source by
 * numeric id and casts them into the activity's public fields, then routes clicks on one more view
 * to onViewClicked; unbind clears those four fields.
 */
package com.zennolor.healthyhousingsystem.ui.activity.galnovio;

import android.view.View;

import butterknife.ButterKnife;

import butterknife.internal.DebouncingOnClickListener;

public class NewtrendEditActivity$$ViewBinder<T extends NewtrendEditActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.titlebar = finder.castView((View) finder.findRequiredView(source, 2131297069,
				"field 'titlebar'"), 2131297069, "field 'titlebar'");
		target.newtrendSwitch = finder.castView((View) finder.findRequiredView(source, 2131297071,
				"field 'newtrendSwitch'"), 2131297071, "field 'newtrendSwitch'");
		target.newtrendMode = finder.castView((View) finder.findRequiredView(source, 2131297065,
				"field 'newtrendMode'"), 2131297065, "field 'newtrendMode'");
		target.newtrendSize = finder.castView((View) finder.findRequiredView(source, 2131297070,
				"field 'newtrendSize'"), 2131297070, "field 'newtrendSize'");
		View view = (View) finder.findRequiredView(source, 2131297068,
				"method 'onViewClicked'");
		// ButterKnife's DebouncingOnClickListener drops clicks that come in quick succession,
		// which adds to the ClickThrottle check inside onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.titlebar = null;
		target.newtrendSwitch = null;
		target.newtrendMode = null;
		target.newtrendSize = null;
	}
}
