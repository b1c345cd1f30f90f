/*
 * Binds four views of LoginActivity by id into its public fields and clears them again. bind looks
 * up each required view in source through the ButterKnife Finder and casts it to the field's type,
 * passing a field description for the Finder's error report. unbind sets the same four fields back
 * to null.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import com.zennolor.healthyhousingsystem.R;

import butterknife.ButterKnife;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		// Each lookup is "required", so a layout without one of these ids fails at bind time
		// rather than leaving a null field for LoginActivity.initView to dereference later.
		target.iv_login_privacy_read = finder.castView(finder.findRequiredView(source, R.id.login_privacy_accept_iv, "field 'iv_login_privacy_read'"), R.id.login_privacy_accept_iv, "field 'iv_login_privacy_read'");
		target.tv_login_privacy = finder.castView(finder.findRequiredView(source, R.id.login_policy_tv, "field 'tv_login_privacy'"), R.id.login_policy_tv, "field 'tv_login_privacy'");
		target.iv_login_about_user = finder.castView(finder.findRequiredView(source, R.id.login_about_iv, "field 'iv_login_about_user'"), R.id.login_about_iv, "field 'iv_login_about_user'");
		target.ll_login_privacy = finder.castView(finder.findRequiredView(source, R.id.ll_login_privacy, "field 'll_login_privacy'"), R.id.ll_login_privacy, "field 'll_login_privacy'");
	}

	@Override
	public void unbind(T target) {

		// After this, LoginActivity's click registration and privacy animation would throw
		// NullPointerException, so unbind belongs after the activity stops using these views.
		target.iv_login_privacy_read = null;
		target.tv_login_privacy = null;
		target.iv_login_about_user = null;
		target.ll_login_privacy = null;
	}
}
