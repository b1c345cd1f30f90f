/*
 * Builds parameter maps for the bind, device-info and parameter-value endpoints and sends them
 * through a Retrofit BindApi, returning Observables composed with RxSchedulers transformers.
 * getInstance() returns one shared repository but rebuilds its api on every call. bindDevice
 * chooses one of three parameter sets from the product's bind mode, merge flag and product id.
 * Every map is finished by HetParamsMerge with the path and the HTTPS, signing, token and
 * timestamp options.
 */
package app.bind.api;

import android.text.TextUtils;

import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;

import com.calsalio.basic.base.helper.RxSchedulers;
import com.calsalio.basic.data.api.token.HetParamsMerge;
import com.calsalio.basic.data.http.okhttp.util.OkHttpTag;
import com.calsalio.basic.data.http.retrofit2.RetrofitManager;
import com.calsalio.basic.model.ApiResult;
import com.calsalio.basic.model.DeviceBean;
import com.calsalio.bind.logic.bean.BindSucessBean;
import com.calsalio.bind.logic.bean.ParamValueBean;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.bind.logic.constant.BindMode;

import app.bind.config.url.BindUrls;

import java.util.Map;

import rx.Observable;

/**
 * 绑定仓库
 */
public class BindRepository {

    public static BindRepository instance;
    public BindApi api;

    public BindRepository() {
        super();
    }

    public static BindRepository getInstance() {
        if (null == instance) {
            synchronized (BindRepository.class) {
                if (null == instance) {
                    instance = new BindRepository();
                }
            }
        }
        // Runs on every getInstance() call, outside the lock, so the api field is replaced each
        // time with a new proxy tagged with this class's name.
        instance.api = RetrofitManager.getRetrofit(new OkHttpTag(BindRepository.class.getName()))
                .create(BindApi.class);
        return instance;
    }

    /**
     * 获得绑定设备接口
     */
    public Observable<BindSucessBean> bindDevice(DeviceProductBean bean) {

        //绑定服务器
        Observable<BindSucessBean> observable;

        // All three bind cases post to this same path.
        String path = BindUrls.bindPath;

        // The first branch needs both NORMAL bind mode and mergeComm 0; otherwise the product id
        // decides between the other two branches.
        int mergeComm = bean.getMergeComm();
        //正常绑定
        if (bean.getBindMode() == BindMode.NORMAL && mergeComm == 0) {

            final HetParamsMerge paramsMerge = new HetParamsMerge();
            paramsMerge.add("productId", String.valueOf(bean.getProductId()))
                    .add("timeZone", String.valueOf(DateHelper.getTimeZoneOffsetHours()));

            // In this branch deviceId is sent only when non-empty, whereas the last branch always
            // sends the key, as an empty string when absent.
            if (!TextUtils.isEmpty(bean.getDeviceId())) {
                paramsMerge.add("deviceId", bean.getDeviceId());
            }

            paramsMerge.add("mac", bean.getDeviceMacAddr())
                    .add("version", "1.1");

            // bindCode is added whenever it is non-null, so an empty string is still sent.
            if (bean.getBindCode() != null) {
                paramsMerge.add("bindCode", bean.getBindCode());
            }

            // The chain sets the path, HTTPS, signing, access-token and timestamp options on the
            // helper, and getParams() yields the map sent as form fields.
            final Map<String, String> pmap = paramsMerge
                    .setPath(path)
                    .isHttps(true)
                    .sign(true)
                    .accessToken(true)
                    .timeStamp(true)
                    .getParams();

            observable = api.postBindDevice(path, pmap)
                    .compose(RxSchedulers._io_main());

        } else if (bean.getProductId() == 0) {

            // Product id 0: the device is described by bind type, brand, type and subtype ids and
            // protocol version instead of a product id, and the request goes through postBind.
            final HetParamsMerge paramsMerge = new HetParamsMerge();
            paramsMerge.add("bindType", String.valueOf(bean.getBindType()))
                    .add("timeZone", String.valueOf(DateHelper.getTimeZoneOffsetHours()))
                    .add("mac", bean.getDeviceMacAddr())
                    .add("deviceBrandId", String.valueOf(bean.getBrandId()))
                    .add("deviceSubtypeId", String.valueOf(bean.getDeviceSubtypeId()))
                    .add("deviceTypeId", String.valueOf(bean.getDeviceTypeId()))
                    .add("protocol", String.valueOf(bean.getProtocolVersion()));

            if (bean.getBindCode() != null) {
                paramsMerge.add("bindCode", bean.getBindCode());
            }

            // The map returned here is not kept; the request below fetches it again with a second
            // getParams() call.
            paramsMerge
                    .setPath(path)
                    .isHttps(true)
                    .sign(true)
                    .accessToken(true)
                    .timeStamp(true)
                    .getParams();

            observable = api.postBind(path, paramsMerge.getParams())
                    .compose(RxSchedulers._io_main());

        } else {
            // Any other case (not NORMAL with mergeComm 0, and a nonzero product id) always sends
            // a deviceId key, for example "" when the bean has none.
            final HetParamsMerge paramsMerge = new HetParamsMerge();
            paramsMerge.add("productId", String.valueOf(bean.getProductId()))
                    .add("timeZone", String.valueOf(DateHelper.getTimeZoneOffsetHours()))
                    .add("deviceId", bean.getDeviceId() == null || TextUtils.isEmpty(bean.getDeviceId()) ? "" : bean.getDeviceId())
                    .add("mac", bean.getDeviceMacAddr())
                    .add("version", "1.1");

            if (bean.getBindCode() != null)
                paramsMerge.add("bindCode", bean.getBindCode());

            final Map<String, String> pmap = paramsMerge
                    .setPath(path)
                    .isHttps(true)
                    .sign(true)
                    .accessToken(true)
                    .timeStamp(true)
                    .getParams();

            observable = api.postBindDevice(path, pmap)
                    .compose(RxSchedulers._io_main());
        }

        return observable;
    }

    /**
     * 获取设备信息
     */
    public Observable<ApiResult<DeviceBean>> getDeviceInfo(String deviceId) {

        final String path = BindUrls.bindStatePath;

        // Unlike the bind request this query is not signed, but it still carries the access token
        // and a timestamp.
        final Map<String, String> params = new HetParamsMerge()
                .add("deviceId", deviceId)
                .add("version", "1.1")
                .setPath(path)
                .isHttps(true)
                .sign(false)
                .accessToken(true)
                .timeStamp(true)
                .getParams();

        // Uses io_main and returns the whole ApiResult, while bindDevice and getParamValue use
        // _io_main, which turns ApiResult<T> into T.
        return api.getDeviceInfo(path, params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Looks up one named parameter; the request carries a timestamp but neither a signature nor an
     * access token.
     */
    public Observable<ParamValueBean> getParamValue(String key) {

        final String path = BindUrls.paramValuePath;

        final Map<String, String> params = new HetParamsMerge()
                .add("name", key)
                .setPath(path)
                .isHttps(true)
                .sign(false)
                .accessToken(false)
                .timeStamp(true)
                .getParams();

        return api.getParamValue(path, params)
                .compose(RxSchedulers._io_main());
    }

}
