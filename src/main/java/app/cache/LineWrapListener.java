/*
 * Inserts explicit line breaks into a TextView's text so that each line fits the view's content
 * width, breaking between any two characters rather than at words. It runs once, on the first
 * global layout after it is registered, when the width is known, and then unregisters itself.
 * Lines that already fit are kept unchanged, as is every line when the width is zero or less.
 */
package app.cache;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class LineWrapListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public TextView textView;

    public LineWrapListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onGlobalLayout() {

        // The listener is removed first so that the relayout triggered by setText below does not
        // run the wrapping again.
        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        String oldText = textView.getText().toString();
        Paint textPaint = textView.getPaint();
        float textViewContentWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();

        String newText = "";

        String[] oldTextArr = oldText.replaceAll("\r", "").split("\n");
        StringBuilder stringBuilder = new StringBuilder();
        for (String line : oldTextArr) {
            if (textPaint.measureText(line) <= textViewContentWidth || textViewContentWidth <= 0) {
                stringBuilder.append(line);
            } else {
                float width = 0;
                // Character widths are summed until the total reaches the content width. At that
                // point a newline is appended and i is decremented, so the same character starts
                // the next line. Example: width 100 and characters 30 wide; three fit (90), the
                // fourth reaches 120 and moves down.
                for (int i = 0; i != line.length(); ++i) {
                    char charAt = line.charAt(i);
                    float charWidth = textPaint.measureText(String.valueOf(charAt));
                    // 单个字符已超出可用宽度时不改动文本
                    if (textViewContentWidth <= charWidth) {
                        String lineStr = textView.getText().toString();
                        return;
                    }
                    width += charWidth;
                    if (width < textViewContentWidth) {
                        stringBuilder.append(charAt);
                    } else {
                        stringBuilder.append("\n");
                        --i;
                        width = 0;
                    }
                }
            }
            stringBuilder.append("\n");
        }
        //去除多余换行
        if (!oldText.endsWith("\n")) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        newText = stringBuilder.toString();
        if (!TextUtils.isEmpty(newText)) {
            textView.setText(newText);
        }
    }
}
