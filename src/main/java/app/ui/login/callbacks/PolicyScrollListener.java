/*
 * Records the visible bottom of the policy web view on each scroll, and once the view can no
 * longer scroll down, gives the agree button its enabled background and makes it clickable.
 */
package app.ui.login.callbacks;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.login.PolicyActivity;

public class PolicyScrollListener implements View.OnScrollChangeListener {
    public final PolicyActivity policyActivity;

    public PolicyScrollListener(PolicyActivity activity) {
        policyActivity = activity;
    }

    @Override
    public void onScrollChange(View view, int i, int i2, int i3, int i4) {
        PolicyActivity activity = policyActivity;
        // Height plus scroll Y: a 1200 px tall view scrolled to Y 800 gives scrollHeight 2000.
        activity.scrollHeight = activity.webView.getHeight() + i2;
        // Direction 1 means downward, so false means the bottom is reached; nothing here relocks
        // the button after scrolling back up.
        if (!policyActivity.webView.canScrollVertically(1)) {
            policyActivity.agreeBtn.setBackground(view.getContext().getDrawable(2131099937));
            policyActivity.isClickable = true;
            policyActivity.agreeBtn.setClickable(true);
        }
    }
}
