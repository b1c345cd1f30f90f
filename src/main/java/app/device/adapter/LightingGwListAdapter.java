/*
 * Lists lighting gateways by name, marks chosen ones with the selected icon, and attaches a
 * GwSelectClickListener to each row to handle picks.
 */
package app.device.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import app.util.MathUtil;

import java.util.ArrayList;

public class LightingGwListAdapter extends RecyclerView.Adapter {
    /**
     * Starts as null, unlike the lists in the other adapters, so nothing is shown until it is
     * assigned.
     */
    public ArrayList<LightingGwModel> devices;
    /**
     * GwSelectClickListener casts this to GatewaySelectDialog, so it must be one.
     */
    public GwItemListener listener;


    @Override
    public int getItemCount() {
        return devices != null ? devices.size() : 0 ;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View root = MathUtil.inflate(parent, R.layout.lighting_tem_gw, parent, false);
        return new GwViewHolder(root);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        GwViewHolder viewHolder = (GwViewHolder) holder;
        if (devices != null && devices.size() > 0) {
            LightingGwModel deviceViewModel = devices.get(position);
            if (deviceViewModel.isChoose) {

                viewHolder.iconView.setBackgroundResource(R.drawable.icon_selected);
            }
            else {
                // Clears the icon explicitly because a reused holder may still show a previous
                // row's selection.
                viewHolder.iconView.setBackground(null);
            }
            viewHolder.nameView.setText(deviceViewModel.deviceName);
            viewHolder.itemView.setOnClickListener(new GwSelectClickListener(this, viewHolder));
        }
    }


    /**
     * An empty marker type; the click handler reaches the dialog by casting rather than through
     * methods declared here.
     */
    public interface GwItemListener {}

    public static class GwViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;

        public GwViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.lighting_gw_text);
            iconView = (ImageView)itemView.findViewById(R.id.lighting_gw_icon);

        }
    }

}
