package app.ui.fragment.support;

import c.o.s_2;

/**
 * Stateless, so one shared instance serves every registration.
 */
public final class UserBooleanObserver implements s_2 {
    public static final UserBooleanObserver INSTANCE;
    
    static {
        INSTANCE = new UserBooleanObserver();
    }
    
    @Override
    public final void a(final Object o) {
        // Changes are ignored
    }
}
