package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Stand-in for Android-PickerView (com.bigkoo.pickerview; not served by any registry): base of the picker views. Shows the builder's custom layout
 * (setLayoutRes, handed to the CustomListener to wire its buttons) with the wheels, in a Dialog. The wheels are
 * android.widget.NumberPicker; they go into the layout's view with id "optionspicker" / "timepicker" when it has
 * one, else below the custom layout.
 */
public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected final LinearLayout wheelContainer;
    protected View clickView;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions options, String containerIdName) {
        mPickerOptions = options;
        context = options.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        wheelContainer = new LinearLayout(context);
        wheelContainer.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup wheelParent = root;
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            int id = context.getResources().getIdentifier(containerIdName, "id", context.getPackageName());
            View container = id == 0 ? null : custom.findViewById(id);
            if (container instanceof ViewGroup) {
                wheelParent = (ViewGroup) container;
            }
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        }
        wheelParent.addView(wheelContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // A Dialog is always used here, whatever isDialog says; without isDialog the library adds
        // the picker to the activity's decor view instead.
        dialog = new Dialog(context);
        dialog.setContentView(root);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        if (options.outSideColor != 0 && dialog.getWindow() != null) {
            // Only the alpha of outSideColor is used, as the dim amount; the library paints the
            // whole colour behind the picker.
            dialog.getWindow().setDimAmount(android.graphics.Color.alpha(options.outSideColor) / 255f);
        }
    }

    protected NumberPicker addWheel(boolean cyclic) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(cyclic);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheelContainer.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Puts items (text + label) on the wheel; an empty list hides it. Keeps the index in range. */
    protected static void setWheelItems(NumberPicker wheel, List<?> items, String label) {
        int size = items == null ? 0 : items.size();
        int keep = wheel.getValue();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, size - 1));
        String[] texts = new String[Math.max(1, size)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            // The label is added to every item here; with isCenterLabel the library draws it once,
            // beside the centre item.
            texts[i] = String.valueOf(items.get(i)) + (label == null ? "" : label);
        }
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(Math.max(0, keep), Math.max(0, size - 1)));
        wheel.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
    }

    /** Puts the numbers min..max (text + label) on the wheel. */
    protected static void setWheelRange(NumberPicker wheel, int min, int max, String label) {
        int keep = wheel.getValue();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        String[] texts = new String[max - min + 1];
        for (int i = min; i <= max; i++) {
            texts[i - min] = (i < 10 ? "0" + i : String.valueOf(i)) + (label == null ? "" : label);
        }
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(Math.max(min, keep), max));
    }

    public void show() {
        dialog.show();
    }

    /** Shows the picker; v is handed back to the select listener. */
    public void show(View v) {
        clickView = v;
        show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public Dialog getDialog() {
        return dialog;
    }
}
