/*
 * Masks displayed text with asterisks. The transformation wraps the source so its length follows
 * the source while every character reads as '*'.
 */
package app.cache;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class MaskTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedText(source);
    }

    public static class MaskedText implements CharSequence {

        /**
         * The source is kept so that length and subSequence read from the source text.
         */
        public CharSequence text;

        public MaskedText(CharSequence source) {
            text = source;
        }

        @Override
        public int length() {
            return text.length();
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return text.subSequence(start, end);
        }
    }
}
