/*
 * Shared stateless observer whose single INSTANCE can be given to any LiveData and ignores every
 * value.
 */
package app.ui.fragment.support;

import androidx.lifecycle.Observer;

public final class UserBooleanObserver implements Observer {
    public static final UserBooleanObserver INSTANCE;
    
    static {
        INSTANCE = new UserBooleanObserver();
    }
    
    @Override
    public final void onChanged(final Object o) {
        // Changes are ignored
    }
}
