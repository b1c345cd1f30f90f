/*
 * Handles a tap on a light scene's radio button. It caches the chosen scene from the hosting
 * activity's sceneSelectList and its lightPleasantSleepId, each as a weak reference, then finishes
 * that activity. It then leaves only the tapped position true in checkedStates and refreshes the
 * list. The adapter's listener must be a SleepLightCallback.
 */
package app.control.adapter;

import android.view.View;
import android.widget.RadioButton;

import app.cache.WeakCache;
import app.beltarex.listener.SleepLightCallback;

import java.lang.ref.WeakReference;
import java.util.Map;

public class SleepLightClickListener implements View.OnClickListener {
    public final SleepLightAdapter adapter;
    public final SleepLightAdapter.SleepLightViewHolder holder;

    public SleepLightClickListener(SleepLightAdapter adapter, SleepLightAdapter.SleepLightViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        SleepLightAdapter.OnSelectListener listener = adapter.listener;
        RadioButton radioButton = holder.radioButton;
        // Read at click time because the holder may have been rebound since binding.
        int position = holder.getAdapterPosition();
        SleepLightCallback callback = (SleepLightCallback) listener;
        // 将选中的灯光放入缓存
        WeakCache.instance.cache.put("selectSleepLightModel", new WeakReference<>(callback.callback.activity.sceneSelectList.get(position)));
        // 获取lightPleasantSleepId
        Integer SleepLightId = callback.callback.activity.sceneSelectList.get(position).lightPleasantSleepId;
        // Held through a WeakReference, so the cache entry alone does not keep the boxed id alive.
        WeakCache.instance.cache.put("SleepLightId", new WeakReference<>(SleepLightId));
        // 关闭当前界面
        callback.callback.activity.finish();

        // 取反
        adapter.checkedStates.put(holder.getAdapterPosition(),!adapter.checkedStates.get(holder.getAdapterPosition()));
        // 刷新适配器
        adapter.notifyDataSetChanged();

        // 遍历checkedStates，将所有键值设置为false
        for (Map.Entry<Integer, Boolean> entry : adapter.checkedStates.entrySet()) {
            // Clears every entry before the tapped one is set, so exactly one position ends up
            // true.
            entry.setValue(false);
        }
        adapter.checkedStates.put(position, true);
        // 刷新适配器
        adapter.notifyDataSetChanged();

    }
}
