package app.control.adapter;

import android.widget.RelativeLayout;

import com.zennolor.healthyhousingsystem.ui.fragment.smart.IntegratedFragment;

/**
 * Re-enables input by making the container clickable and enabling the fragment's listener. That
 * listener must be an IntegratedFragment.ClickListener.
 */
public final class EnableClickRunnable implements Runnable {

    public final BaseFragment.ClickEnabler owner;
    public final RelativeLayout container;

    public EnableClickRunnable(BaseFragment.ClickEnabler owner, RelativeLayout container) {

        this.owner = owner;
        this.container = container;
    }

    @Override
    public final void run() {
        BaseFragment.ClickEnabler clickEnabler = this.owner;
        RelativeLayout viewGroup = this.container;
        viewGroup.setClickable(true);
        ((IntegratedFragment.ClickListener) (clickEnabler.fragment).listener).setEnabled(true);
    }
}
