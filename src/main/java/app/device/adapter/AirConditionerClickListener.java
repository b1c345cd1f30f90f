/*
 * Handles a tap on an air-conditioner name row by opening EquipmentNameSetting. It passes a fixed
 * title-bar key, the row's model and the row's current adapter position as intent extras. The
 * model and holder are captured when the row is bound, and the adapter argument is accepted but
 * not stored.
 */
package app.device.adapter;

import android.content.Intent;
import android.view.View;

import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.InnovationNameResModel;
import com.zennolor.healthyhousingsystem.ui.activity.device.EquipmentNameSetting;

import app.cache.ClickThrottle;

/**
 * Click listener
 */
public class AirConditionerClickListener implements View.OnClickListener {

    public final InnovationNameResModel model;
    public final AirConditionerNameAdapter.AirConditionerNameViewHolder holder;

    /**
     * Constructor
     */
    public AirConditionerClickListener(
            final AirConditionerNameAdapter adapter,
            final InnovationNameResModel model,
            final AirConditionerNameAdapter.AirConditionerNameViewHolder holder) {
        this.model  = model;
        this.holder = holder;
    }

    /**
     * Click response
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {

        // When ClickThrottle.isClickAllowed returns false, the tap is dropped and no screen is
        // started.
        if(ClickThrottle.isClickAllowed()) {

            Intent intent = new Intent(v.getContext(), EquipmentNameSetting.class);
            intent.putExtra("TitleBarName","AirCon");
            intent.putExtra("device", this.model);
            // The position is read from the holder at tap time rather than at bind time, so it is
            // the row's place when tapped; it is RecyclerView.NO_POSITION (-1) if the holder is no
            // longer bound.
            intent.putExtra("position", this.holder.getAdapterPosition());
            v.getContext().startActivity(intent);
        }
    }
}
