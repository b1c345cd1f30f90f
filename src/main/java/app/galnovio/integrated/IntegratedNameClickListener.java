/*
 * Opens the screen for renaming the integration and passes it the current name. It launches that
 * screen through the activity's result launcher, so the activity's registered callback receives
 * the result.
 */
package app.galnovio.integrated;

import android.content.Intent;
import android.view.View;

import app.cache.ClickThrottle;

import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedEditActivity;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.SetIntegratedNameActivity;

import java.util.Objects;

public final class IntegratedNameClickListener implements View.OnClickListener {

    public final IntegratedEditActivity activity;

    @Override
    public final void onClick(View v) {
        IntegratedEditActivity integratedEditActivity = this.activity;
        Objects.requireNonNull(integratedEditActivity);
        // Clicks rejected by ClickThrottle launch nothing.
        if (ClickThrottle.isClickAllowed()) {
            Intent intent = new Intent(integratedEditActivity, SetIntegratedNameActivity.class);
            String integrationName = integratedEditActivity.getIntegrationName();
            // A custom name wins. When customName is null, the name from getIntegrationName is
            // sent instead, so a null customName with integration name X sends X.
            String name = integratedEditActivity.customName;
            if (name == null) {
                name = integrationName;
            }
            intent.putExtra("key_data_scene_name", name);
            // The result launcher is used instead of startActivity, so the renaming screen's
            // result reaches the callback registered with resultLauncher.
            integratedEditActivity.resultLauncher.launch(intent, null);
        }
    }

    public IntegratedNameClickListener(IntegratedEditActivity integratedEditActivity) {
        this.activity = integratedEditActivity;
    }
}
