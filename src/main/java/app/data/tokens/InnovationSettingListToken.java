/*
 * Gson TypeToken subclass that fixes the target type as a list of InnovationSettingInfoModel, so
 * deserialization keeps the element type.
 */
package app.data.tokens;

import com.google.gson.reflect.TypeToken;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.InnovationSettingInfoModel;

import java.util.List;

public class InnovationSettingListToken extends TypeToken<List<InnovationSettingInfoModel>> {
    public InnovationSettingListToken(InnovationSettingTypeArg arg) {
    }
}
