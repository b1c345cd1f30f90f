/*
 * Binds a PolicyActivity's agreeBtn through ButterKnife and routes its clicks to onViewClicked
 * through DebouncingOnClickListener, which drops a click that follows another too closely. unbind
 * clears only the field; the listener stays set on the view.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PolicyActivity$$ViewBinder<T extends com.zennolor.healthyhousingsystem.ui.activity.login.PolicyActivity> implements ButterKnife.ViewBinder<T> {
 @Override
 public void bind(final ButterKnife.Finder finder, final T target, Object source) {
   View view;

   view = finder.findRequiredView(source, 2131296341, "field 'agreeBtn' and method 'onViewClicked'");
   target.agreeBtn = finder.castView(view, 2131296341, "field 'agreeBtn'");

   view.setOnClickListener(new DebouncingOnClickListener() {
     @Override
     public void doClick(View clickedView) {
       target.onViewClicked(clickedView);
     }
   });
 }

 @Override
 public void unbind(T target) {

   target.agreeBtn = null;

 }
}
