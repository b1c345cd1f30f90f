/*
 * Connects InnovationManualAirFragment to its inflated layout: bind looks up the required
 * RecyclerView by view id and stores it in mRecyclerView, and unbind clears that field so the
 * fragment no longer holds the view.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class InnovationManualAirFragment$$ViewBinder<T extends InnovationManualAirFragment> implements ButterKnife.ViewBinder<T> {
    public InnovationManualAirFragment$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mRecyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, 2131296830, "field 'mRecyclerView'"), 2131296830, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
