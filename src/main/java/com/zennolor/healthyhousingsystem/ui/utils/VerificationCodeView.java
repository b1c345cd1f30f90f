/*
 * Builds codeLength single-digit EditText children in the constructor, and each child's index is
 * its digit position, which the focus moves and getCode rely on. A text watcher on each box moves
 * focus forward and checks the code once the box is filled. A key listener moves focus back when
 * delete is pressed in an empty box. checkComplete hands the joined code to the listener once
 * every box holds a character. With no listener set, the code can only be read through getCode.
 */
package com.zennolor.healthyhousingsystem.ui.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-digit boxes for an SMS code. Typing a digit moves to the next box, backspace in an
 * empty box moves back, and once every box holds a digit the listener gets the whole code.
 */
public class VerificationCodeView extends LinearLayout {

    /**
     * Reports the code when the last box is filled.
     */
    public interface InputListener {
        void onComplete(String code);
    }

    /** Number of boxes, one per digit of the SMS code. */
    public int codeLength = 6;
    /** Whether the focused box shows a cursor. */
    public boolean cursorVisible = false;
    /**
     * This is null until setOnCodeFinishListener runs, and checkComplete skips the call while it
     * is null.
     */
    public InputListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Field initialisers have already run here, so the loop uses codeLength 6 and
        // cursorVisible false. Changing either field after construction does not rebuild the
        // boxes.
        for (int i = 0; i < codeLength; i++) {
            // The index is captured per box so that each listener knows its position. It also
            // equals the child index, because the boxes are the only children and are added in
            // order.
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // LengthFilter(1) limits each box to one character, which the length checks in
            // afterTextChanged and checkComplete depend on.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setCursorVisible(cursorVisible);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only a box reaching one character acts here, and clearing a box does
                    // nothing. For example, with 6 boxes a digit in box 2 moves focus to box 3 and
                    // checks the code, while a digit in box 5 keeps focus where it is and checks.
                    if (s.length() == 1) {
                        if (index < codeLength - 1) {
                            getChildAt(index + 1).requestFocus();
                        }
                        // The check runs for every filled box, not just the last one, so the
                        // listener also fires when an earlier box is the last to be filled. It
                        // fires again each time a digit is retyped while all boxes are full.
                        checkComplete();
                    }
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // This acts only on the press of a delete key in an empty box after the first:
                    // it clears the previous box, focuses it, and returns true to consume the key.
                    // Delete in a box that holds a digit returns false, so the EditText removes
                    // that digit itself.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && ((EditText) v).getText().length() == 0 && index > 0) {
                        EditText previous = (EditText) getChildAt(index - 1);
                        previous.setText("");
                        previous.requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            // Zero width with a weight of 1 shares the row's width equally among the boxes.
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /**
     * This replaces any earlier listener, and passing null stops the notifications.
     */
    public void setOnCodeFinishListener(InputListener listener) {
        this.listener = listener;
    }

    /**
     * The code typed so far, box by box.
     */
    public String getCode() {
        // An empty box adds nothing, so the result can be shorter than codeLength and does not
        // show which box is empty. For example, boxes holding 1, nothing and 3 give "13".
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            code.append(((EditText) getChildAt(i)).getText());
        }
        return code.toString();
    }

    private void checkComplete() {
        String code = getCode();
        // A length equal to codeLength means every box holds exactly one character, since no box
        // can hold more than one.
        if (code.length() == codeLength && listener != null) {
            listener.onComplete(code);
        }
    }
}
