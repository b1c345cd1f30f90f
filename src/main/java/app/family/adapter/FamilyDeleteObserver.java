/*
 * Reacts to the view model's delete result for a family member. On true it removes the selected
 * member from the list shared with the adapter, refreshes the rows, closes the loading dialog and
 * shows a string resource as a toast. A false result changes nothing.
 */
package app.family.adapter;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.cache.CustomToast;

import com.zennolor.healthyhousingsystem.repository.model.familymodel.FamilyMemberInfoModel;

import java.util.ArrayList;

public final class FamilyDeleteObserver implements Observer<Boolean> {
    @Override
    public final void onChanged(Boolean obj) {
        FamilyMemberAdapter adapter = this.adapter;
        ArrayList<FamilyMemberInfoModel> members = this.members;
        Context context = this.context;

        Boolean success = obj;
        if (success) {
            // Removal uses adapter.selectedPosition, so that index must still point at the deleted
            // member when the result arrives.
            members.remove(adapter.selectedPosition);
            adapter.notifyDataSetChanged();
            adapter.dialogUtil.dismissLoadingDialog();
            String msg = context.getString(2131755051);
            CustomToast.showMessage(context, msg, true, 17);
        }
    }

    public FamilyDeleteObserver(FamilyMemberAdapter adapter, ArrayList<FamilyMemberInfoModel> list, Context context) {
        this.adapter = adapter;
        this.members = list;
        this.context = context;
    }

    public final FamilyMemberAdapter adapter;
    public final ArrayList<FamilyMemberInfoModel> members;
    public final Context context;
}
