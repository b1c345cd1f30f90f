/*
 * Caps the height of the activity's tv_unregister_list at 250 dp after a layout pass has measured
 * it. In both branches the listener removes itself, so the check runs only once per registration.
 */
package app.ui.family.callbacks;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.util.CommonUtil;
import com.zennolor.healthyhousingsystem.ui.activity.my.UnregisterActivity_1_HomeInfo;

public class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final UnregisterActivity_1_HomeInfo activity;

    public LayoutHeightListener(UnregisterActivity_1_HomeInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // dipToPixels turns the 250 dp limit into pixels for this screen, so the comparison is
        // against the measured pixel height.
        if (activity.tv_unregister_list.getHeight() > CommonUtil.dipToPixels(activity, 250F)) {
            // Kept in a local because inside the anonymous Runnable, this refers to the Runnable
            // and not to the listener that must be removed.
            final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this;
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) activity.tv_unregister_list.getLayoutParams());
                    params.height = CommonUtil.dipToPixels(activity, 250F);
                    activity.tv_unregister_list.setLayoutParams(params);
                    activity.tv_unregister_list.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                }
            });
        } else {
            activity.tv_unregister_list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
