/*
 * Fills the four view fields of a ScanHomeIdActivity through the finder, using findRequiredView,
 * which in ButterKnife fails when a view is absent and reports the quoted field name; unbind nulls
 * the same fields so the activity stops holding them.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ScanHomeIdActivity$$ViewBinder<T extends ScanHomeIdActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T t, Object resid) {
        t.vw_add_home_point = (View) finder.findRequiredView(resid, 2131297645, "field 'vw_add_home_point'");
        t.vw_invite_family_point = (View) finder.findRequiredView(resid, 2131297646, "field 'vw_invite_family_point'");
        // The two text fields also pass through castView, which checks that the found view is a
        // TextView and reports the field name if it is not.
        t.addHome = (TextView) finder.castView((View) finder.findRequiredView(resid, 2131296335, "field 'addHome'"), 2131296335, "field 'addHome'");
        t.inviteFamily = (TextView) finder.castView((View) finder.findRequiredView(resid, 2131296867, "field 'inviteFamily'"), 2131296867, "field 'inviteFamily'");
    }

    @Override
    public void unbind(T t) {
        t.vw_add_home_point = null;
        t.vw_invite_family_point = null;
        t.addHome = null;
        t.inviteFamily = null;
    }
}
