/*
 * Reacts to an error map from the data layer: it switches the scene screen to its empty layout,
 * disables the add-scene control with a greyed text color, and shows a toast for the errors.
 */
package app.galnovio.integrated;

import android.view.View;

import androidx.lifecycle.Observer;

import app.util.CommonUtil;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedSetActivity;

import java.util.Map;

public final class IntegratedSetErrorObserver implements Observer {
    public final IntegratedSetActivity activity;

    @Override
    public final void onChanged(Object object) {
        IntegratedSetActivity integratedSetActivity = this.activity;
        Map map = (Map) object;
        // A null value leaves the screen unchanged.
        if (map != null) {
            integratedSetActivity.recyclerView.setVisibility(View.GONE);
            integratedSetActivity.empty_layout.setVisibility(View.VISIBLE);
            integratedSetActivity.addScene.setClickable(false);
            integratedSetActivity.addScene.setTextColor(integratedSetActivity.getColor(2131099979));
            // The map's values are turned into one string in the collection's bracketed form, for
            // example [a, b], and passed with an empty third argument.
            CommonUtil.handleErrorCodeToast(map.values().toString(), integratedSetActivity, "");
        }
    }

    public IntegratedSetErrorObserver(IntegratedSetActivity integratedSetActivity) {
        this.activity = integratedSetActivity;
    }
}
