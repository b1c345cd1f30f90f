package app.sleep.binding;

import com.calsalio.basic.model.ApiResult;
import com.calsalio.basic.utils.GsonUtil;

import app.data2.SleepSensorUnbinder;
import app.sleep.ssl.UnbindCallback;

import common.util.MathUtil;

import rx.functions.Action1;

import s.w;

public final class UnbindResultHandler implements Action1 {
  public final UnbindCallback callback;
  public final String deviceId;

  /**
   * A successful result passes the handler's saved result to the listener; any other result
   * reports code "-1".
   */
  @Override
  public final void call(Object obj) {
    UnbindCallback unbindCallback = this.callback;
    ApiResult apiResult = (ApiResult) obj;
    // With a null callback the result is never read. Otherwise a null result throws.
    if (unbindCallback != null) {
      if (apiResult.isOk()) {
        SleepSensorUnbinder.UnbindHandler handler = (SleepSensorUnbinder.UnbindHandler) unbindCallback;
        handler.this$0.listener.onResponse(w.b(handler.val$result));
      } else {
        new Exception(GsonUtil.getInstance().toJson(apiResult));
        SleepSensorUnbinder.UnbindHandler handler = (SleepSensorUnbinder.UnbindHandler) unbindCallback;
        MathUtil.notifyFailure("-1", handler.this$0.listener);
      }
    }
  }

  public UnbindResultHandler(UnbindCallback callback, String deviceId) {
    this.callback = callback;
    this.deviceId = deviceId;
  }
}
