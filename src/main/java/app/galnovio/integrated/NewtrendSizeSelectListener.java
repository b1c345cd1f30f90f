/*
 * Stores the size picked on the Newtrend size picker and shows its label, choosing the option list
 * by the current mode.
 */
package app.galnovio.integrated;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.galnovio.NewtrendEditActivity;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class NewtrendSizeSelectListener implements OnOptionsSelectListener {

    public final NewtrendEditActivity activity;

    public NewtrendSizeSelectListener(NewtrendEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int i, int i1, int i2, View view) {
        this.activity.sizeIndex = i;
        // Mode 1 reads heatSizeOptions and every other mode reads otherSizeOptions. This matches
        // the list NewtrendPickerListener loads into the size picker, so i indexes the list the
        // user saw.
        if (this.activity.modeIndex == 1) {
            this.activity.newtrendSize.setSubtitle(this.activity.heatSizeOptions.get(i));
        } else {
            this.activity.newtrendSize.setSubtitle(this.activity.otherSizeOptions.get(i));
        }
    }
}
