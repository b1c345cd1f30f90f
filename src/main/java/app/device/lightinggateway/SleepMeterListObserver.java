/*
 * Renders a published sleep meter list. A null or empty list shows the empty text; otherwise
 * meters are filtered by ownership, sorted and handed to the adapter. Device ids of the user's own
 * meters are saved through DataManager along the way. The add button is enabled after every
 * update, undoing the disabled state set in bindViews or by load errors.
 */
package app.device.lightinggateway;

import android.text.TextUtils;
import android.view.View;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.SleepMeterModel;

import app.device.adapter.SleepMeterAdapter;
import app.device.adapter.SleepMeterNameComparator;
import app.device.adapter.SleepMeterOwnerComparator;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class SleepMeterListObserver implements Observer {
    public final SleepMeterListFragment fragment;

    public SleepMeterListObserver(SleepMeterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        ArrayList<SleepMeterModel> meters = (ArrayList<SleepMeterModel>) o;
        if (meters == null || meters.size() == 0) {
            fragment.sleepRecyclerView.setVisibility(View.GONE);
            fragment.emptyText.setVisibility(View.VISIBLE);
        } else {
            fragment.sleepRecyclerView.setVisibility(View.VISIBLE);
            fragment.emptyText.setVisibility(View.GONE);
            SleepMeterAdapter adapter = fragment.adapter;
            // Set before the filter and the comparators run, since both read it from the adapter.
            adapter.isOwner = DataManager.instance.isOwner(Repository.getInstance().loginInfo.userId);
            // keep every meter for an owner with full access, otherwise only the user's own meters
            Iterator<SleepMeterModel> iterator = meters.iterator();
            while (iterator.hasNext()) {
                SleepMeterModel model = iterator.next();
                // && binds tighter than ||. A meter stays when the user is an owner whose
                // loginIdType is not 2, or when isMy() is true. For example, an owner with type 2
                // keeps only their own meters.
                if (adapter.isOwner && DataManager.instance.getUserInfo().loginIdType != 2 || model.isMy()) {
                    continue;
                }
                iterator.remove();
            }
            // Sorted by name, then by owner. Collections.sort is stable, so meters with equal
            // owner keys keep their name order.
            Collections.sort(meters, new SleepMeterNameComparator(adapter));
            Collections.sort(meters, new SleepMeterOwnerComparator(adapter));
            for (SleepMeterModel model : meters) {
                if (model.isMy() && !TextUtils.isEmpty(model.deviceId)) {
                    DataManager.instance.saveDeviceId(Repository.getInstance().loginInfo.userId, model.deviceId);
                }
            }
            adapter.sleepMeters = meters;
            adapter.notifyDataSetChanged();
            // Filtering can empty a non-empty list, so the empty text is shown again here.
            if (adapter.sleepMeters.size() == 0) {
                fragment.sleepRecyclerView.setVisibility(View.GONE);
                fragment.emptyText.setVisibility(View.VISIBLE);
            }

        }
        fragment.addButton.setEnabled(true);

    }
}
