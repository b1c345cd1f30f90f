/*
 * Forwards a tap on a lighting scene row to the owning adapter's click listener when ClickThrottle
 * allows the click. It passes the row holder, the adapter's gateway id, the bound position and the
 * scene id.
 */
package app.device.adapter;

import android.view.View;

import app.cache.ClickThrottle;

import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingModel;

public final class SceneApplyClickListener implements View.OnClickListener {
    public final LightingSceneAdapter owner;
    public final LightingSceneAdapter.SceneViewHolder item;
    public final int position;
    public final LightingModel model;

    public SceneApplyClickListener( LightingSceneAdapter owner, LightingSceneAdapter.SceneViewHolder item, int position, LightingModel model) {
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.model = model;
    }

    @Override
    public final void onClick( View it) {
        if (ClickThrottle.isClickAllowed()) {
            // gatewayId is read from the adapter at click time, while position and model were
            // fixed when the listener was made.
            owner.clickListener.onSceneClick(this.item, owner.gatewayId, this.position, model.getSceneId());
        }

    }
}
