/*
 * Closes the ChooseDefaultFamily page it was built with, but only when
 * ClickThrottle.isClickAllowed() returns true; a tap it rejects is ignored and the page stays
 * open.
 */
package app.ui.login.callbacks;

import android.app.Activity;
import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.login.ChooseDefaultFamily;

import app.cache.ClickThrottle;

import java.util.Objects;

public final class ChooseDefaultFamilyBackListener implements View.OnClickListener {

    public final ChooseDefaultFamily chooseFamilyPage;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity chooseDefaultFamily = this.chooseFamilyPage;
        // Fails fast with a NullPointerException if the listener was built with a null page,
        // before the throttle is consulted.
        Objects.requireNonNull(chooseDefaultFamily);
        if (ClickThrottle.isClickAllowed()) {
            chooseDefaultFamily.finish();
        }
    }

    public ChooseDefaultFamilyBackListener(ChooseDefaultFamily chooseDefaultFamily) {
        this.chooseFamilyPage = chooseDefaultFamily;
    }
}
