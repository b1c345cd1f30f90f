package app.devices;

import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.LanvaTecInfoSettingInfoModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingModel;

import java.util.function.Consumer;

/**
 * Adds each scene setting it receives to the gateway's scene list.
 */
public final class LightingSceneAdder implements Consumer {
    /**
     * The gateway's lightingSceneList must already exist; every accepted item adds one entry to
     * it.
     */
    public final LightingGwModel lightingGw;

    public LightingSceneAdder(LightingGwModel lightingGw) {
        this.lightingGw = lightingGw;
    }

    @Override
    public final void accept(Object item) {
        LightingGwModel gw = this.lightingGw;
        // Every item must be a LanvaTecInfoSettingInfoModel, otherwise ClassCastException is
        // thrown before the gateway list is touched.
        LanvaTecInfoSettingInfoModel lanvaTecInfoSettingInfoModel = (LanvaTecInfoSettingInfoModel) item;

        LightingModel lightingModel = new LightingModel();
        LightingModel target = lightingModel;
        LanvaTecInfoSettingInfoModel source = lanvaTecInfoSettingInfoModel;
        target.setSceneName(source.sceneName);
        lightingModel.setSceneId(source.sceneId);
        // Duplicates are not checked, so accepting the same setting twice adds two entries with
        // the same scene id.
        gw.lightingSceneList.add(lightingModel);
    }
}
