/*
 * Validates a family label as it is typed and shows the result in the owning
 * SetFamilyLabelActivity's views. On each change it updates the character count and then picks one
 * of three states. Empty text shows a not-empty error. Text in which
 * ValueComparator.findInvalidChars reports characters shows those characters plus a suffix. Any
 * other text clears the error. Both error states gray out and disable the save control; the valid
 * state turns it blue and makes it clickable.
 */
package app.ui.family.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import app.api.callbacks.ValueComparator;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.my.SetFamilyLabelActivity;

public class FamilyLabelWatcher implements TextWatcher {
    public final SetFamilyLabelActivity activity;

    public FamilyLabelWatcher(SetFamilyLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The count comes from the new text s, so "abc" shows 3 followed by the n_char string.
        String str = s.length() + activity.getString(R.string.n_char);
        activity.countText.setText(str);//显示输入字符数

        if (s.toString().equals("")) {
            activity.errorText.setText(activity.getString(R.string.s_error_not_null));
            activity.save.setTextColor(activity.context.getColor(R.color.colorGray));
            activity.save.setClickable(false);
        } else if (ValueComparator.findInvalidChars(activity.label.getText().toString()).length() > 0) {
            String text = ValueComparator.findInvalidChars(activity.label.getText().toString()) + activity.getString(R.string.s_include);
            activity.errorText.setText(text);
            activity.save.setTextColor(activity.context.getColor(R.color.colorGray));
            activity.save.setClickable(false);
        } else {
            activity.errorText.setText(null);
            activity.save.setTextColor(activity.context.getColor(R.color.colorBlue));
            activity.save.setClickable(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
