/*
 * Batches user changes to the device into one set-status request. cacheValue and cacheValues store
 * the new value in ValueCache, so readers through InnovationStateManager.getCachedValue see it
 * before the device reports it, and post message 1 with a field name and value. Message 1 writes
 * that value into the pending InnovationSetStatusBean by reflection and schedules message 2 one
 * second later. Message 2 sends the bean and starts a fresh one that holds only token, user id and
 * device id.
 */
package app.innovation.support;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.SetInnovationStatusReqModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.SetInnovationStatusResModel;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.InnovationBaseActivity;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.bean.InnovationSetStatusBean;

import app.data2.InnovationApi;
import app.data.api.ResponseCallback;
import innovation.model.CachedValue;
import app.util.CommonUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Response;

public class InnovationStatusHandler extends Handler {

    /**
     * Filled from the session's home name and put into every status bean.
     */
    public String token;
    public String userId;
    public String deviceId;
    public InnovationSetStatusBean statusBean;
    /**
     * Time of the last message 1, used to decide whether a queued send is replaced.
     */
    public long lastMessageTime;
    /**
     * Weak, so a pending message does not keep the activity alive; get() may return null once it
     * is gone.
     */
    public WeakReference<InnovationBaseActivity> activityRef;

    public InnovationStatusHandler(InnovationBaseActivity activityRef, String deviceId) {
        this.activityRef = new WeakReference<>(activityRef);
        this.deviceId = deviceId;
        this.token = Repository.getInstance().sessionDao.getHomeName();
        this.userId = Repository.getInstance().sessionDao.getAccountInfo().userId;
        initStatusBean();
    }

    public final void initStatusBean() {
        this.statusBean = new InnovationSetStatusBean();
        this.statusBean.setToken(this.token);
        this.statusBean.setUsrId(this.userId);
        this.statusBean.setDeviceId(this.deviceId);
    }

    /**
     * key is both the cache suffix and the bean field name. The cache key uses
     * InnovationStateManager's deviceId, while the bean carries this handler's deviceId.
     */
    public void cacheValue(String key, int value, int timeout) {
        Message message = new Message();
        message.what = 1;
        Bundle data = new Bundle();
        data.putString("key", key);
        data.putInt("value", value);
        message.setData(data);
        InnovationStateManager manager = InnovationStateManager.getInstance();
        ValueCache cache = ValueCache.getInstance();
        String valueKey = manager.deviceId + "_" + key;
        LinkedHashMap<String, CachedValue> values = cache.values;
        if (values != null) {
            // The timestamp is taken now, so getCachedValue honours the value for timeout
            // milliseconds from this call.
            values.put(valueKey, new CachedValue(System.currentTimeMillis(), value, timeout));
        }
        sendMessage(message);
    }

    /**
     * Every map entry goes into ValueCache with the same timestamp and with minute as its timeout;
     * only key and key2 reach the bean through message 1, and the map entries do not.
     */
    public void cacheValues(String key, HashMap<String, Integer> values, int key2, int minute) {
        Message message = new Message();
        message.what = 1;
        Bundle data = new Bundle();
        data.putString("key", key);
        data.putInt("value", key2);
        message.setData(data);
        InnovationStateManager manager = InnovationStateManager.getInstance();
        if (values != null) {
            Iterator<Map.Entry<String, Integer>> iterator = values.entrySet().iterator();
            HashMap<String, Integer> keyedValues = new HashMap<>();
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> entry = iterator.next();
                keyedValues.put(manager.deviceId + "_" + entry.getKey(), entry.getValue());
            }
            ValueCache cache = ValueCache.getInstance();
            if (cache.values != null) {
                long currentTimeMillis = System.currentTimeMillis();
                for (Map.Entry<String, Integer> entry : keyedValues.entrySet()) {
                    cache.values.put(entry.getKey(),
                            new CachedValue(currentTimeMillis, entry.getValue(), minute));
                }
            }
        }
        sendMessage(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                long time = System.currentTimeMillis();
                // Debounce: a change within one second of the previous one cancels the queued
                // send, so a burst goes out as one request one second after its last change.
                // Example: changes at 0, 400 and 900 ms send once, at 1900 ms.
                if (time - lastMessageTime < 1000) {
                    this.removeMessages(2);
                }
                if (message.getData() != null && statusBean != null) {
                    Bundle data = message.getData();
                    String key = data.getString("key");
                    int value = data.getInt("value");
                    // The key names the bean field to update.
                    try {
                        // getDeclaredField sees only fields declared on InnovationSetStatusBean
                        // itself; an unknown name throws and is only printed, so that change is
                        // lost but a send is still scheduled.
                        Field field = InnovationSetStatusBean.class.getDeclaredField(key);
                        field.setAccessible(true);
                        field.set(statusBean, Integer.valueOf(value));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                lastMessageTime = time;
                sendEmptyMessageDelayed(2, 1000);
                break;
            case 2:
                // The current bean is sent as it is, and initStatusBean right after the call
                // replaces it, so later changes go into a new bean and the sent one is not touched
                // again.
                SetInnovationStatusReqModel setSleepSetReqModel = new SetInnovationStatusReqModel();
                setSleepSetReqModel.innovationSetStatusBean = statusBean;
                setSleepSetReqModel.deviceId = setSleepSetReqModel.innovationSetStatusBean.getDeviceId();
                InnovationApi api = Repository.getInstance().userDao;
                ResponseCallback<SetInnovationStatusResModel> setInnovationStatusCallback = new ResponseCallback<SetInnovationStatusResModel>() {
                    @Override
                    public void onResponse(Response<SetInnovationStatusResModel> response) {
                    }

                    @Override
                    public void onFailure(Throwable clientError) {
                        // A null message is matched as empty text and falls to default. The listed
                        // codes stop the service, reset shared state and clear cached overrides
                        // before showing the error toast; other failures are ignored and the
                        // change is not retried.
                        switch (clientError.getMessage() == null ? "" : clientError.getMessage()) {
                            case "4106":
                            case "502":
                            case "4100":
                            case "4102":
                            case "4117":
                                InnovationStateManager.getInstance().stopAndReset(activityRef.get());
                                ValueCache.getInstance().clear();
                                CommonUtil.handleErrorCodeToast(clientError.getMessage(), activityRef.get(), "");
                                break;
                            default:
                                break;
                        }
                    }
                };
                ((InnovationApi) api).setInnovationStatus(setSleepSetReqModel, setInnovationStatusCallback);
                initStatusBean();
                break;
            default:
                break;
        }
        // Handler's own handleMessage does nothing, so this call adds no behaviour.
        super.handleMessage(message);
    }

}
