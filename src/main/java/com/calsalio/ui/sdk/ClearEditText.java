/*
 * EditText with a clear icon taken from its right (or end) compound drawable, and an optional
 * leftText label painted before the input. The icon is shown only while the field is focused and
 * non-empty. The constructor reads the label attributes, captures and hides the icon, then
 * registers the view as its own focus listener and text watcher. Because those two registration
 * methods are overridden, outside listeners passed to them are kept in single fields and called
 * from the view's own callbacks, after the icon update.
 */
package com.calsalio.ui.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class ClearEditText extends AppCompatEditText implements
        TextWatcher, View.OnFocusChangeListener {
    public View.OnFocusChangeListener externalFocusListener;
    public TextWatcher externalTextWatcher;

    public String leftText;
    public float leftTextSize;
    public int leftTextColor;
    public float leftTextMargin = 10; 

    public Drawable clearIcon;
    public boolean focused;

    public Paint textPaint;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    
    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // Only the view itself reaches the real listener list; any other watcher replaces the
        // previous external one, so at most one is kept.
        if (watcher instanceof ClearEditText) super.addTextChangedListener(watcher);
        else externalTextWatcher = watcher;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (externalTextWatcher != null) externalTextWatcher.afterTextChanged(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (externalTextWatcher != null)
            externalTextWatcher.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(leftText)) {
            // Adding getScrollX keeps the label at the same visible spot when long text scrolls
            // the content horizontally.
            canvas.drawText(leftText, getScrollX() + leftTextMargin, getBaseline(), textPaint);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focused = hasFocus;
        setClearIconVisible(hasFocus && !TextUtils.isEmpty(getText()));
        if (null != externalFocusListener) externalFocusListener.onFocusChange(v, hasFocus);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Uses the focused flag kept by onFocusChange, so text set while unfocused leaves the icon
        // hidden.
        setClearIconVisible(focused && text.length() > 0);
        if (externalTextWatcher != null) externalTextWatcher.onTextChanged(text, start, before, count);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Matches MotionEvent.ACTION_UP.
        final int ACTION_UP = 1;
        if (event.getAction() == ACTION_UP) {
            // Identity check: clearing only applies while the icon is actually shown in the right
            // slot.
            if (clearIcon != null && getCompoundDrawables()[2] == clearIcon) {
                // The hit zone runs from this x to the view's right edge; e.g. width 300, total
                // right padding 60 and drawable padding 10 give x between 230 and 300.
                int clearIconStartX = getWidth() - getTotalPaddingRight() - getCompoundDrawablePadding();
                boolean touchedInside = event.getX() > clearIconStartX
                        && event.getX() < getWidth();
                if (touchedInside) {
                    setText("");
                }
            }
        }
        // The touch is still passed on, so focus and cursor handling run even when the text was
        // cleared.
        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean visible) {
        if (clearIcon == null) return;
        Drawable icon = visible ? clearIcon : null;
        // setCompoundDrawables uses the bounds already on the drawable, which the constructor set;
        // the other three slots are kept as they are.
        setCompoundDrawables(
                getCompoundDrawables()[0],
                getCompoundDrawables()[1], icon,
                getCompoundDrawables()[3]);
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener l) {
        if (l instanceof ClearEditText) super.setOnFocusChangeListener(l);
        else externalFocusListener = l;
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context
                .obtainStyledAttributes(attrs, R.styleable.ClearEditTextAttr);
        leftText = ta.getString(R.styleable.ClearEditTextAttr_leftText);
        // The default is 17 sp converted to pixels and rounded, e.g. scaledDensity 2 gives 34.
        leftTextSize = ta.getDimension(R.styleable.ClearEditTextAttr_leftTextSize, (int) (17 * getResources().getDisplayMetrics().scaledDensity + 0.5f));

        leftTextColor = ta.getColor(R.styleable.ClearEditTextAttr_leftTextColor, Color.BLACK);
        // The default is 10 dp in pixels, e.g. density 3 gives 30; this replaces the field's
        // initial 10.
        leftTextMargin = ta.getDimension(R.styleable.ClearEditTextAttr_leftTextLeftMargin, (int) (10 * getResources().getDisplayMetrics().density + 0.5f));
        ta.recycle();
        focused = hasFocus();

        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null)
            clearIcon = getCompoundDrawablesRelative()[2];
        if (clearIcon != null) clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);

        textPaint = new Paint();
        textPaint.setTextSize(leftTextSize);
        textPaint.setColor(leftTextColor);

        if (!TextUtils.isEmpty(leftText)) {
            // Left padding grows by the measured label width plus the margin, e.g. label 80 px,
            // existing padding 16 and margin 30 give 126; the paint size is set above so the
            // measurement uses it.
            int paddingLeft = (int) (textPaint.measureText(leftText) + getPaddingLeft() + leftTextMargin);
            setPadding(paddingLeft, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }
}
