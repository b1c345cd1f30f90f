/*
 * Sends a click to the scene choice activity's finishWithResult, so that screen ends through the
 * activity's own result step and this listener does no other work.
 */
package app.galnovio.integrated;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.galnovio.SceneChoiceActivity;

public final class SceneChoiceClickListener implements View.OnClickListener {
    public final SceneChoiceActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finishWithResult();
    }

    public SceneChoiceClickListener(SceneChoiceActivity sceneChoiceActivity) {
        this.activity = sceneChoiceActivity;
    }
}
