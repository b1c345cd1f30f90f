/*
 * Butter Knife view binder for FamilyMemberActivity: bind finds the title bar, home label text and
 * member list by resource id in the given source, casts each one and stores it on the activity's
 * public fields, failing if a required view is missing. unbind sets the same three fields back to
 * null.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

public class FamilyMemberActivity$$ViewBinder<T extends FamilyMemberActivity> implements ButterKnife.ViewBinder<T>{
    public FamilyMemberActivity$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.titlebar = (TitleBarView)((TitleBarView)finder.castView((View)finder.findRequiredView(source, 2131296699, "field 'titlebar'"), 2131296699, "field 'titlebar'"));
        target.nametv = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, 2131296704, "field 'nametv'"), 2131296704, "field 'nametv'"));
        target.recyclerView = (RecyclerView)((RecyclerView)finder.castView((View)finder.findRequiredView(source, 2131296700, "field 'recyclerView'"), 2131296700, "field 'recyclerView'"));
    }

    /**
     * Clearing the fields means the activity no longer holds these views once unbinding has run.
     */
    public void unbind(T target) {
        target.titlebar = null;
        target.nametv = null;
        target.recyclerView = null;
    }
}
