/*
 * Rx error action for one gateway poll: logs the throwable and reports it to the owning logic's
 * callback as a scan failure.
 */
package gateway.bind;

import com.calsalio.log.Logc;

import rx.functions.Action1;

/**
 * 网关配网失败回调
 */
public class GatewayErrorHandler implements rx.functions.Action1 {

    public final GatewayBindLogic logic;

    public GatewayErrorHandler(GatewayBindLogic logic) {

        this.logic = logic;
    }

    @Override
    public void call(Object o) {
        Throwable throwable = (Throwable) o;
        Logc.h(throwable.toString());
        logic.callback.onScanFailed(throwable);
    }
}
