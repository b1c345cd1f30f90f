/*
 * Gson TypeToken subclass whose target type is a single switch innovation-setting model, not a
 * list of them.
 */
package app.data.tokens;

import com.google.gson.reflect.TypeToken;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.SwitchInnovationSettingInfoModel;

public class SwitchInnovationSettingToken extends TypeToken<SwitchInnovationSettingInfoModel> {
    public SwitchInnovationSettingToken(SwitchInnovationSettingTypeArg arg) {
    }
}
