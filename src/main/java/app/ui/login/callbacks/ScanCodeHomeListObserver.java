/*
 * Reacts to home-list results on ScanCodeJoinFamily: when the hasHome entry is a non-empty list,
 * it opens ChooseDefaultFamilyList with that list and closes the scan page.
 */
package app.ui.login.callbacks;

import android.content.Intent;

import com.zennolor.healthyhousingsystem.ui.activity.login.ChooseDefaultFamilyList;
import com.zennolor.healthyhousingsystem.ui.activity.login.ScanCodeJoinFamily;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public class ScanCodeHomeListObserver implements androidx.lifecycle.Observer {

    public final ScanCodeJoinFamily family;

    public ScanCodeHomeListObserver(ScanCodeJoinFamily f) {
        this.family = f;
    }

    @Override
    public void onChanged(Object o) {
        Map codeMap = (Map) o;
        if (codeMap.containsKey("hasHome")) {
            // A hasHome key mapped to null throws NullPointerException here instead of being
            // treated as an empty list.
            ArrayList homeList = (ArrayList) codeMap.get("hasHome");
            Objects.requireNonNull(homeList);
            // An empty list falls through and the scan page stays open for a later value.
            if (homeList.size() > 0) {
                final Intent intent = new Intent(this.family, ChooseDefaultFamilyList.class);
                // The list is read again from the map and passed under the homeList extra key, so
                // its items must be Parcelable.
                intent.putParcelableArrayListExtra("homeList", (ArrayList) codeMap.get("hasHome"));
                this.family.startActivity(intent);
                this.family.finish();
                return;
            }
        }
        codeMap.containsKey("noHome");
    }
}
