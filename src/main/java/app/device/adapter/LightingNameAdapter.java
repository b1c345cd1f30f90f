/*
 * Serves one RecyclerView in either of two modes: mode 0 lists lighting scenes from lightingItems,
 * and mode 1 lists pleasant-sleep settings from pleasantSleepItems. Both the count and the binding
 * switch on mode, so only the active list is read. On bind, the adapter writes its deviceId into
 * the row's model and then attaches a listener that opens the matching name-setting screen.
 * deviceId must therefore be set before any rows bind.
 */
package app.device.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.LightPleasantSleepNameSettingInfoModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingModel;

import java.util.ArrayList;

import app.util.MathUtil;

/**
 * Lighting name setting screen
 */
public class LightingNameAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty rather than null and is only read in mode 0.
     */
    public ArrayList<LightingModel> lightingItems = new ArrayList<>();
    /**
     * Null until the caller assigns it, and only read in mode 1.
     */
    public ArrayList<LightPleasantSleepNameSettingInfoModel> pleasantSleepItems;

    /**
     * Copied into every model as it binds, so it must be set before the list is shown.
     */
    public String deviceId;

    //Set the display mode, 0 is lighting scene, 1 is pleasant sleep
    public int mode = 0;

    /**
     * Basic constructor
     */
    public LightingNameAdapter() {
        super();
    }

    /**
     * constructor
     *
     * @param mode display mode, 0 is lighting scene, 1 is pleasant sleep
     */
    public LightingNameAdapter(int mode) {
        // getItemCount treats any non-zero mode like 1, while onBindViewHolder only fills rows for
        // 0 and 1.
        this.mode = mode;
    }

    @Override
    public int getItemCount() {

        // For example, mode 1 with three pleasant-sleep entries gives three rows, whatever
        // lightingItems holds.
        if (mode == 0) {
            return lightingItems != null ? lightingItems.size() : 0;
        } else {
            return pleasantSleepItems != null ? pleasantSleepItems.size() : 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        LightingNameViewHolder viewHolder = (LightingNameViewHolder) holder;

        if (lightingItems != null && mode == 0) {
            LightingModel model = lightingItems.get(position);
            // This changes the shared model itself, so the "scene" extra sent on tap carries the
            // adapter's current device id.
            model.deviceId = this.deviceId;
            viewHolder.nameText.setText(model.getSceneName());
            viewHolder.itemView.setOnClickListener(new EquipmentNameClickListener(this, model, viewHolder));
        }

        if (pleasantSleepItems != null && mode == 1) {

            LightPleasantSleepNameSettingInfoModel model = pleasantSleepItems.get(position);

            // The id is stored into the model before the listener is created, so the listener sees
            // the updated model.
            model.hashedDeviceId = this.deviceId;

            viewHolder.nameText.setText(model.lightPleasantSleepName);
            viewHolder.itemView.setOnClickListener(new SleepNameSettingClickListener(model, viewHolder));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same layout id as AirConditionerNameAdapter, and the holder looks up the same
        // sceneNameText view.
        View view = MathUtil.inflate(parent, 2131492993,parent,false);
        return new LightingNameViewHolder(view);
    }

    /**
     * Lighting setting interface ViewHolder
     */
    public static class LightingNameViewHolder extends RecyclerView.ViewHolder{

        public TextView nameText;

        public LightingNameViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.sceneNameText);
        }

    }
}
