/*
 * Validates a family name as it is typed and shows the result in the owning
 * SetFamilyNameActivity's views. After updating the character count it picks one of three states.
 * Empty text shows the username-not-empty error. Characters reported by
 * ValueComparator.findInvalidChars are shown with a suffix. Anything else clears the error. Only
 * the valid state colors the save control blue and makes it clickable; both error states gray it
 * out and disable it.
 */
package app.ui.family.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import app.api.callbacks.ValueComparator;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.my.SetFamilyNameActivity;

public class FamilyNameWatcher implements TextWatcher {
    public final SetFamilyNameActivity activity;

    public FamilyNameWatcher(SetFamilyNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence c, int start, int before, int count) {
        // The count uses the new text c, so typing "ab" shows 2 followed by the n_char string.
        String str = c.length() + activity.getString(R.string.n_char);
        activity.countText.setText(str);//显示输入字符数

        if (c.toString().equals("")) {
            activity.errorText.setText(activity.getString(R.string.username_not_empty));
            activity.save.setTextColor(activity.context.getColor(R.color.colorGray));
            activity.save.setClickable(false);
        } else if (ValueComparator.findInvalidChars(activity.name.getText().toString()).length() > 0) {
            String str1 = ValueComparator.findInvalidChars(activity.name.getText().toString()) + activity.getString(R.string.s_include);
            activity.errorText.setText(str1);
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
