/*
 * An AppCompatEditText whose String hints are drawn in the disable_text colour by wrapping them in
 * a foreground colour span.
 */
package com.zennolor.healthyhousingsystem.ui.weight;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.zennolor.healthyhousingsystem.R;

public class HintColorEditText extends AppCompatEditText {
    public HintColorEditText(Context context) {
        super(context);
    }

    public HintColorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HintColorEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setHint(String text) {
        SpannableString sp = new SpannableString(text);
        // A null theme resolves the colour resource without any theme attributes.
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.disable_text, null));
        sp.setSpan(span, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A SpannableString is not a String, so this call goes to the inherited
        // setHint(CharSequence) instead of recursing into this overload.
        setHint(new SpannableString(sp));
    }
}
