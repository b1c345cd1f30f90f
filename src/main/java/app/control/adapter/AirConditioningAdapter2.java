/*
 * Binds air conditioner selection entries to rows with a name and a radio button, and greys out
 * units a sleep scene already holds unless their id equals selectedId. updateData replaces the
 * list and rebuilds checkedStates by comparing each entry's deviceId concatenated with its
 * airConditioningId against a key, giving one boolean per row position. Row clicks go to
 * AirConditioningClickListener, which is attached only while listener is non-null and which
 * rewrites checkedStates and selectedPosition before refreshing. Binding reads checkedStates by
 * position, so updateData has to run before rows are bound with a listener set.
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
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningSelectInfoModel;

import app.cache.LineWrapListener;

import app.util.MathUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 空调选择列表 RecyclerView 适配器
 */
public class AirConditioningAdapter2 extends RecyclerView.Adapter {
    public List<AirConditioningSelectInfoModel> models;
    /**
     * Keyed by adapter position; true marks a row whose deviceId plus airConditioningId equalled
     * the key given to updateData.
     */
    public HashMap<Integer, Boolean> checkedStates;
    public OnSelectListener listener;
    /**
     * airConditioningId of the unit this scene already owns; a row held by the sleep scene stays
     * selectable only when its id equals this.
     */
    public int selectedId;

    /**
     * Position forced to checked on bind, written by the click listener; -1 matches no position,
     * so nothing is forced.
     */
    public int selectedPosition = -1;

    public AirConditioningAdapter2(List models, String key) {
        this.models = models;
        models.toString();
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return models != null ? models.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AirConditioningViewHolder viewHolder = (AirConditioningViewHolder) holder;
        if (models == null || models.size() <= 0) {
            return;
        }
        AirConditioningSelectInfoModel item = this.models.get(position);
        viewHolder.nameText.setText(item.airConditioningInfoModel.airConditioningName);
        viewHolder.nameText.getViewTreeObserver().addOnGlobalLayoutListener(new LineWrapListener(viewHolder.nameText));
        if (this.listener != null) {
            viewHolder.radioButton.setOnClickListener(new AirConditioningClickListener(this, viewHolder));
            // Unboxes the stored Boolean, so every bound position needs an entry in checkedStates.
            viewHolder.radioButton.setChecked(checkedStates.get(position));
            // 如果该设备已被睡眠场景选择 并且 不是当前选中的设备，则不可选
            if (this.models.get(position).airConditioningInfoModel.isSelectBySleep && this.models.get(position).airConditioningInfoModel.airConditioningId != selectedId) {
                viewHolder.radioButton.setEnabled(false);
                viewHolder.container.setAlpha(0.4f);
            }else {
                // Alpha and enabled state are reset here because recycled holders may still carry
                // the greyed state of another row.
                viewHolder.container.setAlpha(1);
                viewHolder.nameText.setAlpha(1f);
                viewHolder.radioButton.setEnabled(true);
                viewHolder.radioButton.setClickable(true);
            }

            // 设置选中
            if(position  == selectedPosition){
                viewHolder.radioButton.setChecked(true);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = MathUtil.inflate(parent, R.layout.list_item_sleep_air, parent, false);
        return new AirConditioningViewHolder(item);
    }

    // 刷新数据
    public void updateData(List<AirConditioningSelectInfoModel> models, String key) {
        this.models = models;
        // 遍历 models，deviceId + airConditioningId 与 key 相同的设为 true，否则设为 false
        checkedStates = new HashMap<>();
        for (int i = 0; i < models.size(); i++) {
            // String concatenation: deviceId "dev" and airConditioningId 7 give "dev7", and only
            // an exact match with key marks the row true; several matching rows would all be true.
            if ((models.get(i).deviceId + models.get(i).airConditioningInfoModel.airConditioningId).equals(key)) {
                checkedStates.put(i, true);
            } else {
                checkedStates.put(i, false);
            }
        }
    }

    // 定义接口
    public interface OnSelectListener {
    }

    /**
     * Caches the name text, radio button and container of one row so binding avoids repeated
     * lookups.
     */
    public class AirConditioningViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public RadioButton radioButton;
        public RelativeLayout container;

        public AirConditioningViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.equipmentId);
            radioButton = itemView.findViewById(R.id.btn_select);
            container = itemView.findViewById(R.id.container);
        }
    }
}
