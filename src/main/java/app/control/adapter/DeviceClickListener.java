package app.control.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.BeltaRexActivity;

import app.cache.WeakCache;
import app.beltarex.listener.SleepMeterCallback;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Radio-button handler for a sleep sensor row. It records the position, caches the sensor and air
 * selections, returns to BeltaRexActivity, then leaves this row as the only checked one.
 */
public class DeviceClickListener implements View.OnClickListener {
    public final DeviceAdapter adapter;
    public final DeviceAdapter.DeviceViewHolder holder;

    public DeviceClickListener(DeviceAdapter adapter, DeviceAdapter.DeviceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        DeviceAdapter.OnSelectListener listener = adapter.listener;
        RadioButton radioButton = holder.radioButton;
        int position = holder.getAdapterPosition();
        // The adapter's listener must be a SleepMeterCallback, or this cast throws
        // ClassCastException.
        SleepMeterCallback callback = (SleepMeterCallback) listener;
        callback.callback.activity.sleepAdapter.selectedPosition = position;
        callback.callback.activity.sleepAdapter.notifyDataSetChanged();
        // 返回到睡眠编辑界面（跳转）
        Intent beltaRexActivity = new Intent(callback.callback.activity, BeltaRexActivity.class);
        beltaRexActivity.putExtra("sleepSensorId", callback.callback.activity.sleepSensorId);
        // If BeltaRexActivity is already in the task, the activities above it are finished
        // instead of stacking a new copy.
        beltaRexActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // 将选中的空调放入缓存
        WeakCache.instance.cache.put("selectSleepAirtModel", new WeakReference<>(callback.callback.airModel));
        // 将选中的设备放入缓存
        WeakCache.instance.cache.put("selectSleepMetertModel", new WeakReference<>(callback.callback.activity.deviceList.get(position)));
        // 获取空调id
        if (callback.callback.airModel != null) {
            // 获取airConditioningId  放入缓存
            Integer SleepAirId = callback.callback.airModel.airConditioningInfoModel.airConditioningId;
            // Written only when an air model exists; otherwise any earlier SleepAirId entry is
            // left as it was.
            WeakCache.instance.cache.put("SleepAirId", new WeakReference<>(SleepAirId));
        }
        callback.callback.activity.startActivity(beltaRexActivity);


        if (adapter.checkedStates.containsKey(position)) {// 取反
            adapter.checkedStates.put(position, !adapter.checkedStates.get(position));
        }
        adapter.notifyDataSetChanged(); // 刷新适配器
        // 遍历checkedStates，将所有键值设置为false
        for (Map.Entry<Integer, Boolean> entry : adapter.checkedStates.entrySet()) {
            entry.setValue(false);
        }
        // After the reset loop this row is the single true entry, whatever the toggle above
        // produced.
        adapter.checkedStates.put(position, true);
        // 刷新适配器
        adapter.notifyDataSetChanged();
    }
}
