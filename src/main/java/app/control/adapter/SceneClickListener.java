/*
 * Opens the integrated edit screen for a tapped scene. The click reaches the IntegratedSetActivity
 * through the adapter's sceneListener, packs the activity's setting info and a copy of the scene
 * into a two-slot array, and passes it as a bundle under "key_data". The screen is started with
 * startActivity, so no result comes back to this listener.
 */
package app.control.adapter;

import android.content.Intent;
import android.view.View;

import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetIntegrationSettingInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationSceneInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedEditActivity;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedSetActivity;

import app.galnovio.integrated.IntegratedSetCallback;
import app.util.CommonUtil;

import java.util.Objects;

/**
 * Handles click events for scenes in an integrated settings list.
 * Passes the setting info and a copy of the scene to the integrated edit screen and launches it.
 */
public final class SceneClickListener implements View.OnClickListener {
    /**
     * Adapter whose sceneListener must be an IntegratedSetCallback for the cast in onClick to
     * succeed.
     */
    public final IntegrationSceneAdapter adapter;
    /**
     * Scene bound to this row; only the copy made on click is sent.
     */
    public final IntegrationSceneInfoModel scene;

    public SceneClickListener(IntegrationSceneAdapter integrationSceneAdapter, IntegrationSceneInfoModel integrationSceneInfoModel) {
        this.adapter = integrationSceneAdapter;
        this.scene = integrationSceneInfoModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IntegrationSceneAdapter integrationSceneAdapter = this.adapter;
        IntegrationSceneInfoModel integrationSceneInfoModel = this.scene;
        // Throws ClassCastException if sceneListener is any other type.
        IntegratedSetActivity integratedSetActivity = ((IntegratedSetCallback) integrationSceneAdapter.sceneListener).activity;
        // Throws NullPointerException when the callback holds no activity, before any intent is
        // built.
        Objects.requireNonNull(integratedSetActivity);
        // The scene sent is the copy returned by deepCopy rather than the adapter's own instance.
        IntegrationSceneInfoModel copiedScene = CommonUtil.deepCopy(integrationSceneInfoModel);
        Object[] objArr = new Object[2];
        GetIntegrationSettingInfoResModel getIntegrationSettingInfoResModel = integratedSetActivity.settingInfo;
        // A null setting info is replaced with an empty model, so slot 0 of the array is never
        // null.
        if (getIntegrationSettingInfoResModel == null) {
            getIntegrationSettingInfoResModel = new GetIntegrationSettingInfoResModel();
        }
        objArr[0] = getIntegrationSettingInfoResModel;
        objArr[1] = copiedScene;
        Intent intent = new Intent(integratedSetActivity, (Class<?>) IntegratedEditActivity.class);
        // Slot 0 holds the setting info and slot 1 the scene copy.
        intent.putExtras(integratedSetActivity.packToBundle(2, "key_data", objArr));
        integratedSetActivity.startActivity(intent);
    }
}
