/*
 * Handles a tap on a home's radio button. It records that home's id on the FamilyChoiceActivity
 * reached through the adapter's listener. It then makes the tapped row the only true entry in the
 * adapter's checkedStates and rebinds every row so the radio buttons follow the map.
 */
package app.family.adapter;

import android.view.View;
import android.widget.RadioButton;

import app.ui.family.callbacks.FamilyChoiceItemListener;

import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.HomeIdInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.my.FamilyChoiceActivity;

import java.util.ArrayList;
import java.util.Map;

public final class HomeChoiceClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        HomeChoiceAdapter adapter = this.adapter;
        HomeChoiceAdapter.HomeChoiceViewHolder viewHolder = this.viewHolder;
        int position = this.position;
        HomeChoiceAdapter.HomeChoiceListener choiceListener = adapter.listener;
        RadioButton radioButton = viewHolder.radio;
        // The home id is looked up at the holder's current position, while the map below uses the
        // position captured at bind time.
        int pos = viewHolder.getAdapterPosition();
        FamilyChoiceActivity activity = ((FamilyChoiceItemListener) choiceListener).activity;
        ArrayList<HomeIdInfoModel> list;
        // If the activity has no home list, the previous homeId is kept.
        if ((list = activity.homeIdList) != null) {
            activity.homeId = list.get(pos).homeId;
        }
        for (Map.Entry<Integer, Boolean> entry : adapter.checkedStates.entrySet()) {
            // Only keys already in the map are cleared; the tapped position is then added or set
            // to true.
            entry.setValue(Boolean.FALSE);
        }
        adapter.checkedStates.put(position, Boolean.TRUE);
        adapter.notifyDataSetChanged();
    }

    public HomeChoiceClickListener(HomeChoiceAdapter homeChoiceAdapter, HomeChoiceAdapter.HomeChoiceViewHolder homeChoiceViewHolder, int i) {
        this.adapter = homeChoiceAdapter;
        this.viewHolder = homeChoiceViewHolder;
        this.position = i;
    }

    public final HomeChoiceAdapter adapter;
    public final HomeChoiceAdapter.HomeChoiceViewHolder viewHolder;
    public final int position;
}
