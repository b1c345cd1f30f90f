/*
 * Handles a tap on a scene row: it starts the row's animation, reports the scene to the adapter's
 * click listener and then sets the adapter's clearAnimPending flag.
 */
package app.device.adapter;

import android.view.View;

import app.cache.ClickThrottle;

import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingModel;

public final class SceneSelectClickListener implements View.OnClickListener {
    public final LightingSceneAdapter owner;

    public final LightingSceneAdapter.SceneViewHolder item;
    public final int position;
    public final LightingModel model;

    public SceneSelectClickListener( LightingSceneAdapter owner, LightingSceneAdapter.SceneViewHolder item, int position, LightingModel model) {
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.model = model;
    }

    @Override
    public final void onClick( View it) {
        // While clearAnimPending is true, every tap on any row of the same adapter is ignored
        // until the flag is set back to false.
        if (ClickThrottle.isClickAllowed() && !owner.clearAnimPending) {
            owner.startAnimation(item,-1);
            owner.clickListener.onSceneClick(this.item,owner.gatewayId,position,model.getSceneId());
            owner.clearAnimPending = true;
        }
    }
}
