/*
 * Lists the air conditioners cached under "switchAirNewList" as cards, each with a name, an on/off
 * switch, a status row and a temperature row. Each card's rows open one of two shared option
 * pickers built in onCreateViewHolder. The pickers' select listeners write the choice into the
 * model at selectedPosition and into the rows of holder2, then ask the activity to refresh its
 * save button. temperatureIndex, temperatureText and statusIndex are shared by all cards: each
 * bind overwrites them with the bound card's values, and picker selections overwrite them again.
 */
package app.control.adapter;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.repository.enums.InnovationActionStatusType;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;
import com.zennolor.healthyhousingsystem.ui.weight.combine.CustomSwitchCompat;
import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;

import app.cache.WeakCache;

import java.util.ArrayList;
import java.util.Arrays;

public class AirConditioningAdapter extends RecyclerView.Adapter {

    //Temperature
    public String temperatureText;
    /**
     * Index into temperatureLabels. Index 0 is the unset label, and 1 to 11 map to 17℃ to 27℃.
     */
    public int temperatureIndex = 0;
    public ArrayList<String> temperatureLabels;
    public OptionsPickerView temperaturePicker;
    /**
     * Index into statusLabels: 0 means off and 1 means on. onBindViewHolder and
     * SwitchStatusListener both map InnovationActionStatusType this way.
     */
    public int statusIndex = 0;
    public ArrayList<String> statusLabels;
    public OptionsPickerView statusPicker;
    /**
     * Position of the model that the select listeners update when a picker choice arrives.
     */
    public int selectedPosition;
    public SwitchEditActivity activity;
    public ArrayList<AirConditioningInfoModel> airConditioners;
    public Context context;
    /**
     * View holder whose status and temperature rows the select listeners update.
     */
    public AirConditioningViewHolder holder2;
    public String pendingText;
    public String pendingLabel;

    public AirConditioningAdapter(SwitchEditActivity activity, Context context)
    {
        this.activity = activity;
        this.context = context;

        // The list comes from the cache entry "switchAirNewList". A null result is treated as an
        // empty list by getItemCount and is skipped by onBindViewHolder.
        this.airConditioners = (ArrayList<AirConditioningInfoModel>)WeakCache.instance.getCached("switchAirNewList");

        // data
        this.statusLabels = new ArrayList<>(Arrays.asList(context.getString(2131755752),
                context.getString(2131755753)));

        // Twelve entries: entry 0 is the unset text and entries 1 to 11 are 17℃ to 27℃.
        // TemperatureSelectListener relies on this order and on each degree label starting with
        // two digits.
        this.temperatureLabels = new ArrayList<>(Arrays.asList(context.getString(2131755531),
                "17℃","18℃","19℃","20℃","21℃","22℃","23℃","24℃","25℃",
                "26℃","27℃"));
    }

    @Override
    public int getItemCount() {
        return airConditioners != null ? airConditioners.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view2 = LayoutInflater.from(parent.getContext()).inflate(2131493151, parent, false);

        //Temperature
        TemperatureSelectListener temperatureSelectListener = new TemperatureSelectListener(this);
        // Both pickers are rebuilt for each new view holder and stored in shared fields, so the
        // most recent build is the one every card opens. The initial selection comes from
        // temperatureIndex and statusIndex as they stand at build time.
        DialogViewBinder dialogViewBinder = new DialogViewBinder(this);

        // Create one by this configuration
        temperaturePicker = new OptionsPickerBuilder(context, temperatureSelectListener)
                .setLayoutRes(2131493190, dialogViewBinder)
                .setSelectOptions(temperatureIndex)
                .isDialog(true)
                .setContentTextSize(20)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0F)
                .setOutSideCancelable(false)
                .isAlphaGradient(false)
                .build();

        // Only the first column is filled. The two null lists leave the second and third columns
        // empty.
        temperaturePicker.setPicker(temperatureLabels, null, null);

        //Status
        SwitchStatusListener switchStatusListener = new SwitchStatusListener(this);
        ActionButtonBinder actionButtonBinder = new ActionButtonBinder(this);

        // Create one by this configuration
        statusPicker = new OptionsPickerBuilder(context, switchStatusListener)
                .setLayoutRes(2131493190, actionButtonBinder)
                .setSelectOptions(statusIndex)
                .isDialog(true)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(false)
                .build();

        statusPicker.setPicker(statusLabels, null, null);

        return new AirConditioningViewHolder(view2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AirConditioningViewHolder viewHolder = (AirConditioningViewHolder) holder;

        if (null != airConditioners)
        {
            // the current air conditioner
            AirConditioningInfoModel curAirConditioning = airConditioners.get(position);

            //Air conditioner name
            viewHolder.nameView.setText(curAirConditioning.airConditioningName);

            // A null or -1 setting shows the unset label. Otherwise the number gets the degree
            // sign, e.g. 24 becomes "24℃".
            if(curAirConditioning.airConditioningTemperatureSetting!=null&&curAirConditioning.airConditioningTemperatureSetting!= -1){
                temperatureText=curAirConditioning.airConditioningTemperatureSetting+"℃";
            }else {
                temperatureText= context.getString(2131755531);
            }

            boolean isHas=false;

            // Checks whether the text is one of the picker labels. A stored 30 gives "30℃", which
            // is not in the list, so the subtitle falls back to the unset label.
            for(int i=0;i<temperatureLabels.size();i++){
                if(temperatureText.equals(temperatureLabels.get(i))){
                    isHas=true;
                    break;
                }
            }

            if(isHas){
                viewHolder.temperatureView.setSubtitle(temperatureText);
            }else {
                viewHolder.temperatureView.setSubtitle(context.getString(2131755531));
            }

            //Display current selection
            temperatureIndex=temperatureLabels.indexOf(temperatureText);

            // Open status selector
            viewHolder.statusView.setLayoutListener(new OptionClickListener(this,viewHolder));

            // Open temperature selector
            viewHolder.temperatureView.setLayoutListener(new IndexedOptionClickListener(this,position,viewHolder));

            // Switch
            viewHolder.switchView.setOnCheckedChangeListener(new AirConditioningCheckListener(this,curAirConditioning,viewHolder));
            
            // isSend drives the switch and which rows respond to taps. The status row responds
            // only when sent, and the temperature row only when sent and on. statusIndex follows
            // the action status in both branches, e.g. not sent but on still gives 1.
            if (curAirConditioning.isSend) {
                viewHolder.switchView.setChecked(true);
                //Button related
                viewHolder.statusView.setClickEnabled(true);

                if(curAirConditioning.airConditioningActionStatus== InnovationActionStatusType.InnovationActionStatusTypeOn){
                    viewHolder.temperatureView.setClickEnabled(true);
                    statusIndex=1;
                }else {
                    viewHolder.temperatureView.setClickEnabled(false);
                    statusIndex=0;
                }
            } else {
                // close
                viewHolder.switchView.setChecked(false);
                //Button related
                viewHolder.statusView.setClickEnabled(false);
                viewHolder.temperatureView.setClickEnabled(false);

                if(curAirConditioning.airConditioningActionStatus== InnovationActionStatusType.InnovationActionStatusTypeOn){
                    statusIndex=1;
                }else {
                    statusIndex=0;
                }
            }
            // Set status text
            viewHolder.statusView.setSubtitle(statusLabels.get(statusIndex));
        }
    }

    /**
     * Holds the four views of one card. They are looked up once, when the card view is inflated.
     */
    public class AirConditioningViewHolder extends RecyclerView.ViewHolder
    {

        // Air Conditioning Card Name
        public TextView nameView;
        public CustomSwitchCompat switchView;
        public EditItemView statusView;
        public EditItemView temperatureView;
        public AirConditioningViewHolder(View itemView)
        {
            super(itemView);
            this.nameView = itemView.findViewById(2131297401);
            this.switchView = itemView.findViewById(2131297402);
            this.statusView = itemView.findViewById(2131296342);
            this.temperatureView = itemView.findViewById(2131297404);
        }
    }

}
