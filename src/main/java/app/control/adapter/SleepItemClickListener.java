/*
 * Handles a tap on a sleep setting entry. After a click throttle check it caches the entry under
 * "sleepItem" and removes any earlier light, air, sensor, hours and minutes selections from the
 * weak cache. An entry whose isValid is false leads to a delete confirmation dialog whose confirm
 * callback carries that pleasantSleepId, while a valid entry opens BeltaRexActivity with
 * addNewSleep set to false. The adapter's listener must be a SleepSetActivity.SleepListener.
 */
package app.control.adapter;

import android.content.Intent;
import android.view.View;

import com.zennolor.healthyhousingsystem.repository.model.sleepController.DelPleasantSleepReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.BeltaRexActivity;
import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.SleepSetActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.cache.ClickThrottle;
import app.cache.WeakCache;
import app.beltarex.listener.SleepDeleteConfirmListener;

import java.lang.ref.WeakReference;

public class SleepItemClickListener implements View.OnClickListener {
    public final PleasantSleepAdapter adapter;
    public final PleasantSleepSettingInfoModel model;

    public SleepItemClickListener(PleasantSleepAdapter adapter, PleasantSleepSettingInfoModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Returns before touching the cache, so a throttled tap changes nothing.
        if (!ClickThrottle.isClickAllowed()) { // 防止快速点击
            return;
        }

        // 缓存 sleepItem，并删除selectSleepLightModel、selectSleepAirtModel、selectSleepMetertModel、hours、minutes,存在才删除
        WeakCache cache = WeakCache.instance;
        // Stored before the branch, so it is set on both the delete path and the edit path.
        cache.cache.put("sleepItem", new WeakReference<>(model));

        if (cache.cache.get("selectSleepLightModel") != null) {
            WeakCache.instance.cache.remove("selectSleepLightModel");
        }
        if (cache.cache.get("selectSleepAirtModel") != null) {
            WeakCache.instance.cache.remove("selectSleepAirtModel");
        }
        if (cache.cache.get("selectSleepMetertModel") != null) {
            WeakCache.instance.cache.remove("selectSleepMetertModel");
        }
        if (cache.cache.get("hours") != null) {
            WeakCache.instance.cache.remove("hours");
        }
        if (cache.cache.get("minutes") != null) {
            WeakCache.instance.cache.remove("minutes");
        }

        PleasantSleepAdapter.PleasantSleepListener listener = adapter.listener;
        // True exactly when the entry is not valid, and that case takes the delete path below.
        boolean edit = !model.isValid;
        int pleasantSleepId = model.pleasantSleepId;

        SleepSetActivity.SleepListener sleepListener = (SleepSetActivity.SleepListener) listener;

        if (edit) {
            // 构造删除请求
            DelPleasantSleepReqModel item = new DelPleasantSleepReqModel();
            // The request carries only the id of the entry that was tapped.
            item.pleasantSleepId = pleasantSleepId;
            SleepSetActivity activity = sleepListener.activity;
            int defaultSleepType = SleepSetActivity.defaultSleepType;
            // 弹出删除确认对话框，确认后删除
            AlertDialogUtil.getInstance().showMessageDialog(activity, activity.getString(2131755643), activity.getString(2131755756), true);
            AlertDialogUtil.getInstance();
            // confirmCallback is a static field, so it is shared by every user of AlertDialogUtil
            // and holds the most recently assigned handler.
            AlertDialogUtil.confirmCallback = new SleepDeleteConfirmListener(activity, item);
        } else {
            // 跳转睡眠设置编辑界面
            Intent beltaRex = new Intent(sleepListener.activity, BeltaRexActivity.class);
            // false marks that an existing setting is opened rather than a new one being added.
            beltaRex.putExtra("addNewSleep", false);
            sleepListener.activity.startActivity(beltaRex);
        }
    }
}
