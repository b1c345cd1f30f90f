/*
 * Reacts to the loaded list of homes on the home-choice screen. It stores the list on the
 * activity, then either shows the empty layout or fills the adapter, resets every checkbox, passes
 * the current homeId to the adapter, and shows the list and save button. isFinish is true only in
 * the empty case.
 */
package app.ui.family.callbacks;

import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.HomeIdInfoModel;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.my.FamilyChoiceActivity;

import app.family.adapter.HomeChoiceAdapter;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class FamilyListLoadListener implements Observer {
    public final FamilyChoiceActivity activity;
    public FamilyListLoadListener(FamilyChoiceActivity familyChoiceActivity) {
        activity = familyChoiceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        FamilyChoiceActivity familyChoiceActivity = activity;
        ArrayList<HomeIdInfoModel> it = (ArrayList<HomeIdInfoModel>) obj;
        // The list is stored before the emptiness check, so a null or empty result also replaces
        // any earlier list on the activity.
        familyChoiceActivity.homeIdList = it;
        // A null list and an empty list are handled the same way: isFinish is set, the list
        // and save button are hidden and the empty layout is shown.
        if (it == null || it.size() == 0) {
            familyChoiceActivity.isFinish = true;
            familyChoiceActivity.recyclerView.setVisibility(View.GONE);
            familyChoiceActivity.savebtn.setVisibility(View.GONE);
            familyChoiceActivity.empty_layout.setVisibility(View.VISIBLE);
            return;
        }
        familyChoiceActivity.isFinish = false;
        HomeChoiceAdapter homeChoiceAdapter = familyChoiceActivity.homeAdapter;
        homeChoiceAdapter.homes = it;
        // Every position is reset to unchecked. For three homes the map holds 0, 1 and 2, all set
        // to false, before the redraw.
        for (int i = 0; i < it.size(); i++) {
            homeChoiceAdapter.checkedStates.put(i, Boolean.FALSE);
        }
        // 通知列表数据已变化
        homeChoiceAdapter.notifyDataSetChanged();
        // The activity's homeId reaches the adapter only after every checked state has been reset.
        familyChoiceActivity.homeAdapter.setSelectedHome(familyChoiceActivity.homeId);
        // A new item listener is attached on every load.
        familyChoiceActivity.homeAdapter.listener = new FamilyChoiceItemListener(familyChoiceActivity);
        familyChoiceActivity.recyclerView.setVisibility(View.VISIBLE);
        familyChoiceActivity.savebtn.setVisibility(View.VISIBLE);
        familyChoiceActivity.empty_layout.setVisibility(View.GONE);
    }
}
