/*
 * Restarts a scene row's animation each time the row's view is attached to a window, by calling
 * the adapter's startAnimation with -1 as the second argument; detaching does nothing.
 */
package app.device.adapter;

import android.view.View;

public class SceneAttachListener implements View.OnAttachStateChangeListener {
    public final LightingSceneAdapter owner;
    public final LightingSceneAdapter.SceneViewHolder item;

    public SceneAttachListener(LightingSceneAdapter owner, LightingSceneAdapter.SceneViewHolder item) {
        this.owner = owner;
        this.item = item;
    }


    @Override
    public void onViewAttachedToWindow( View v) {
        owner.startAnimation(item, -1);
    }

    @Override
    public void onViewDetachedFromWindow( View v) {
    }
}
