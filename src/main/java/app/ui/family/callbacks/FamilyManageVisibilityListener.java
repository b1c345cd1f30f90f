/*
 * Shows the member row and its divider on the family management screen only when the observed
 * value is 1 and the current session's loginIdType is also 1. Any other combination hides both
 * views.
 */
package app.ui.family.callbacks;

import android.view.View;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.ui.activity.my.FamilyManageActivity;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class FamilyManageVisibilityListener implements Observer {
    public final FamilyManageActivity activity;
    public FamilyManageVisibilityListener(FamilyManageActivity familyManageActivity) {
        activity = familyManageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        FamilyManageActivity familyManageActivity = activity;
        // The observed value is unboxed to int, so a null value throws NullPointerException here.
        int it = (int) obj;
        Objects.requireNonNull(familyManageActivity);
        // For example, a value of 1 with loginIdType 2 falls through and hides both views.
        if (it == 1 && DataManager.instance.getCurrentSession().loginIdType == 1) {
            familyManageActivity.member.setVisibility(View.VISIBLE);
            familyManageActivity.lineView.setVisibility(View.VISIBLE);
            return;
        }
        familyManageActivity.member.setVisibility(View.GONE);
        familyManageActivity.lineView.setVisibility(View.GONE);
    }
}
