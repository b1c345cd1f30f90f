/*
 * Lists devices with a name, a status label and an action button whose icon and label reflect each
 * device's register status. setDevices passes an incoming list to CommonUtil.sortDevices, stores
 * it and redraws every row; onBindViewHolder then maps each status to the row's look. Taps on the
 * action button go to a DeviceClickListener, which calls the DeviceActionListener held in
 * listener, while taps on the row body do nothing. The context field supplies the status strings.
 */
package app.device.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;

import app.util.CommonUtil;
import app.util.MathUtil;

import java.util.ArrayList;

public class DeviceSettingAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<DeviceInfoModel> devices = new ArrayList<>();
    /**
     * Must be set before rows are bound, because binds that see null attach no click listeners at
     * all.
     */
    public DeviceActionListener listener;

    public DeviceSettingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return devices != null ? devices.size() : 0 ;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        DeviceSettingViewHolder viewHolder = (DeviceSettingViewHolder)holder;
        DeviceInfoModel deviceViewModel;

        if ( devices != null) {
            deviceViewModel = devices.get(position);

            // Resets to full opacity and the equalizer icon first, because holders are reused and
            // only some of the statuses below change these.
            viewHolder.nameView.setAlpha(1);
            viewHolder.actionButton.setBackgroundResource(R.drawable.icon_equalizer);
            // Example: a Registered device shows icon_selected with the status hidden, while a
            // Zombie device keeps the selected icon but is dimmed to 0.4 and shows the offline
            // label.
            if (deviceViewModel.registerStatus == DeviceRegisterStatus.Registered) {
                viewHolder.actionButton.setBackgroundResource(R.drawable.icon_selected);
                viewHolder.statusView.setVisibility(View.GONE);
            }
            else if (deviceViewModel.registerStatus == DeviceRegisterStatus.Unregistered) {
                viewHolder.actionButton.setBackgroundResource(R.drawable.icon_equalizer);
                viewHolder.statusView.setVisibility(View.GONE);
            }
            else if (deviceViewModel.registerStatus == DeviceRegisterStatus.Zombie) {
                viewHolder.nameView.setAlpha((float)0.4);
                viewHolder.statusView.setVisibility(View.VISIBLE);
                viewHolder.statusView.setText(context.getString(R.string.offline));

                viewHolder.actionButton.setBackgroundResource(R.drawable.icon_selected);
            }

            else if (deviceViewModel.registerStatus == DeviceRegisterStatus.AuthError) {
                // AuthError changes the row only for lighting devices. Other device types keep the
                // reset values from above and the status label as the holder last had it.
                if (deviceViewModel.devType == DeviceType.DeviceTypeLighting){
                    viewHolder.statusView.setVisibility(View.VISIBLE);
                    viewHolder.statusView.setText(context.getString(R.string.auth_faild));
                    viewHolder.actionButton.setBackgroundResource(R.drawable.icon_selected);
                }
            }
            else if (deviceViewModel.registerStatus == DeviceRegisterStatus.RegisterError) {
                // RegisterError renders the same way as Zombie: a dimmed name, the offline label
                // and the selected icon.
                viewHolder.nameView.setAlpha((float)0.4);
                viewHolder.statusView.setVisibility(View.VISIBLE);
                viewHolder.statusView.setText(context.getString(R.string.offline));
                viewHolder.actionButton.setBackgroundResource(R.drawable.icon_selected);
            }



            viewHolder.nameView.setText(deviceViewModel.deviceName);
            if (listener != null) {
                // Tapping the row body runs the shared no-op listener, so only the action button
                // reports an action.
                viewHolder.itemView.setOnClickListener(NoOpClickListener.INSTANCE);
                // A new DeviceClickListener is made on each bind and captures this row's model, so
                // a reused holder reports the device it currently shows.
                viewHolder.actionButton.setOnClickListener(new DeviceClickListener(this,deviceViewModel, viewHolder));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View root = MathUtil.inflate(parent, R.layout.device_iteml, parent, false);
        return new DeviceSettingViewHolder(root);
    }

    public ArrayList<DeviceInfoModel> getDevices() {
        // Returns a fresh empty list rather than null, so callers can iterate without a null
        // check.
        return devices == null ? new ArrayList<>() : devices;
    }

    public void setDevices(ArrayList<DeviceInfoModel> devices) {
        // The list is sorted before it is stored, and notifyDataSetChanged then redraws every row
        // in the new order.
        CommonUtil.sortDevices(devices);
        this.devices = devices;
        notifyDataSetChanged();
    }

    public interface DeviceActionListener {
        /**
         * Receives the tapped row's position, status, identifier (the hashed id for lighting
         * devices) and name.
         */
        void onDeviceAction(int position, DeviceRegisterStatus registerStatus,String deviceId,String deviceName);
    }

    public static class DeviceSettingViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageButton actionButton;
        public TextView statusView;

        public DeviceSettingViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView)itemView.findViewById(R.id.txtItemName);
            actionButton = (ImageButton) itemView.findViewById(R.id.btnFuc);
            statusView = (TextView)itemView.findViewById(R.id.txtStatus);
        }

    }
}
