/*
 * Routes a click to NewtrendEditActivity's showExitDialog, so leaving that screen goes through its
 * dialog instead of closing at once.
 */
package app.galnovio.integrated;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.galnovio.NewtrendEditActivity;

public class NewtrendEditClickListener implements View.OnClickListener {
    public final NewtrendEditActivity activity;

    public NewtrendEditClickListener(NewtrendEditActivity newtrendEditActivity) {
        this.activity = newtrendEditActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showExitDialog();
    }
}
