/*
 * Validates the device name as the user types and keeps the hint text, confirm button and
 * character counter in step with it. On each change the input is classed as empty, as containing
 * characters reported by ValueComparator.findInvalidChars, or as acceptable. The first two states
 * make the confirm button unclickable and grey it. The last clears the hint and re-enables the
 * button in the highlight colour.
 */
package app.device.callback;

import android.text.Editable;
import android.text.TextWatcher;

import app.api.callbacks.ValueComparator;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.device.EquipmentNameSetting;

public class EquipmentNameTextWatcher implements TextWatcher {
    public final EquipmentNameSetting setting;

    public EquipmentNameTextWatcher(EquipmentNameSetting equipmentNameSetting) {
        this.setting = equipmentNameSetting;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Empty input is caught first, so findInvalidChars is only called on non-empty text.
        if (charSequence.toString().length() == 0) {
            this.setting.tipText.setText(this.setting.getString(R.string.mes_device_name_invalid));
            this.setting.confirmButton.setClickable(false);
            this.setting.confirmButton.setTextColor(this.setting.getColor(R.color.color_BEBEBE));
        } else if (ValueComparator.findInvalidChars(this.setting.nameEdit.getText().toString()).length() > 0) {
            String display = this.setting.getString(R.string.mes_device_name_exclude, ValueComparator.findInvalidChars(this.setting.nameEdit.getText().toString()));
            this.setting.tipText.setText(display);
            this.setting.confirmButton.setClickable(false);
            this.setting.confirmButton.setTextColor(this.setting.getColor(R.color.color_BEBEBE));
        } else {
            this.setting.tipText.setText("");
            this.setting.confirmButton.setClickable(true);
            this.setting.confirmButton.setTextColor(this.setting.getColor(R.color.color_1B81F3));
        }
        // The counter text is the character count followed by the detail_length_limit string. For
        // example, with 5 characters typed it reads 5 followed by that string. The counter is
        // updated in every branch, including empty input, where it starts with 0.
        String length = charSequence.toString().length() + this.setting.getString(R.string.detail_length_limit);
        this.setting.length.setText(length);
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }
}
