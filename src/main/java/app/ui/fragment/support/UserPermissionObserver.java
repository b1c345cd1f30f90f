/*
 * Observer that stores the emitted permission level in UserFragment. It shows the family
 * invitation entry only for level 1 when the current user's loginIdType is not 2, and hides it in
 * every other case.
 */
package app.ui.fragment.support;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.ui.fragment.UserFragment;

public final class UserPermissionObserver implements Observer {
    public final UserFragment fragment;
    
    public UserPermissionObserver(final UserFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onChanged(final Object o) {
        final UserFragment fragment = this.fragment;
        fragment.permission = (Integer) o;
        // For example, permission 1 with loginIdType 2 hides the entry, as does permission 2 with
        // any login type.
        if (fragment.permission == 1 && DataManager.instance.getCurrentUser().loginIdType != 2) {
            fragment.family_invitation.setVisibility(View.VISIBLE);
        } else {
            fragment.family_invitation.setVisibility(View.GONE);
        }
        // Permission message; the result is not used
        new StringBuilder("\u7528\u6237\u6743\u9650 = ").append(fragment.permission).toString();
    }
}
