/*
 * Shared stateless observer whose single INSTANCE accepts values from any LiveData and drops them.
 */
package app.ui.fragment.support;

import androidx.lifecycle.Observer;

public final class ImageIconObserver implements Observer {
    public static final ImageIconObserver INSTANCE;
    
    static {
        INSTANCE = new ImageIconObserver();
    }
    
    @Override
    public final void onChanged(final Object o) {
        // Changes are ignored
    }
}
