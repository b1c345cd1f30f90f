/*
 * Input filter that drops a lone carriage return or newline typed into a field. Returning null
 * lets all other input through unchanged.
 */
package app.cache;

import android.text.InputFilter;
import android.text.Spanned;

public class NewlineInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int i, int i2, Spanned spanned, int i3, int i4) {
        if ("\r".contentEquals(source) || "\n".contentEquals(source)) {
            return "";
        }
        return null;
    }
}
