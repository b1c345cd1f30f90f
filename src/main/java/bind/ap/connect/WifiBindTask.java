/*
 * Posts the repeater settings to the device's web form and switches the phone back to the router
 * when the device accepts them. postConfig builds a fresh Retrofit client against
 * ApiClient.deviceUrl and posts form fields to a fixed path. On success it logs the body and calls
 * revertToRouter. On failure it queues message 1111 with the same map on a main-looper handler,
 * which calls postConfig again after one second, so retries repeat until a success or until
 * cleanup drops the queued message. revertToRouter notifies bindCallback with null, resets
 * retryCount and puts wifiHelper into mode 2.
 */
package bind.ap.connect;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ap.event.MessageCallback;
import app.ap.worker.ApWorker;

import bind.ap.remote.ApiClient;
import bind.ap.remote.ApiService;

import com.calsalio.basic.base.helper.RxSchedulers;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.log.Logc;

import app.util.MathUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import rx.functions.Action1;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class WifiBindTask {
    public ScanResult scanResult;
    public Context context;
    public DeviceProductBean productBean;
    public ApWorker wifiHelper;

    public String ssid;
    public String password;
    public String prefix = "LSConfigure_";
    public int retryCount = 0;
    public MessageCallback<DeviceProductBean> bindCallback;
    /**
     * Bound to the main looper, so delayed retries are dispatched on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1111:
                    // Messages whose obj is not a Map are ignored; the cast to String values is
                    // unchecked.
                    if (msg.obj != null && msg.obj instanceof Map) {
                        Map<String, String> params = (Map<String, String>) msg.obj;
                        postConfig(params);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public final void postConfig(final Map<String, String> update) {
        // Double-checked creation makes sure ApiClient.instance exists before the request is
        // built.
        if (ApiClient.instance == null) {
            synchronized (ApiClient.class) {
                if (ApiClient.instance == null) {
                    ApiClient.instance = new ApiClient();
                }
            }
        }
        Objects.requireNonNull(ApiClient.instance);

        // deviceUrl is read on every call, so a changed base URL applies from the next post.
        String url = ApiClient.deviceUrl;
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(url);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(ApiClient.loggingInterceptor);
        // Connect, read and write each get 60 × 1000 = 60,000 ms, that is 60 seconds.
        clientBuilder.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        clientBuilder.writeTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        retrofitBuilder.client(clientBuilder.build());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        ApiService service = retrofitBuilder.build().create(ApiService.class);
        // The path is appended to the base URL unescaped, as ApiService marks it encoded.
        service.postRequest("/boafrm/Xiaoluo_Receive_LEO",update)
                .compose(RxSchedulers.io_main())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody str) {
                        try {
                            Logc.m("======HTTP POST 请求成功: " + str.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        revertToRouter();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        // retry the same request after one second
                        Logc.m(MathUtil.newBuilder("======-----请求返回失败,返回码:").append(t.getMessage()).toString());
                        // The same map object is resent; no attempt counter is kept here.
                        Message msg = Message.obtain();
                        msg.obj = update;
                        msg.what = 1111;
                        handler.sendMessageDelayed(msg, 1000);
                    }
                });
    }

    /**
     * Drops pending retries and the callback once the bind module is released.
     */
    public void cleanup() {
        // A null token removes every queued callback and message on this handler, including
        // pending 1111 retries.
        handler.removeCallbacksAndMessages(null);
        bindCallback = null;
    }

    public WifiBindTask(Context context) {
        // the created list is not stored
        new ArrayList<>();
        this.context = context;
    }


    public final void revertToRouter() {
        Logc.HetLogRecordTag logTag = Logc.HetLogRecordTag.INFO_WIFI;
        Logc.i("======切换回路由器 " + ssid);
        if (bindCallback != null) {
            bindCallback.onMessage(null);
        }
        retryCount = 0;
        // wifiHelper is used without a null check, so it must be set before a post can succeed.
        wifiHelper.setMode(2);
    }
}
