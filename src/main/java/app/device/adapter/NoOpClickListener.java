/*
 * A stateless click listener that ignores every tap; all rows share its single INSTANCE.
 */
package app.device.adapter;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View ignored) {
    }
}
