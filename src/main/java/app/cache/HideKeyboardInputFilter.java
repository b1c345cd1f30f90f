/*
 * Input filter that swallows a typed carriage return or line feed and hides the soft keyboard for
 * the bound EditText. Any other input passes through unchanged.
 */
package app.cache;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class HideKeyboardInputFilter implements InputFilter {
    public final EditText editText;

    public HideKeyboardInputFilter(EditText editText) {
        this.editText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int i, int i2, Spanned spanned, int i3, int i4) {
        // contentEquals compares the whole inserted text, so only a lone carriage return or
        // newline matches. A paste that merely contains one still passes.
        if (!"\r".contentEquals(source) && !"\n".contentEquals(source)) {
            return null;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) this.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        inputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 2);
        // Returning an empty string drops the newline, while returning null keeps the input as
        // typed.
        return "";
    }
}
