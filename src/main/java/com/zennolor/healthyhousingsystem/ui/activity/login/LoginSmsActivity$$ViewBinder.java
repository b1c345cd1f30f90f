/*
 * Wires four LoginSmsActivity view fields through ButterKnife. bind looks up each view by resource
 * id with findRequiredView and casts it into the matching public field, and unbind clears the same
 * four fields. The field names in the description strings only label error messages; the ids
 * decide which view lands in each field.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;

public class LoginSmsActivity$$ViewBinder<T extends com.zennolor.healthyhousingsystem.ui.activity.login.LoginSmsActivity> implements ButterKnife.ViewBinder<T> {
 @Override
 public void bind(final ButterKnife.Finder finder, final T target, Object source) {

   target.iv_login_privacy_read = finder.castView((View) finder.findRequiredView(source, 2131296894, "field 'iv_login_privacy_read'"), 2131296894, "field 'iv_login_privacy_read'");

   target.tv_login_privacy = finder.castView((View) finder.findRequiredView(source, 2131296893, "field 'tv_login_privacy'"), 2131296893, "field 'tv_login_privacy'");

   target.ll_login_privacy = finder.castView((View) finder.findRequiredView(source, 2131296950, "field 'll_login_privacy'"), 2131296950, "field 'll_login_privacy'");

   target.iv_login_about_user = finder.castView((View) finder.findRequiredView(source, 2131296892, "field 'iv_login_about_user'"), 2131296892, "field 'iv_login_about_user'");
 }

 @Override
 public void unbind(T target) {

   target.iv_login_privacy_read = null;

   target.tv_login_privacy = null;

   target.ll_login_privacy = null;

   target.iv_login_about_user = null;

 }
}
