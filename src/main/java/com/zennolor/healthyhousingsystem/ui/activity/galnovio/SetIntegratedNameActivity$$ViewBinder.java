/*
 * Connects SetIntegratedNameActivity to its layout. bind looks up the title bar, name field, save
 * button, character count and error text in source by numeric id and casts each into its field;
 * unbind nulls all five.
 */
package com.zennolor.healthyhousingsystem.ui.activity.galnovio;

import android.view.View;

import butterknife.ButterKnife;

public class SetIntegratedNameActivity$$ViewBinder<T extends SetIntegratedNameActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.titlebar = finder.castView((View) finder.findRequiredView(source, 2131297219,
				"field 'titlebar'"), 2131297219, "field 'titlebar'");
		target.name = finder.castView((View) finder.findRequiredView(source, 2131297221,
				"field 'name'"), 2131297221, "field 'name'");
		// findRequiredView fails the bind if any of these views is absent, so the layout must
		// contain all five.
		target.saveSceneName = finder.castView((View) finder.findRequiredView(source, 2131297202,
				"field 'saveSceneName'"), 2131297202, "field 'saveSceneName'");
		target.countText = finder.castView((View) finder.findRequiredView(source, 2131297220,
				"field 'countText'"), 2131297220, "field 'countText'");
		target.errorText = finder.castView((View) finder.findRequiredView(source, 2131296603,
				"field 'errorText'"), 2131296603, "field 'errorText'");
	}

	@Override
	public void unbind(T target) {
		target.titlebar = null;
		target.name = null;
		target.saveSceneName = null;
		target.countText = null;
		target.errorText = null;
	}
}
