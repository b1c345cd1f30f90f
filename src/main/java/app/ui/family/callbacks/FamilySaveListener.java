/*
 * Completes the home switch on the home-choice screen when the save result is observed. It clears
 * the request cache and the data manager cache, stores the activity's homeId as the session's
 * current home, dismisses the loading dialog and closes the screen.
 */
package app.ui.family.callbacks;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.my.FamilyChoiceActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.data2.AccountSession;
import app.data2.FamilyRepo;
import app.data2.RequestTimeouts;
import app.home.viewmodel.HomeIdViewModel;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class FamilySaveListener implements Observer {
    public final FamilyChoiceActivity activity;

    public FamilySaveListener(FamilyChoiceActivity familyChoiceActivity) {
        activity = familyChoiceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        FamilyChoiceActivity familyChoiceActivity = activity;
        Boolean it = (Boolean) obj;
        Objects.requireNonNull(familyChoiceActivity);
        // Cached requests and data manager state are cleared before the new current home id is
        // written to the session.
        RequestTimeouts.clearRequestCache();
        HomeIdViewModel homeIdViewModel = familyChoiceActivity.viewModel;
        String str = familyChoiceActivity.homeId;
        Objects.requireNonNull(homeIdViewModel);
        // Only the repository's recordDao is null-checked here, and the cast to FamilyRepo throws
        // ClassCastException for any other type.
        Objects.requireNonNull((FamilyRepo) Repository.getInstance().recordDao);
        DataManager.instance.clearCache();
        ((AccountSession) Repository.getInstance().sessionDao).setCurrentHomeId(str);
        AlertDialogUtil.getInstance().dismissLoadingDialog();
        // finish() runs last, after the loading dialog is dismissed.
        familyChoiceActivity.finish();
    }
}
