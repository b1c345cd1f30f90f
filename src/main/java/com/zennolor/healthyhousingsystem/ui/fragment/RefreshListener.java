/*
 * Pull-to-refresh listener that reloads health data through the fragment's view model and observes
 * the result with HealthDataObserver.
 */
package com.zennolor.healthyhousingsystem.ui.fragment;

import com.baoyz.widget.PullRefreshLayout;

import app.ui.fragment.support.HealthDataObserver;

public class RefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final HealthDataFragment outer;
    public final HealthDataFragment fragment;

    public RefreshListener(HealthDataFragment outer, HealthDataFragment fragment) {
        super();
        this.outer = outer;
        this.fragment = fragment;
    }

    /**
     * Reads fragment.viewModel at pull time, so the fragment's observeData must already have
     * assigned it.
     */
    @Override
    public void onRefresh() {
        // Reload the health data after a pull-to-refresh
        fragment.viewModel.fetchHealthData().observe(fragment, new HealthDataObserver(fragment));
    }
}
