package app.ui.fragment.support;

import c.o.s_2;

/**
 * Stateless, so one shared instance serves every registration.
 */
public final class ImageIconObserver implements s_2 {
    public static final ImageIconObserver INSTANCE;
    
    static {
        INSTANCE = new ImageIconObserver();
    }
    
    @Override
    public final void a(final Object o) {
        // Changes are ignored
    }
}
