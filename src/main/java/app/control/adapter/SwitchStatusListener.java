/*
 * Receives the status picker's choice for the model at adapter.selectedPosition. Index 0 sets the
 * action status to off and disables holder2's temperature row; any other index sets it to on and
 * enables the row. The status subtitle is updated first, and the activity's save button is
 * refreshed last.
 */
package app.control.adapter;

import android.view.View;

import com.zennolor.healthyhousingsystem.repository.enums.InnovationActionStatusType;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class SwitchStatusListener implements OnOptionsSelectListener {

    public final AirConditioningAdapter adapter;

    public SwitchStatusListener(AirConditioningAdapter airConditioningAdapter) {
        this.adapter=airConditioningAdapter;
    }

    @Override
    public void onOptionsSelect(int position, int startIndex, int stopIndex, View rootView) {

        // position is the index picked in statusLabels. The other two indexes belong to picker
        // columns that this picker leaves empty.
        adapter.statusIndex = position;
        adapter.holder2.statusView.setSubtitle(adapter.statusLabels.get(position));
        if(adapter.statusIndex == 0){//Off
            adapter.holder2.temperatureView.setClickEnabled(false);

            adapter.airConditioners.get(adapter.selectedPosition).airConditioningActionStatus = InnovationActionStatusType.InnovationActionStatusTypeOff;
        }else {//On
            adapter.holder2.temperatureView.setClickEnabled(true);

            adapter.airConditioners.get(adapter.selectedPosition).airConditioningActionStatus = InnovationActionStatusType.InnovationActionStatusTypeOn;
        }
        adapter.activity.refreshSaveButton();
    }
}
