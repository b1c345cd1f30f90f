/*
 * Observes a Boolean for ChooseDefaultFamilyList and opens SetFamilyName on top of that page when
 * the value is true; false or null leaves the screen unchanged.
 */
package app.ui.login.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.zennolor.healthyhousingsystem.ui.activity.login.ChooseDefaultFamilyList;
import com.zennolor.healthyhousingsystem.ui.activity.login.SetFamilyName;

import java.util.Objects;

public final class ChooseDefaultFamilyListObserver implements androidx.lifecycle.Observer {

    public final ChooseDefaultFamilyList chooseList;

    @Override
    public final void onChanged(Object obj) {
        Activity chooseDefaultFamilyList = this.chooseList;
        // The cast assumes the observed LiveData carries Boolean values; anything else throws
        // ClassCastException.
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(chooseDefaultFamilyList);
        // The null test comes first so unboxing cannot throw, and the list page is not finished,
        // so pressing back returns to it.
        if (bool != null && bool) {
            Intent intent = new Intent(chooseDefaultFamilyList, SetFamilyName.class);
            chooseDefaultFamilyList.startActivity(intent);
        }
    }

    public ChooseDefaultFamilyListObserver(ChooseDefaultFamilyList chooseDefaultFamilyList) {
        this.chooseList = chooseDefaultFamilyList;
    }
}
