/*
 * Consumer that turns each LinkageSettingInfo into a new IntegrationSceneInfoModel and appends it
 * to the held result model's integrationSceneInfoModels list. Applying it across a collection
 * fills that list in iteration order.
 */
package integration.scene;

import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetIntegrationListResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationSceneInfoModel;

import app.data.model.LinkageSettingInfo;

import java.util.function.Consumer;

public final class IntegrationSceneAdder implements Consumer {
    public final GetIntegrationListResModel integrationListModel;

    public IntegrationSceneAdder(GetIntegrationListResModel getIntegrationListResModel) {
        this.integrationListModel = getIntegrationListResModel;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        IntegrationSceneInfoModel integrationSceneInfoModel = new IntegrationSceneInfoModel();
        // Any element of another type throws ClassCastException before anything is added.
        integrationSceneInfoModel.initWithEntity((LinkageSettingInfo) obj);
        this.integrationListModel.integrationSceneInfoModels.add(integrationSceneInfoModel);
    }
}
