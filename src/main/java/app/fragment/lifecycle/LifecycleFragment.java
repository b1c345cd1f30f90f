/*
 * An androidx Fragment that forwards resume, configuration-change and destroy events to an
 * attached FragmentDelegate, doing nothing when none is attached. On activity creation it only
 * checks that an initialized delegate state carries params.
 */
package app.fragment.lifecycle;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public final class LifecycleFragment extends Fragment {

    public FragmentDelegate delegate;

    public LifecycleFragment() {
        super();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (null != delegate) {
            delegate.onResume();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (null != delegate) {
            getResources().getConfiguration();
            FragmentState state = delegate.state;
            if (null != state && state.initialized) {
                // Throws NullPointerException when the state is marked initialized but its params
                // are null.
                Objects.requireNonNull(state.params);
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != delegate) {
            delegate.onConfigurationChanged(newConfig);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != delegate) {
            delegate.onDestroy();
            // Cleared after onDestroy so the fragment stops holding the delegate and later events
            // reach nothing.
            delegate = null;
        }
    }
}
