/*
 * Rebuilds the family member list from each observed non-empty list. The activity's members list
 * is cleared and refilled with every entry whose phone number differs from the activity's
 * phoneNum. It is then wrapped in a new adapter, which is set on the RecyclerView and given an
 * item listener. A null or empty value leaves the current list and adapter as they are.
 */
package app.ui.family.callbacks;

import com.zennolor.healthyhousingsystem.repository.model.familymodel.FamilyMemberInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.my.FamilyMemberActivity;

import app.family.adapter.FamilyMemberAdapter;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Objects;

public final class FamilyMemberLoadListener implements Observer {
    public final FamilyMemberActivity activity;
    public FamilyMemberLoadListener(FamilyMemberActivity familyMemberActivity) {
        activity = familyMemberActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        FamilyMemberActivity familyMemberActivity = activity;
        ArrayList<FamilyMemberInfoModel> it = (ArrayList<FamilyMemberInfoModel>) obj;
        Objects.requireNonNull(familyMemberActivity);
        if (it != null && it.size() != 0) {
            familyMemberActivity.members.clear();
            for (int i = 0; i < it.size(); i++) {
                // activity.phoneNum must be non-null. For example, three entries with one matching
                // number give an adapter of two.
                if (!familyMemberActivity.phoneNum.equals(it.get(i).phoneNum)) {
                    familyMemberActivity.members.add(it.get(i));
                }
            }
            // A fresh adapter is built on each load instead of updating the old one.
            familyMemberActivity.adapter = new FamilyMemberAdapter(familyMemberActivity, familyMemberActivity.members, familyMemberActivity.viewModel);
            familyMemberActivity.recyclerView.setAdapter(familyMemberActivity.adapter);
            familyMemberActivity.adapter.listener = new FamilyMemberItemClickListener(familyMemberActivity);
        }
    }
}
