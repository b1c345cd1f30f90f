/*
 * Lists lighting gateways by device name in a RecyclerView whose list the caller assigns directly.
 * Each bound row gets a LightingGwSettingClickListener that carries the adapter, that gateway's
 * model and the position the row was bound at.
 */
package app.device.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import java.util.ArrayList;

import app.util.MathUtil;

public class LightingGwAdapter extends RecyclerView.Adapter {

    /**
     * Assigned directly by the caller; null means no rows.
     */
    public ArrayList<LightingGwModel> items;

    public boolean selectable;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LightingGwViewHolder viewHolder = (LightingGwViewHolder) holder;

        if (this.items != null) {
            LightingGwModel model = this.items.get(position);      //获取数据
            viewHolder.nameText.setText(model.getDeviceName());         //绑定数据
            // Unlike the name listeners, this passes the bind-time index, so the value goes stale
            // if rows move without being rebound.
            viewHolder.itemView.setOnClickListener(new LightingGwSettingClickListener(this, model, position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same layout resource and text id as TortevoNameAdapter.
        View view = MathUtil.inflate(parent, R.layout.devices_lighting_gw_adapter,parent,false);
        return new LightingGwViewHolder(view);
    }


    public static class LightingGwViewHolder extends RecyclerView.ViewHolder{

        public TextView nameText;

        public LightingGwViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_text_lighting_gw);
        }

    }
}
