/*
 * Handles a new mode being picked on the Newtrend edit screen. It keeps the activity's sizeIndex,
 * the size row subtitle and the size picker's option list in step with the mode, then stores the
 * mode and shows its label. Mode 1 uses heatSizeOptions and every other mode uses
 * otherSizeOptions, so sizeIndex is adjusted when crossing into or out of mode 1. It shares
 * modeIndex and sizeIndex with NewtrendSizeSelectListener, which reads modeIndex to pick the same
 * list.
 */
package app.galnovio.integrated;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.galnovio.NewtrendEditActivity;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class NewtrendPickerListener implements OnOptionsSelectListener {

    public final NewtrendEditActivity activity;

    public NewtrendPickerListener(NewtrendEditActivity activity) {
        this.activity = activity;
    }

    // Switching into mode 1 shifts the size index up by one, switching out of it shifts it back down.
    @Override
    public void onOptionsSelect(int i, int i1, int i2, View view) {
        // Each branch tests the old mode, still held in modeIndex, against the newly chosen i.
        if (this.activity.modeIndex == 0 || this.activity.modeIndex == 2) {
            if (i == 1) {
                // Coming from mode 0 with sizeIndex 2 and picking mode 1 gives sizeIndex 3, and
                // heatSizeOptions.get(3) is shown. heatSizeOptions must therefore be at least one
                // entry longer than the old index, or get throws.
                this.activity.sizeIndex++;
                this.activity.newtrendSize.setSubtitle(this.activity.heatSizeOptions.get(this.activity.sizeIndex));
                this.activity.sizePicker.setSelectOptions(this.activity.sizeIndex);
                this.activity.sizePicker.setPicker(this.activity.heatSizeOptions,null,null);
            } else {
                this.activity.newtrendSize.setSubtitle(this.activity.otherSizeOptions.get(this.activity.sizeIndex));
                this.activity.sizePicker.setSelectOptions(this.activity.sizeIndex);
                this.activity.sizePicker.setPicker(this.activity.otherSizeOptions,null,null);
            }
        } else if (this.activity.modeIndex == 1) {
            if (i == 0 || i == 2) {
                // This guard keeps the index from going below zero: sizeIndex 0 stays 0, while
                // sizeIndex 3 becomes 2.
                if (this.activity.sizeIndex != 0) {
                    this.activity.sizeIndex--;
                }
                this.activity.newtrendSize.setSubtitle(this.activity.otherSizeOptions.get(this.activity.sizeIndex));
                this.activity.sizePicker.setSelectOptions(this.activity.sizeIndex);
                this.activity.sizePicker.setPicker(this.activity.otherSizeOptions,null,null);
            } else if (i == 1) {
                this.activity.newtrendSize.setSubtitle(this.activity.heatSizeOptions.get(this.activity.sizeIndex));
                this.activity.sizePicker.setSelectOptions(this.activity.sizeIndex);
                this.activity.sizePicker.setPicker(this.activity.heatSizeOptions,null,null);
            } else {
                // Any other new mode leaves sizeIndex unchanged and applies otherSizeOptions.
                this.activity.newtrendSize.setSubtitle(this.activity.otherSizeOptions.get(this.activity.sizeIndex));
                this.activity.sizePicker.setSelectOptions(this.activity.sizeIndex);
                this.activity.sizePicker.setPicker(this.activity.otherSizeOptions,null,null);
            }
        } else if (i == 1) {
            this.activity.newtrendSize.setSubtitle(this.activity.heatSizeOptions.get(this.activity.sizeIndex));
            this.activity.sizePicker.setSelectOptions(this.activity.sizeIndex);
            this.activity.sizePicker.setPicker(this.activity.heatSizeOptions,null,null);
        } else {
            this.activity.newtrendSize.setSubtitle(this.activity.otherSizeOptions.get(this.activity.sizeIndex));
            this.activity.sizePicker.setSelectOptions(this.activity.sizeIndex);
            this.activity.sizePicker.setPicker(this.activity.otherSizeOptions,null,null);
        }
        // This is written last because every branch above compares the previous modeIndex with i.
        // The value i also indexes modeOptions for the subtitle.
        this.activity.modeIndex = i;
        this.activity.newtrendMode.setSubtitle(this.activity.modeOptions.get(i));
    }
}
