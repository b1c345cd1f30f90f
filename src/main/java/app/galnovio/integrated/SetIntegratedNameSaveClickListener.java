/*
 * Saves the typed name. A non-empty name is returned to the caller under key_result and the screen
 * closes; an empty field only shows a toast and keeps the screen open.
 */
package app.galnovio.integrated;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.SetIntegratedNameActivity;

import app.cache.ToastUtil2;

public final class SetIntegratedNameSaveClickListener implements View.OnClickListener {
    public final SetIntegratedNameActivity activity;

    @Override
    public final void onClick(View view) {
        // initialName is overwritten before the check, so even an empty entry replaces the earlier
        // value.
        this.activity.initialName = this.activity.name.getText().toString();
        // TextUtils.isEmpty is true only for null or zero length, so a name made only of spaces is
        // accepted.
        if (!TextUtils.isEmpty(this.activity.name.getText())) {
            Intent intent = new Intent();
            intent.putExtras(this.activity.packToBundle(2, "key_result", new Object[]{this.activity.initialName}));
            // The static requestCode is passed as the result code, so the caller sees that value
            // as resultCode.
            this.activity.setResult(SetIntegratedNameActivity.requestCode, intent);
            this.activity.finish();
            // The return skips the toast that follows.
            return;
        }
        ToastUtil2.showToast(this.activity, this.activity.getString(R.string.lighting_control_please_input_name_valid));
    }

    public SetIntegratedNameSaveClickListener(SetIntegratedNameActivity setIntegratedNameActivity) {
        this.activity = setIntegratedNameActivity;
    }
}
