/*
 * Lets the user enter a sleep name. initView reads the "sleep_name" intent extra, and
 * initViewModel prefills the EditText with it or, when there is none, disables the save button.
 * Saving stores non-empty text in WeakCache under "SleepName" and finishes; empty text only shows
 * a toast. The title-bar back button and the system back button both go through showExitDialog,
 * which asks before leaving. isShowExitDialog records whether that dialog is up; it is saved in
 * the instance-state bundle and read back in onCreate, so a recreated screen shows the dialog
 * again.
 */
package com.zennolor.healthyhousingsystem.ui.activity.smartsleep;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.cache.ClickThrottle;
import app.cache.ToastUtil2;
import app.cache.WeakCache;
import app.beltarex.listener.SceneNameWatcher;

import java.lang.ref.WeakReference;

public class SetSleepNameActivity extends BaseActivity {
    public TitleBarView titlebar;
    public EditText name;
    public Button saveSceneName;
    public TextView countText;
    public TextView errorText;
    /**
     * Set to this activity in initView and used in initViewModel to look up the disabled button
     * colour.
     */
    public Context context;
    public String sleepName;
    public static final int initialIndex = 0;
    /**
     * True from the moment showExitDialog opens the dialog until either dialog button is pressed.
     */
    public boolean isShowExitDialog = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_scene_name;
    }

    @Override
    public void initView() {
        context = this;
        // Null when the extra is missing; initViewModel treats null and "" the same way.
        sleepName = getIntent().getStringExtra("sleep_name");
    }

    @Override
    public void initViewModel() {
        titlebar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetSleepNameActivity.this.showExitDialog();
            }
        });
        saveSceneName.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // sleepName takes the current text before the emptiness check, so it is
                // overwritten even when the input is empty and nothing is saved.
                sleepName =name.getText().toString();
                if (!TextUtils.isEmpty(name.getText())) {
                    // The value is wrapped in a WeakReference, so once nothing else strongly
                    // refers to the string, a reader of the "SleepName" entry may find the
                    // reference cleared.
                    WeakCache.instance.cache.put("SleepName",new WeakReference<>(sleepName));
                    finish();
                } else {
                    ToastUtil2.showToast(SetSleepNameActivity.this, getString(R.string.please_set_name));
                }
            }
        });
        // With a prefilled name, the cursor goes to its end and the counter shows its length
        // followed by the count string; for example, "abc" gives 3 followed by that text.
        if (sleepName != null && !sleepName.equals("")) {
            name.setText(sleepName);
            name.setSelection(sleepName.length());
            String strres = sleepName.length() + getString(R.string.name_character_count);
            countText.setText(strres);
        } else{
            saveSceneName.setTextColor(context.getColor(R.color.btn_blue_disenble));
            // Must come after setOnClickListener above, because setting a click listener makes the
            // view clickable again in Android.
            saveSceneName.setClickable(false);
        }
        // Registered after the prefill, so setting the initial text above happens before this
        // watcher is attached.
        name.addTextChangedListener(new SceneNameWatcher(this));

    }


    @Override
    public void onBackPressed() {
        // System back opens the same confirmation as the title bar instead of finishing at once.
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh start always begins with no dialog, and a recreation takes the flag written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            isShowExitDialog = savedInstanceState.getBoolean("isShowExitDialog");
        } else {
            isShowExitDialog = false;
        }
        // Reopens the dialog if it was showing when the previous instance was destroyed, for
        // example on rotation.
        if (isShowExitDialog) {
            showExitDialog();
        }
    }

    public final void showExitDialog() {
        // When ClickThrottle refuses the click, nothing happens and the flag stays as it was.
        if (ClickThrottle.isClickAllowed()) {
            isShowExitDialog = true;
            AlertDialogUtil.getInstance().showSimpleDialog(this, getString(R.string.exit_scene_name));
            // The callback is stored in a static field of AlertDialogUtil, so the last screen to
            // assign it receives the result. Both buttons clear the flag, and only the positive
            // one dismisses the dialog and leaves the screen.
            AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
                @Override
                public void onNegative() {
                    isShowExitDialog = false;
                }

                @Override
                public void onPositive(AlertDialog dialog) {
                    isShowExitDialog = false;
                    dialog.dismiss();
                    finish();
                }
            };
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the key that onCreate reads back on recreation.
        outState.putBoolean("isShowExitDialog", isShowExitDialog);
        super.onSaveInstanceState(outState);
    }
}
