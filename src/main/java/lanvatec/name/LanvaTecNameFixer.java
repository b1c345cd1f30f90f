/*
 * Shared stateless Consumer that resets a LanvaTec setting's sceneName to its sceneOriginalName
 * when no user is logged in or the current name is null or empty.
 */
package lanvatec.name;

import android.text.TextUtils;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.LanvaTecInfoSettingInfoModel;

import java.util.function.Consumer;

public final class LanvaTecNameFixer implements Consumer {
    public static final LanvaTecNameFixer instance = new LanvaTecNameFixer();

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        LanvaTecInfoSettingInfoModel lanvaTecInfoSettingInfoModel = (LanvaTecInfoSettingInfoModel) obj;
        // When a user is logged in and the name is non-empty, the model is left untouched.
        if (!Repository.getInstance().isLoggedIn() || TextUtils.isEmpty(lanvaTecInfoSettingInfoModel.sceneName)) {
            lanvaTecInfoSettingInfoModel.sceneName = lanvaTecInfoSettingInfoModel.sceneOriginalName;
        }
    }
}
