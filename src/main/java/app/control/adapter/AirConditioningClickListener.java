/*
 * Handles a tap on an air conditioner row's radio button. It reads that row's entry from the
 * hosting sleep air screen's selectInfoList, opens the sleep meter screen with the sensor ids and
 * the chosen entry, and records the choice both as the activity's airId and in the weak cache
 * under "selectSleepAirtModel". It then sets the activity adapter's selectedPosition and rewrites
 * checkedStates so only the tapped position is true. The adapter's listener must be a
 * SleepAirActivity.AirSelectListener, whose activity field supplies the lists and ids used here.
 */
package app.control.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.SleepAirActivity;
import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.SleepMeterActivity;

import app.cache.WeakCache;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AirConditioningClickListener implements View.OnClickListener {
    public final AirConditioningAdapter2 adapter;
    public final AirConditioningAdapter2.AirConditioningViewHolder holder;

    public AirConditioningClickListener(AirConditioningAdapter2 adapter, AirConditioningAdapter2.AirConditioningViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AirConditioningAdapter2.OnSelectListener listener = adapter.listener;
        RadioButton radioButton = holder.radioButton;
        // Position is read at click time rather than bind time, because the holder may have been
        // rebound to another row since.
        int position = holder.getAdapterPosition();
        SleepAirActivity.AirSelectListener activityHolder = (SleepAirActivity.AirSelectListener) listener;
        Intent intent = new Intent(activityHolder.activity, SleepMeterActivity.class) ;
        intent.putExtra("sleepSensorId", activityHolder.activity.sleepSensorId);
        intent.putExtra("sleepSensorEditId", activityHolder.activity.beltaRexSensorId);
        intent.putExtra("sleepSensorEditName", activityHolder.activity.beltaRexSensorName);
        // 选中的空调
        intent.putExtra("selectSleepAirtModel", activityHolder.activity.selectInfoList.get(position));
        // 空调id
        activityHolder.activity.airId = activityHolder.activity.selectInfoList.get(position).deviceId + activityHolder.activity.selectInfoList.get(position).airConditioningInfoModel.airConditioningId;

        // Held through a WeakReference, so the cache entry alone does not keep the model alive.
        WeakCache.instance.cache.put("selectSleepAirtModel", new WeakReference<>(activityHolder.activity.selectInfoList.get(position)));
        activityHolder.activity.startActivity(intent);
        // 设置勾选的状态
        activityHolder.activity.airAdapter.selectedPosition = position;
        activityHolder.activity.airAdapter.notifyDataSetChanged(); // 刷新适配器

        // Toggles the entry only when the position has one; whatever it yields is overwritten by
        // the loop below.
        if (!adapter.checkedStates.containsKey(position)) {// 未勾选的状态不处理
        } else {
            adapter.checkedStates.put(position, !adapter.checkedStates.get(position));
        }
        adapter.notifyDataSetChanged();
        // 遍历checkedStates，将所有键值设置为false
        for (Map.Entry<Integer, Boolean> entry : adapter.checkedStates.entrySet()) {
            entry.setValue(false);
        }
        adapter.checkedStates.put(position, true);
        // 刷新适配器
        adapter.notifyDataSetChanged();
    }
}
