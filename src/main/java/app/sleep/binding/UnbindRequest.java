/*
 * Rx mapping step of a sleep sensor unbind. Given the token response, it stores its AuthModel in
 * TokenManager, builds the DeviceApi on the shared ApiHolder and returns the Observable of a
 * signed unbind POST for this device id. When the response or its data is null, it reports code
 * "-1" to the callback's listener and returns null instead; with no callback, nothing is reported.
 */
package app.sleep.binding;

import com.calsalio.basic.AppDelegate;
import com.calsalio.basic.base.helper.RxSchedulers;
import com.calsalio.basic.data.api.token.HetParamsMerge;
import com.calsalio.basic.data.api.token.TokenManager;
import com.calsalio.basic.data.api.token.model.AuthModel;
import com.calsalio.basic.data.http.okhttp.util.OkHttpTag;
import com.calsalio.basic.data.http.retrofit2.RetrofitManager;
import com.calsalio.basic.model.ApiResult;

import app.sleep.api.ApiHolder;
import app.sleep.api.DeviceApi;
import app.sleep.ssl.UnbindCallback;


import app.util.MathUtil;

import java.util.Objects;

import rx.Observable;
import rx.functions.Func1;

public final class UnbindRequest implements Func1 {
  public final String deviceId;
  public final UnbindCallback callback;

  @Override
  public final Object call(Object obj) {
    String deviceId = this.deviceId;
    UnbindCallback callback = this.callback;
    ApiResult apiResult = (ApiResult) obj;

    Observable observable = null;
    if (apiResult != null && apiResult.getData() != null) {

      // Set token
      TokenManager.getInstance().setAuthModel((AuthModel) apiResult.getData());

      // Lazily creates the shared holder on first use.
      if (ApiHolder.instance == null) {
        synchronized (ApiHolder.class) {
          if (ApiHolder.instance == null) {
            ApiHolder.instance = new ApiHolder();
          }
        }
      }
      ApiHolder apiHolder = ApiHolder.instance;
      Objects.requireNonNull(apiHolder);
      // api is rebuilt from RetrofitManager on every call, replacing the instance from any earlier
      // unbind.
      apiHolder.api =
          RetrofitManager.getRetrofit(new OkHttpTag(ApiHolder.class.getName())).create(DeviceApi.class);

      ApiHolder apiHolder2 = ApiHolder.instance;
      Objects.requireNonNull(apiHolder2);
      // The same path string serves both as the URL path and as the merger's setPath value.
      String path = "/" + AppDelegate.getHttpVersion() + "/device/unbind";
      // The merger adds deviceId and, per the enabled flags, HTTPS, signature, access token and
      // timestamp parameters to the form fields.
      observable = apiHolder2.api.post(path, new HetParamsMerge()
          .add("deviceId", deviceId)
          .setPath(path)
          .isHttps(true).sign(true).accessToken(true)
          .timeStamp(true).getParams()).compose(RxSchedulers.io_main());
    } else if(callback != null) {
      new Exception("getToken failed...");
      // The failure goes to the callback's listener.
      MathUtil.notifyFailure("-1", callback.listener());
    }


    // Null here means the token step failed.
    return observable;
  }

  public UnbindRequest(String deviceId, UnbindCallback callback) {
    this.deviceId = deviceId;
    this.callback = callback;
  }
}
