/*
 * Handles one gateway poll response. The body is read as text and parsed into
 * ApiResult<RouterBean>. A zero code with data copies the router's type, subtype, product id and
 * MAC into the shared product, which is then reported as a one-item array.
 */
package gateway.bind;

import com.calsalio.basic.model.ApiResult;
import com.calsalio.basic.utils.GsonUtil;
import com.calsalio.bind.logic.bean.RouterBean;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;

import java.io.IOException;

import okhttp3.ResponseBody;

import rx.functions.Action1;

public class GatewayResponseHandler implements rx.functions.Action1 {
    public final GatewayBindLogic logic;

    public GatewayResponseHandler(GatewayBindLogic logic) {
        this.logic = logic;
    }

    @Override
    public void call(Object o) {
        ResponseBody response = (ResponseBody) o;
        try {
            String result = response.string();
            GatewayRouterType type = new GatewayRouterType(this);
            ApiResult<RouterBean> routerInfo = (ApiResult<RouterBean>) GsonUtil.getInstance().toObject(result, type.getType());
            if (routerInfo == null) {
                logic.callback.onScanFailed(new Exception("result return null"));
            } else if (routerInfo.getCode() != 0 || routerInfo.getData() == null) {
                logic.callback.onScanFailed(new Exception(routerInfo.getMsg()));
            } else {
                RouterBean router = routerInfo.getData();
                logic.product.setDeviceTypeId(router.getDeviceTypeId());
                logic.product.setDeviceSubtypeId(router.getDeviceSubtypeId());
                logic.product.setProductId(router.getProductId());
                logic.product.setDeviceMacAddr(router.getDeviceMacAddr());
                // Each successful poll reports the same product object again while polling runs.
                logic.callback.onDevicesFound(new DeviceProductBean[]{logic.product});
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
