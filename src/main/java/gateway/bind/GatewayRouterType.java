/*
 * Gson TypeToken subclass that keeps the generic type ApiResult<RouterBean> for parsing; the
 * constructor argument is ignored.
 */
package gateway.bind;

import com.google.gson.reflect.TypeToken;
import com.calsalio.basic.model.ApiResult;
import com.calsalio.bind.logic.bean.RouterBean;

public class GatewayRouterType extends TypeToken<ApiResult<RouterBean>> {

    public GatewayRouterType(GatewayResponseHandler handler) {
    }
}
