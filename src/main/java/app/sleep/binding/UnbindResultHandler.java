/*
 * Rx result action for an unbind. With a callback set, an OK ApiResult makes the listener receive
 * a successful Response wrapping the callback's result(); any other result reports code "-1".
 */
package app.sleep.binding;

import com.calsalio.basic.model.ApiResult;
import com.calsalio.basic.utils.GsonUtil;

import app.sleep.ssl.UnbindCallback;

import app.util.MathUtil;

import rx.functions.Action1;

import retrofit2.Response;

public final class UnbindResultHandler implements Action1 {
  public final UnbindCallback callback;
  public final String deviceId;

  @Override
  public final void call(Object obj) {
    UnbindCallback unbindCallback = this.callback;
    ApiResult apiResult = (ApiResult) obj;
    if (unbindCallback != null) {
      if (apiResult.isOk()) {
        // Response.success builds a Retrofit success response locally; no further HTTP call is
        // made.
        unbindCallback.listener().onResponse(Response.success(unbindCallback.result()));
      } else {
        new Exception(GsonUtil.getInstance().toJson(apiResult));
        MathUtil.notifyFailure("-1", unbindCallback.listener());
      }
    }
  }

  public UnbindResultHandler(UnbindCallback callback, String deviceId) {
    this.callback = callback;
    this.deviceId = deviceId;
  }
}
