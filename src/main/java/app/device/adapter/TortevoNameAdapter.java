/*
 * Lists devices by name, with the given list sorted by CommonUtil.sortDevices once in the
 * constructor. Rows whose registerStatus is Registered are drawn at full opacity and open a
 * name-setting screen through TortevoNameClickListener. All other rows are dimmed to 0.4 and have
 * their click listener cleared.
 */
package app.device.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;

import java.util.ArrayList;

import app.util.CommonUtil;
import app.util.MathUtil;

public class TortevoNameAdapter extends RecyclerView.Adapter{

    /**
     * Sorted only at construction; a list assigned here later keeps its own order.
     */
    public ArrayList<DeviceInfoModel> items;


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TortevoNameViewHolder viewHolder = (TortevoNameViewHolder) holder;

        if (this.items != null)
            viewHolder.nameText.setText(this.items.get(position).deviceName);

        //When the device registration status is [Registered]
        if (this.items.get(position).registerStatus == DeviceRegisterStatus.Registered) {
            // A new listener per bind; it reads the holder's position when tapped rather than now.
            viewHolder.itemView.setOnClickListener(new TortevoNameClickListener(this, viewHolder));
            viewHolder.nameText.setAlpha(1.0f);
        } else {
            // Clearing matters because a recycled row may still carry the listener it had for a
            // registered device.
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.nameText.setAlpha(0.4f);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = MathUtil.inflate(parent, R.layout.devices_lighting_gw_adapter,parent,false);
        return new TortevoNameViewHolder(view);
    }


    public TortevoNameAdapter(ArrayList<DeviceInfoModel> lists) {
        // Sorting happens before the list is stored, so rows appear in the order sortDevices
        // leaves.
        CommonUtil.sortDevices(lists);
        this.items = lists;
    }

    public static class TortevoNameViewHolder extends RecyclerView.ViewHolder{

        public TextView nameText;

        public TortevoNameViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_text_lighting_gw);
        }
    }
}
