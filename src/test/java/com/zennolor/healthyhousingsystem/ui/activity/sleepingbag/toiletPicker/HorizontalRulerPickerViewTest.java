/*
 * Tests HorizontalRulerPickerView as a bare view under a plain Application, with no app test
 * runner. Each test gives it an exact 1080 by 400 measure and layout before setting a value. The
 * first test shows that a value above maxValue is ignored. The second shows that a later measure
 * and layout pass keeps the chosen value.
 */
package com.zennolor.healthyhousingsystem.ui.activity.sleepingbag.toiletPicker;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HorizontalRulerPickerViewTest {

    @Test
    public void valueSetAfterLayoutIsReadBackAndOutOfRangeIsIgnored() {
        HorizontalRulerPickerView picker = new HorizontalRulerPickerView(RuntimeEnvironment.getApplication());
        picker.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 1080, 400);
        picker.setValue(42);
        assertEquals(42, picker.getValue());
        // With 42 set, asking for maxValue + 1 must leave the value at 42, not clamp it to the
        // maximum.
        picker.setValue(picker.maxValue + 1);
        assertEquals(42, picker.getValue());
    }

    @Test
    public void chosenValueStaysWhenTheRulerIsLaidOutAgain() {
        HorizontalRulerPickerView picker = new HorizontalRulerPickerView(RuntimeEnvironment.getApplication());
        int width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        picker.measure(width, height);
        picker.layout(0, 0, 1080, 400);
        picker.setValue(42);
        // requestLayout followed by a second measure and layout with the same specs must not reset
        // or shift the value set earlier.
        picker.requestLayout();
        picker.measure(width, height);
        picker.layout(0, 0, 1080, 400);
        assertEquals(42, picker.getValue());
    }
}
