package innovation.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * A fragment with a throttled refresh: refreshThrottled() invokes onRefresh() at most once every
 * second, while every resume performs an immediate refresh.
 */
public abstract class ThrottledFragment extends Fragment {

    /**
     * Starts at construction time, so a throttled refresh within the first second after the
     * fragment is created is skipped.
     */
    public long lastRunTime = System.currentTimeMillis();
    public boolean resumed;

    public Context context;
    public String label;

    /**
     * Runs onRefresh() only if at least 1000 ms have passed since the last throttled run; a
     * skipped call is dropped, not deferred.
     */
    public void refreshThrottled() {
        final long now = System.currentTimeMillis();
        final long ellapsed = now - lastRunTime;
        if (ellapsed < 1 * 1000) {
            // too blirling fast.
            return;
        }
        lastRunTime = now;
        onRefresh();
    }

    /** A command was just sent: the next throttled refresh waits a full second for its echo. */
    public void onCommandSent() {
        lastRunTime = System.currentTimeMillis();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * This refresh does not update lastRunTime, so a throttled refresh right after resume can
     * still run.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // immediately refresh on resume.
        onRefresh();
    }

    public abstract void onRefresh();
}
