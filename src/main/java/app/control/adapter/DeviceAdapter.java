/*
 * Lists sleep sensor devices with a radio button each, tracking checks by position in
 * checkedStates, which the constructor fills by marking true the rows whose deviceId equals the
 * key. Devices a sleep scene already uses are greyed and disabled unless their deviceId equals
 * selectedDeviceId. Click handling goes to DeviceClickListener, attached only while listener is
 * set, which updates checkedStates and selectedPosition and refreshes the list. On bind,
 * selectedPosition overrides the map value.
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
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;

import app.cache.LineWrapListener;

import app.util.MathUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 设备选择列表 RecyclerView 适配器
 */
public class DeviceAdapter extends RecyclerView.Adapter {
    public List<DeviceInfoModel> devices; // 设备列表
    /**
     * Built once in the constructor for positions 0 to size-1; rows added later have no entry.
     */
    public HashMap<Integer, Boolean> checkedStates; // 每个设备是否被选择
    public OnSelectListener listener; // 监听器
    public String selectedDeviceId; // 选择的传感器id

    /**
     * -1 matches no position, so no row is forced checked.
     */
    public int selectedPosition = -1;

    public DeviceAdapter(List<DeviceInfoModel> devices, String key) {
        this.devices = devices;
        devices.toString();

        checkedStates = new HashMap<>();
        for (int i = 0; i < devices.size(); i++) {
            // Example: key "S2" marks only rows whose deviceId is "S2" as true; duplicate ids
            // would all be true.
            if (devices.get(i).deviceId.equals(key)) {
                checkedStates.put(i, true);
            } else {
                checkedStates.put(i, false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return devices != null ? devices.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
        // Only null is checked here; an empty list reports zero rows and is never bound.
        if (devices == null) {
            return;
        }
        DeviceInfoModel item = this.devices.get(position);
        viewHolder.nameText.setText(item.deviceName);
        viewHolder.nameText.getViewTreeObserver().addOnGlobalLayoutListener(new LineWrapListener(viewHolder.nameText));
        if (this.listener != null) {
            viewHolder.radioButton.setOnClickListener(new DeviceClickListener(this, viewHolder));
            // Unboxes the map value, so the position must have an entry from the constructor.
            viewHolder.radioButton.setChecked(checkedStates.get(position));

            // 如果该设备已被睡眠场景选择 并且 不是当前选中的设备，则不可选
            if (this.devices.get(position).isSelectBySleep && !this.devices.get(position).deviceId.equals(selectedDeviceId)) {
                viewHolder.radioButton.setEnabled(false);
                viewHolder.container.setAlpha(0.4f);
            } else {
                // Reset explicitly because recycled holders may still be greyed from an earlier
                // row.
                viewHolder.container.setAlpha(1);
                viewHolder.nameText.setAlpha(1f);
                viewHolder.radioButton.setEnabled(true);
                viewHolder.radioButton.setClickable(true);
            }

            // 设置选中
            if (position == selectedPosition) {
                viewHolder.radioButton.setChecked(true);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = MathUtil.inflate(parent, R.layout.list_item_sleep_air, parent, false);
        return new DeviceViewHolder(item);
    }

    // 定义接口
    public interface OnSelectListener {
    }

    /**
     * Caches the name text, radio button and container of one row.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public RadioButton radioButton;

        public RelativeLayout container;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.equipmentId);
            radioButton = itemView.findViewById(R.id.btn_select);
            container = itemView.findViewById(R.id.container);
        }
    }
}
