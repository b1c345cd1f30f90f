/*
 * Gson TypeToken subclass that fixes the target type as a list of LightSettingInfoModel, so
 * deserialization keeps the element type.
 */
package app.data.tokens;

import com.google.gson.reflect.TypeToken;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LightSettingInfoModel;

import java.util.List;

public class LightSettingListToken extends TypeToken<List<LightSettingInfoModel>> {
    public LightSettingListToken(LightSettingTypeArg arg) {
    }
}
