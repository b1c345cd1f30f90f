/*
 * Handles a tap on a plain switch row. Unless ClickThrottle rejects the tap or SmartFragment has a
 * scan pending, it passes the row's model to the adapter's callback with delete mode off and
 * control type None. It then stores a weak reference to the model in WeakCache under
 * switchNoSetItem.
 */
package app.control.adapter;

import android.view.View;

import app.cache.ClickThrottle;
import app.cache.WeakCache;

import com.zennolor.healthyhousingsystem.repository.enums.SwitchControlType;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.SwitchSettingInfoModel;
import com.zennolor.healthyhousingsystem.ui.fragment.SmartFragment;
import com.zennolor.healthyhousingsystem.ui.fragment.smart.SwitchFragment;

import java.lang.ref.WeakReference;

public final class SwitchClickListener implements View.OnClickListener {
    public final SwitchListAdapter adapter;
    public final SwitchSettingInfoModel model;

    public SwitchClickListener(SwitchListAdapter adapter, SwitchSettingInfoModel switchSettingInfoModel) {
        this.adapter = adapter;
        this.model = switchSettingInfoModel;
    }

    @Override
    public final void onClick(View view) {
        SwitchListAdapter adapter = this.adapter;
        SwitchSettingInfoModel model = this.model;
        if (ClickThrottle.isClickAllowed() && !SmartFragment.isScanPending) {
            // The callback runs before the cache entry is written, so anything the callback does
            // synchronously does not see the new entry yet.
            adapter.callback.onSwitchSelected(model, false, SwitchControlType.None);
            WeakCache.instance.cache.put("switchNoSetItem", new WeakReference(model));
        }
    }
}
