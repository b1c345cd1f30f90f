/*
 * Binds UserFragment's views after its layout exists: each required view is found by resource id,
 * cast into a field of the target, and, where clickable, given a debounced listener that forwards
 * to target.onViewClicked, where a switch on the view id picks the action. findRequiredView fails
 * with an error naming the quoted field or method if an id is absent, so the layout must contain
 * every id used here. unbind clears the fields but leaves the listeners attached to the views.
 */
package com.zennolor.healthyhousingsystem.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;

/**
 * Generic in T so any UserFragment subclass reuses this binding; the fields it assigns must be
 * visible from this package for direct assignment.
 */
public class UserFragment$$ViewBinder<T extends UserFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object object) {
        // Reused for each view that needs both a field and a listener, so the listener is attached
        // to the same view just cast into the field.
        View view;
        view = finder.findRequiredView(object, R.id.event_lucky, "field 'item_change_id' and method 'onViewClicked'");
        target.item_change_id = (EditItemView) finder.castView(view, R.id.event_lucky, "field 'item_change_id'");
        // ButterKnife's debouncing listener ignores further taps until the current one has been
        // handled, then calls doClick; every listener here routes to the one onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(object, R.id.event_log_note, "field 'family_invitation' and method 'onViewClicked'");
        target.family_invitation = (EditItemView) finder.castView(view, R.id.event_log_note, "field 'family_invitation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three text views are only written to by the fragment's observers, so they get a
        // field but no click listener.
        target.userName = (TextView) finder.castView((View) finder.findRequiredView(object, R.id.register_and_read_list, "field 'userName'"), R.id.register_and_read_list, "field 'userName'");
        target.userPhone = (TextView) finder.castView((View) finder.findRequiredView(object, R.id.event_update_for_user, "field 'userPhone'"), R.id.event_update_for_user, "field 'userPhone'");
        target.homeid_tv = (TextView) finder.castView((View) finder.findRequiredView(object, R.id.event_back, "field 'homeid_tv'"), R.id.event_back, "field 'homeid_tv'");
        view = (View) finder.findRequiredView(object, R.id.unregister_0, "field 'unregister' and method 'onViewClicked'");
        target.unregister = (TextView) finder.castView(view, R.id.unregister_0, "field 'unregister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(object, R.id.event_shop_store, "field 'item_join_family' and method 'onViewClicked'");
        target.item_join_family = (EditItemView) finder.castView(view, R.id.event_shop_store, "field 'item_join_family'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(object, R.id.event_later, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            // From here on the views get a click listener but no field, so nothing keeps a
            // reference to them and unbind has nothing to clear for them.
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(object, R.id.event_modify_word, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(object, R.id.event_lemmatize_word, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(object, R.id.event_user_manage, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls only the seven fields set in bind; after this the fragment must not touch those views,
     * and the listeners stay on them.
     */
    @Override
    public void unbind(T target) {
        target.item_change_id = null;
        target.family_invitation = null;
        target.userName = null;
        target.userPhone = null;
        target.homeid_tv = null;
        target.unregister = null;
        target.item_join_family = null;
    }
}
