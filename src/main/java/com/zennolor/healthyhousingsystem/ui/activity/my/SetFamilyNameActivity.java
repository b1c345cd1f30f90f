/*
 * Lets the user edit a family name and save it through the family repository, or leave after
 * confirming in a dialog. initView reads the starting name from the "family_name" intent extra and
 * registers the activity in MyApplication.activities. initViewModel wires the title-bar back
 * button and the save button, then prefills the field from familyName, so it depends on initView
 * having set that value first. Saving and leaving both pass ClickThrottle, and whether the exit
 * dialog is open is stored in isShowingExitDialog and carried across recreation in the
 * saved-instance bundle.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.data2.FamilyRepo;
import app.home.viewmodel.FamilyViewModel;
import app.ui.family.callbacks.FamilyNameWatcher;
import app.cache.ClickThrottle;
import androidx.lifecycle.ViewModelProvider;

public class SetFamilyNameActivity extends BaseActivity {

    public TitleBarView titlebar;
    public EditText name;
    public Button save;
    public TextView countText;
    public TextView errorText;

    public String familyName;
    public Context context;
    public FamilyViewModel viewModel;
    /**
     * True from when the exit dialog is shown until either button answers it; saved under the key
     * "isShowExitDialog".
     */
    public boolean isShowingExitDialog = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_familyname;
    }

    @Override
    public void initView() {

        this.context = this;
        // Stored under a fixed key in the shared activity map, so it is not removed here when the
        // activity finishes.
        MyApplication.activities.put("SetFamilyNameActivity", this);

        familyName = getIntent().getStringExtra("family_name");

        viewModel = new ViewModelProvider(this).get(FamilyViewModel.class);

    }

    @Override
    public void initViewModel() {

        titlebar.setBackListener(v -> showExitDialog());

        // Saves whatever text is in the field when clicked and finishes at once, without waiting
        // for the repository; the cast fails with ClassCastException if familyRepository is not a
        // FamilyRepo.
        save.setOnClickListener(v -> {
            if (ClickThrottle.isClickAllowed()) {
                familyName = name.getText().toString();
                ((FamilyRepo) Repository.getInstance().familyRepository).saveFamilyHome(familyName);
                finish();
            }
        });

        // A prefilled name such as "Home" puts the cursor after it and sets the counter to "4"
        // followed by the familyname_length string; with no name, save is greyed and made
        // unclickable.
        if (familyName != null && !familyName.isEmpty()) {
            name.setText(familyName);
            name.setSelection(familyName.length());
            String _familyname_length = familyName.length() + getString(R.string.familyname_length);
            countText.setText(_familyname_length);
        } else {
            save.setTextColor(context.getColor(R.color.inable_color));
            save.setClickable(false);
        }

        // Added after setText above, so prefilling the field does not trigger this watcher.
        name.addTextChangedListener(new FamilyNameWatcher(this));
    }

    /** 保存せずに戻る */
    private void showExitDialog() {
        // The flag is set before the dialog opens, so a rotation while it is open restores it as
        // open.
        if (ClickThrottle.isClickAllowed()) {
            isShowingExitDialog = true;
            AlertDialogUtil.getInstance().showSimpleDialog(this,
                    getString(R.string.common_alert_backcheck));
            // The callback lives in a static field and replaces any earlier one, so it is assigned
            // for each dialog shown.
            AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
                @Override
                public void onPositive(AlertDialog dialog) {
                    isShowingExitDialog = false;
                    dialog.dismiss();
                    // Confirming also finishes the activity registered as "FamilyManageActivity",
                    // then this one.
                    MyApplication.finishActivity("FamilyManageActivity");
                    finish();
                }

                @Override
                public void onNegative() {
                    isShowingExitDialog = false;
                }
            };
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen directly; it only opens the exit
        // dialog.
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the stored flag reopens the dialog, though only if ClickThrottle allows
        // a click at that moment.
        if (savedInstanceState != null)
            isShowingExitDialog = savedInstanceState.getBoolean("isShowExitDialog");
        if (isShowingExitDialog)
            showExitDialog();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores only the dialog flag; the edited text is not saved by this method.
        outState.putBoolean("isShowExitDialog", isShowingExitDialog);
        super.onSaveInstanceState(outState);
    }
}
