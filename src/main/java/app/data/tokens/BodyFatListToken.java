/*
 * Gson TypeToken subclass that fixes the target type as a list of body-fat entries, so
 * deserialization keeps the element type.
 */
package app.data.tokens;

import com.google.gson.reflect.TypeToken;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.DevGetHealthInfoResModel;

import java.util.List;

public class BodyFatListToken extends TypeToken<List<DevGetHealthInfoResModel.HealthListBean.BodyFatInfoBean>> {
    public BodyFatListToken(BodyFatTypeArg arg) {
    }
}
