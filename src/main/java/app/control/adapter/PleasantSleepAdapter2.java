/*
 * Shows pleasant-sleep settings as a single-choice list of radio buttons, each checked from its
 * model's isClicked flag. Click handling is attached only while listener is set.
 * SleepSettingClickListener then moves isClicked to the tapped item and redraws the list. The
 * context argument is not kept.
 */
package app.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingInfoModel;

import java.util.ArrayList;

public class PleasantSleepAdapter2 extends RecyclerView.Adapter {

    /**
     * Must be set before binding for rows to respond. SleepSettingClickListener casts it to
     * SwitchEditRuleListener.
     */
    public PleasantSleepAdapter2.PleasantSleepClickListener listener;

    public ArrayList<PleasantSleepSettingInfoModel> items;

    public PleasantSleepAdapter2(Context context, ArrayList<PleasantSleepSettingInfoModel> sleepNewList) {
        this.items=sleepNewList;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View lightItemRoot = LayoutInflater.from(parent.getContext()).inflate(2131493152, parent, false);

        return new PleasantSleepAdapter2.PleasantSleepViewHolder(lightItemRoot);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PleasantSleepAdapter2.PleasantSleepViewHolder viewHolder = (PleasantSleepAdapter2.PleasantSleepViewHolder) holder;

        if(items!=null){

            viewHolder.radioButton.setText(items.get(position).pleasantSleepName);

            // Checked state comes only from isClicked, so one choice is shown as long as at most
            // one item carries the flag.
            viewHolder.radioButton.setChecked(items.get(position).isClicked);

            if(listener!=null){

                // With no listener, this bind attaches no click handler.
                viewHolder.radioButton.setOnClickListener(new SleepSettingClickListener(this,viewHolder));
            }
        }
    }

    public class PleasantSleepViewHolder extends RecyclerView.ViewHolder{

        public RadioButton radioButton;

        public PleasantSleepViewHolder(View itemView){
            super(itemView);
            radioButton=itemView.findViewById(2131297417);
        }
    }

    /**
     * Type of the listener field; it declares no methods.
     */
    public interface PleasantSleepClickListener{

    }

 }
