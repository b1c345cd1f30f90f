/*
 * Gson TypeToken subclass whose target type is a single switch pleasant-sleep setting model, not a
 * list of them.
 */
package app.data.tokens;

import com.google.gson.reflect.TypeToken;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.SwitchPleasantSleepSettingInfoModel;

public class SwitchPleasantSleepSettingToken extends TypeToken<SwitchPleasantSleepSettingInfoModel> {
    public SwitchPleasantSleepSettingToken(SwitchPleasantSleepSettingTypeArg arg) {
    }
}
