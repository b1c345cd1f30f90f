/*
 * Forwards every click on the view it is attached to to IntegratedEditActivity.showDeleteDialog,
 * ignoring which view was clicked.
 */
package app.galnovio.integrated;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedEditActivity;

public final class IntegratedEditClickListener implements View.OnClickListener {
    public final IntegratedEditActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.showDeleteDialog();
    }

    public IntegratedEditClickListener(IntegratedEditActivity activity) {
        this.activity = activity;
    }
}
