package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Stand-in for Android-PickerView (com.bigkoo.pickerview; not served by any registry): up to three wheels of options; the second and third lists
 * are linked to the choice on the wheel before. returnData() tells the OnOptionsSelectListener the chosen indices.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions, "optionspicker");
        wheel1 = addWheel(pickerOptions.cyclic1);
        wheel2 = addWheel(pickerOptions.cyclic2);
        wheel3 = addWheel(pickerOptions.cyclic3);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshLinked();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshLinked();
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        setWheelItems(wheel1, items1, mPickerOptions.label1);
        setSelectOptions(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        wheel1.setValue(option1);
        refreshLinked();
        wheel2.setValue(option2);
        refreshLinked();
        wheel3.setValue(option3);
    }

    private void refreshLinked() {
        int o1 = wheel1.getValue();
        setWheelItems(wheel2, items2 != null && o1 < items2.size() ? items2.get(o1) : null, mPickerOptions.label2);
        int o2 = wheel2.getValue();
        List<List<T>> third = items3 != null && o1 < items3.size() ? items3.get(o1) : null;
        setWheelItems(wheel3, third != null && o2 < third.size() ? third.get(o2) : null, mPickerOptions.label3);
    }

    /** Tells the OnOptionsSelectListener the indices on the wheels. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(),
                    wheel3.getValue(), clickView);
        }
    }
}
