/*
 * Handles a tap on a lighting scene name row by opening EquipmentNameSetting. It passes a fixed
 * title-bar key, the scene's LightingModel and the row's adapter position. The model and holder
 * are captured when LightingNameAdapter binds the row, and the adapter argument is not kept.
 */
package app.device.adapter;

import android.content.Intent;
import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.device.EquipmentNameSetting;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingModel;

import app.cache.ClickThrottle;

/**
 * Click listener
 */
public class EquipmentNameClickListener implements View.OnClickListener {

    public final LightingModel model;
    public final LightingNameAdapter.LightingNameViewHolder holder;

    /**
     * Constructor
     *
     */
    public EquipmentNameClickListener(
            final LightingNameAdapter adapter,
            final LightingModel model,
            final LightingNameAdapter.LightingNameViewHolder holder) {
        this.model = model;
        this.holder = holder;
    }

    /**
     * Click response
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {

        if(ClickThrottle.isClickAllowed()) {

            Intent intent = new Intent(v.getContext(), EquipmentNameSetting.class);
            intent.putExtra("TitleBarName","Lighting");
            // The model goes under the key "scene", while AirConditionerClickListener puts its
            // model under "device".
            intent.putExtra("scene", model);
            // Read at tap time, so it can be -1 (NO_POSITION) if the holder has been unbound.
            intent.putExtra("position", this.holder.getAdapterPosition());
            v.getContext().startActivity(intent);
        }
    }
}
