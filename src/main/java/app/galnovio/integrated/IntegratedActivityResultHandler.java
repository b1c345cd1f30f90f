/*
 * Applies the results of screens launched from IntegratedEditActivity to that activity's state.
 * The result's result code is compared with each screen's requestCode constant. For a matching
 * result, getAdapterAt reads the ItemDataAdapter from the returned intent, and only adapters whose
 * operate equals 2 are applied. Light, air-conditioner, Newtrend and humidifier edits are marked
 * checked and passed to applyEdit. A naming result replaces customName, and a scene choice is
 * merged into editList.
 */
package app.galnovio.integrated;

import androidx.activity.result.ActivityResultCallback;

import androidx.activity.result.ActivityResult;

import com.zennolor.healthyhousingsystem.repository.model.ItemDataAdapter;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.AirconditionEditActivity;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.HumidifierEditActivity;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedEditActivity;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.LightEditActivity;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.NewtrendEditActivity;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.SceneChoiceActivity;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.SetIntegratedNameActivity;

import java.util.List;
import java.util.Objects;

public final class IntegratedActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final IntegratedEditActivity activity;

    @Override
    public final void onActivityResult(ActivityResult result) {
        IntegratedEditActivity activity = this.activity;
        ActivityResult activityResult = result;
        Objects.requireNonNull(activity);
        int resultCode = activityResult.getResultCode();
        // Only results coming back from the edit screens are handled here.
        if (resultCode == LightEditActivity.requestCode || resultCode == AirconditionEditActivity.requestCode || resultCode == NewtrendEditActivity.requestCode || resultCode == HumidifierEditActivity.requestCode || resultCode == SetIntegratedNameActivity.requestCode || resultCode == SceneChoiceActivity.requestCode) {
            ItemDataAdapter adapterAt = activity.getAdapterAt(activityResult.getData(), "key_result", 0);
            // Results whose adapter has any other operate value are dropped without touching the
            // activity.
            if (adapterAt.operate == 2) {
                if (resultCode == LightEditActivity.requestCode) {
                    adapterAt.check = true;
                    activity.applyEdit(adapterAt);
                } else if (resultCode == AirconditionEditActivity.requestCode) {
                    adapterAt.check = true;
                    activity.applyEdit(adapterAt);
                } else if (resultCode == NewtrendEditActivity.requestCode || resultCode == HumidifierEditActivity.requestCode) {
                    adapterAt.check = true;
                    activity.applyEdit(adapterAt);
                } else if (resultCode == SetIntegratedNameActivity.requestCode) {
                    // Here data must hold the new name as a String, or the cast throws
                    // ClassCastException.
                    activity.customName = (String) adapterAt.data;
                } else if (resultCode == SceneChoiceActivity.requestCode) {
                    // For the scene screen, data holds a list of adapters, and each one is matched
                    // against editList by its deviceId and id.
                    for (ItemDataAdapter itemDataAdapter : (List<ItemDataAdapter>) adapterAt.data) {
                        String str = itemDataAdapter.deviceId;
                        int i = itemDataAdapter.id;
                        ItemDataAdapter findAdapter = activity.findAdapter(activity.editList, str, i);
                        // A match whose data is null counts as absent, so that scene is appended.
                        // An existing entry only takes the returned check flag before
                        // replaceAdapter writes it back.
                        if (findAdapter.data != null) {
                            findAdapter.check = itemDataAdapter.check;
                            activity.replaceAdapter(activity.editList, findAdapter);
                        } else {
                            activity.addAdapter(activity.editList, itemDataAdapter);
                        }
                    }
                } else {
                    // The branches test the same six codes as the outer condition, so this runs
                    // only if one code list gains an entry the other lacks.
                    throw new IllegalArgumentException("exception for activityResultCallback.");
                }
            }
        }
    }

    public IntegratedActivityResultHandler(IntegratedEditActivity activity) {
        this.activity = activity;
    }
}
