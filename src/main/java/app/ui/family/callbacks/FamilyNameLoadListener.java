/*
 * Stores each observed family name on the management activity and shows it as the name row's
 * subtitle, using "-" when the name is null or empty.
 */
package app.ui.family.callbacks;

import android.text.TextUtils;

import com.zennolor.healthyhousingsystem.ui.activity.my.FamilyManageActivity;

import androidx.lifecycle.Observer;

public final class FamilyNameLoadListener implements Observer {
    public final FamilyManageActivity activity;
    public FamilyNameLoadListener(FamilyManageActivity familyManageActivity) {
        activity = familyManageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        FamilyManageActivity familyManageActivity = activity;
        String str = (String) obj;
        // The raw value, null included, is stored before the check, so familyName can be null
        // while the subtitle shows "-".
        familyManageActivity.familyName = str;
        if (str != null && !TextUtils.isEmpty(str)) {
            familyManageActivity.name.setSubtitle(familyManageActivity.familyName);
        } else {
            familyManageActivity.name.setSubtitle("-");
        }
    }
}
