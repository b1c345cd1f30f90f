/*
 * Holds a reference to the settings activity and marks it with the base activity's GenericMarker
 * interface; it declares no behaviour of its own.
 */
package app.galnovio.integrated;

import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedSetActivity;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.GalnoVioBaseActivity;

/**
 * Integrated set callback.
 */
public final class IntegratedSetCallback implements GalnoVioBaseActivity.GenericMarker {
    public final IntegratedSetActivity activity;

    public IntegratedSetCallback(IntegratedSetActivity activity) {
        this.activity = activity;
    }
}
