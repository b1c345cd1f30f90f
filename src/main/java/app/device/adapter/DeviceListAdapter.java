/*
 * Shows a list of DeviceInfoModel entries as rows with a name and a status label, styled by each
 * entry's register status. Registered devices get full opacity, a hidden status label and a click
 * listener. Any other status dims the name to 40% opacity, shows the status label and marks the
 * row unclickable. Callers fill the public devices list directly, and a null list shows zero rows.
 */
package app.device.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.LineWrapListener;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;

import app.util.MathUtil;

import java.util.ArrayList;

public class DeviceListAdapter extends RecyclerView.Adapter {
    /**
     * Read on every bind and every count, so after changing it the adapter must be notified for
     * rows to refresh.
     */
    public ArrayList<DeviceInfoModel> devices = new ArrayList<>();

    @Override
    public int getItemCount() {
        return devices != null ? devices.size() : 0;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        DeviceListViewHolder viewHolder = (DeviceListViewHolder)holder;
        if (devices != null) {
            DeviceInfoModel deviceViewModel = devices.get(position);

            viewHolder.nameView.setText(deviceViewModel.deviceName);
            viewHolder.nameView.getViewTreeObserver().addOnGlobalLayoutListener(new LineWrapListener( viewHolder.nameView));

            // Both branches set alpha and status visibility explicitly because a holder is reused
            // for other devices and keeps whatever the last bind set.
            if (deviceViewModel.registerStatus == DeviceRegisterStatus.Registered) {
                viewHolder.nameView.setAlpha(1f);
                viewHolder.statusView.setVisibility(View.GONE);


                    viewHolder.itemView.setClickable(true);
                    viewHolder.itemView.setOnClickListener(new TortevoWebClickListener( this, viewHolder));
                }
                else
            {
                viewHolder.nameView.setAlpha(0.4f);

                    viewHolder.statusView.setVisibility(View.VISIBLE);
                viewHolder.itemView.setClickable(false);

            }

        }
    }

    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Builds the row from the device_tem_8 layout without attaching it to parent, since
        // RecyclerView attaches row views itself.
        View root = MathUtil.inflate(parent, R.layout.device_tem_8, parent, false);
        DeviceListViewHolder viewHolder = new DeviceListViewHolder(root);
        return viewHolder;

    }

    public static class DeviceListViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView statusView;

        public DeviceListViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView)itemView.findViewById(R.id.txtDeviceName);
            statusView = (TextView)itemView.findViewById(R.id.txtStatus);
        }
    }
}
