/*
 * Shows one row per DeviceInfoModel, each titled with the fixed innovation_title string rather
 * than the device name. Registered devices get a full-opacity title, a hidden status label and a
 * clickable container that opens the start screen through InnovationStartClickListener. Every
 * other status shows the status label, dims the title to 0.4 and makes the container unclickable.
 * The public devices list is read directly on each bind, and a null list yields zero rows.
 */
package app.device.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;

import app.cache.LineWrapListener;

import app.util.MathUtil;

import java.util.ArrayList;

public class InnovationListAdapter extends RecyclerView.Adapter {
    /**
     * Shared with InnovationStartClickListener, which starts the next activity through this
     * context.
     */
    public Context context;
    public ArrayList<DeviceInfoModel> devices = new ArrayList<>();



    public InnovationListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return devices != null ? devices.size() : 0 ;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        InnovationViewHolder viewHolder = (InnovationViewHolder)holder;
        DeviceInfoModel deviceViewModel;

        if ( devices != null) {
            deviceViewModel = devices.get(position);

            if (deviceViewModel.registerStatus == DeviceRegisterStatus.Registered) {
                viewHolder.nameView.setAlpha(1);
                viewHolder.statusView.setVisibility(View.GONE);

                // The listener is built on each bind from the current model, so a reused row opens
                // the device it now shows.
                viewHolder.container.setClickable(true);
                viewHolder.container.setOnClickListener(new InnovationStartClickListener( this, deviceViewModel));
            }
            else
            {
                viewHolder.statusView.setVisibility(View.VISIBLE);
                viewHolder.nameView.setAlpha((float)0.4);

                viewHolder.container.setClickable(false);
            }

            // Every row gets the same title, and the device's own name reaches the next screen
            // only as an intent extra.
            viewHolder.nameView.setText(context.getString(R.string.innovation_title));
            viewHolder.nameView.getViewTreeObserver().addOnGlobalLayoutListener(new LineWrapListener( viewHolder.nameView));

        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View root = MathUtil.inflate(parent, R.layout.device_tem_7, parent, false);
        return new InnovationViewHolder(root);
    }

    public static class InnovationViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView statusView;
        public RelativeLayout container;

        public InnovationViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView)itemView.findViewById(R.id.txtDeviceName);
            statusView = (TextView)itemView.findViewById(R.id.txtStatus);
            container = (RelativeLayout)itemView.findViewById(R.id.rl_innovation);

        }
    }
}
