/*
 * Observer that shows the emitted user name in UserFragment's userName view, and shows a dash
 * instead when the value is null or empty.
 */
package app.ui.fragment.support;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.ui.fragment.UserFragment;

public final class UserNameObserver implements Observer {
    public final UserFragment fragment;
    
    public UserNameObserver(final UserFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onChanged(final Object o) {
        final UserFragment fragment = this.fragment;
        final String name = (String) o;
        // Only a non-empty string is shown; for example, both null and "" display "-".
        if (name != null && !TextUtils.isEmpty(name)) {
            fragment.userName.setText(name);
        } else {
            fragment.userName.setText("-");
        }
    }
}
