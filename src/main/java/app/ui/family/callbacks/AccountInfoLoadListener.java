/*
 * Copies the phone number from each non-null account-info value observed into the management
 * screen's phoneNum field, and leaves that field unchanged when the value is null.
 */
package app.ui.family.callbacks;

import com.zennolor.healthyhousingsystem.repository.model.accountmodel.AccountInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.my.FamilyManageActivity;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class AccountInfoLoadListener implements Observer {
    public final FamilyManageActivity activity;
    public AccountInfoLoadListener(FamilyManageActivity familyManageActivity) {
        activity = familyManageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        FamilyManageActivity familyManageActivity = activity;
        AccountInfoModel it = (AccountInfoModel) obj;
        // A null activity fails here with NullPointerException before any field is written.
        Objects.requireNonNull(familyManageActivity);
        if (it != null) {
            familyManageActivity.phoneNum = it.phoneNum;
        }
    }
}
