/*
 * Lists sleep light scenes with radio buttons; the constructor marks true in checkedStates the
 * positions whose deviceId concatenated with lightPleasantSleepId equals the key. The enable or
 * grey-out decision runs on every bind even when no listener is set, and a scene held by a sleep
 * setting stays selectable only when that combined key equals selectedKey. Clicks go to
 * SleepLightClickListener, attached only while listener is set. Unlike the device and air
 * adapters, no selectedPosition overrides the map on bind.
 */
package app.control.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.SleepLanvaTecSelectModel;

import app.cache.LineWrapListener;

import app.util.MathUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 睡眠灯光场景选择列表 RecyclerView 适配器
 */
public class SleepLightAdapter extends RecyclerView.Adapter {
    public List<SleepLanvaTecSelectModel> models;
    /**
     * Built once in the constructor with one entry per position from 0 to size-1.
     */
    public HashMap<Integer, Boolean> checkedStates;
    public OnSelectListener listener;
    /**
     * Compared against deviceId plus lightPleasantSleepId; a null value matches no row.
     */
    public String selectedKey;

    public SleepLightAdapter(List<SleepLanvaTecSelectModel> models, String key) {
        this.models = models;
        models.toString();

        checkedStates = new HashMap<>();
        for (int i = 0; i < models.size(); i++) {
            // String concatenation: deviceId "L1" and id 4 give "L14", which must equal key
            // exactly.
            if ((models.get(i).deviceId + models.get(i).lightPleasantSleepId).equals(key)) {
                checkedStates.put(i, true);
            } else {
                checkedStates.put(i, false);
            }
        }

    }

    @Override
    public int getItemCount() {
        return models != null ? models.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SleepLightViewHolder viewHolder = (SleepLightViewHolder) holder;
        // Only null is checked; an empty list reports zero rows and is never bound.
        if (models == null) {
            return;
        }
        SleepLanvaTecSelectModel item = this.models.get(position);
        viewHolder.nameText.setText(item.lightPleasantSleepName);
        viewHolder.nameText.getViewTreeObserver().addOnGlobalLayoutListener(new LineWrapListener(viewHolder.nameText));
        if (this.listener != null) {
            viewHolder.radioButton.setOnClickListener(new SleepLightClickListener(this, viewHolder));
            // Unboxes the map value, so the position must have an entry from the constructor.
            viewHolder.radioButton.setChecked(checkedStates.get(position));
        }
        // 如果isSelectBySleep为false或者deviceId+lightPleasantSleepId 是当前选中的，则可选，否则置灰
        if (!this.models.get(position).isSelectBySleep || (this.models.get(position).deviceId + this.models.get(position).lightPleasantSleepId).equals(selectedKey)) {
            viewHolder.container.setAlpha(1);
            viewHolder.nameText.setAlpha(1f);
            viewHolder.radioButton.setEnabled(true);
            viewHolder.radioButton.setClickable(true);
        } else {
            // This branch leaves the name text's alpha as it was; the enabled branch sets it back
            // to 1.
            viewHolder.radioButton.setEnabled(false);
            viewHolder.container.setAlpha(0.4f);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = MathUtil.inflate(parent, R.layout.list_item_sleep_air, parent, false);
        return new SleepLightViewHolder(item);
    }

    // 定义接口
    public interface OnSelectListener {
    }

    /**
     * Caches the name text, radio button and container of one row.
     */
    public class SleepLightViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public RadioButton radioButton;

        public RelativeLayout container;

        public SleepLightViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.equipmentId);
            radioButton = itemView.findViewById(R.id.btn_select);
            container = itemView.findViewById(R.id.container);
        }
    }
}
