/*
 * Routes PolicyActivity by the first matching marker key in its status map: noHomeList, hasHome,
 * ChooseDefaultFamilyList, then getCommunityImage. The loading dialog is dismissed per branch, not
 * once at the end. The hasHome branch does not navigate; it starts loadCommunityImage and attaches
 * PolicyOpenUrlObserver while the dialog stays up. A null map, or a map with none of the keys,
 * leaves the dialog showing.
 */
package app.ui.login.callbacks;

import android.content.Intent;

import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.activity.login.AddHomeFamilyActivity;
import com.zennolor.healthyhousingsystem.ui.activity.login.ChooseDefaultFamilyList;
import com.zennolor.healthyhousingsystem.ui.activity.login.PolicyActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class PolicyStatusObserver implements androidx.lifecycle.Observer {

    public final PolicyActivity policyActivity;

    @Override
    public final void onChanged(Object obj) {
        PolicyActivity policyActivity2 = this.policyActivity;
        Map map = (Map) obj;
        Objects.requireNonNull(policyActivity2);
        if (map != null) {
            if (map.containsKey("noHomeList")) {
                AlertDialogUtil.getInstance().dismissLoadingDialog();
                policyActivity2.startActivity(new Intent(policyActivity2.context, AddHomeFamilyActivity.class));
                policyActivity2.finish();
            } else if (map.containsKey("hasHome")) {
                policyActivity2.getBaseContext();
                // The activity is the lifecycle owner, so LiveData stops delivering to
                // PolicyOpenUrlObserver once the page is destroyed.
                policyActivity2.policyViewModel.loadCommunityImage().observe(policyActivity2, new PolicyOpenUrlObserver(policyActivity2));
            } else if (map.containsKey("ChooseDefaultFamilyList")) {
                AlertDialogUtil.getInstance().dismissLoadingDialog();
                Intent intent = new Intent(policyActivity2, ChooseDefaultFamilyList.class);
                // The value must be an ArrayList of Parcelable items, forwarded under the homeList
                // extra key.
                intent.putParcelableArrayListExtra("homeList", (ArrayList) map.get("ChooseDefaultFamilyList"));
                policyActivity2.startActivity(intent);
                policyActivity2.finish();
            } else if (map.containsKey("getCommunityImage")) {
                AlertDialogUtil.getInstance().dismissLoadingDialog();
                policyActivity2.startActivity(new Intent(policyActivity2.context, StartActivity.class));
                policyActivity2.finish();
            }
        }
    }

    public PolicyStatusObserver(PolicyActivity policyActivity2) {
        this.policyActivity = policyActivity2;
    }
}
