/*
 * Re-enables clicks on the given container when run, then tells the owning
 * IntegratedSceneAdapter's listener the state is now on by passing true to onStateChanged.
 */
package app.control.adapter;

import android.widget.RelativeLayout;


public final class EnableClickRunnable implements Runnable {

    public final IntegratedSceneAdapter owner;
    public final RelativeLayout container;

    public EnableClickRunnable(IntegratedSceneAdapter owner, RelativeLayout container) {

        this.owner = owner;
        this.container = container;
    }

    @Override
    public final void run() {
        RelativeLayout viewGroup = this.container;
        viewGroup.setClickable(true);
        owner.listener.onStateChanged(true);
    }
}
