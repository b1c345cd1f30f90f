/*
 * Lifecycle observer that treats each emitted value as a Map. When the map has a success key, it
 * dismisses the loading dialog and finishes the activity; any other map leaves both as they are.
 */
package app.beltarex.listener;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.BeltaRexActivity;

import java.util.Map;

public class SaveSuccessObserver implements Observer {
    public final BeltaRexActivity activity;
    public SaveSuccessObserver(BeltaRexActivity activity) { this.activity = activity; }
    @Override
    public void onChanged(Object obj) {
        if (((Map<?, ?>) obj).containsKey("success")) {
            activity.dialogUtil.dismissLoadingDialog();
            activity.finish();
        }
    }
}
