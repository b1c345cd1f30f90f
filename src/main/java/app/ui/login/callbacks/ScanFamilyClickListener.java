/*
 * Opens ScanCodeJoinFamily from the ChooseDefaultFamily page when ClickThrottle allows the tap.
 * The current page is not finished, so backing out of the scan screen returns here.
 */
package app.ui.login.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.cache.ClickThrottle;

import com.zennolor.healthyhousingsystem.ui.activity.login.ChooseDefaultFamily;
import com.zennolor.healthyhousingsystem.ui.activity.login.ScanCodeJoinFamily;

import java.util.Objects;

public final class ScanFamilyClickListener implements View.OnClickListener {

    public final ChooseDefaultFamily page;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity chooseDefaultFamily = this.page;
        // Fails fast if the listener was built with a null page, before the throttle check.
        Objects.requireNonNull(chooseDefaultFamily);
        if (ClickThrottle.isClickAllowed()) {
            Intent intent = new Intent(chooseDefaultFamily, ScanCodeJoinFamily.class);
            chooseDefaultFamily.startActivity(intent);
        }
    }

    public ScanFamilyClickListener(ChooseDefaultFamily page) {
        this.page = page;
    }
}
