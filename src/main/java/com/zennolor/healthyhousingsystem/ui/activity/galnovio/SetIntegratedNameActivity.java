/*
 * Lets the user enter a name, starting from the "key_data_scene_name" extra. initView stores that
 * name, and initViewModel fills the field, the count text and the listeners from it. Both back
 * paths open a confirm dialog whose open state survives recreation through exitDialogShown.
 */
package com.zennolor.healthyhousingsystem.ui.activity.galnovio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.galnovio.integrated.SetIntegratedNameSaveClickListener;
import app.galnovio.integrated.SetIntegratedNameBackClickListener;
import app.galnovio.integrated.SceneNameTextWatcher;
import app.cache.ClickThrottle;

import java.util.UUID;

public class SetIntegratedNameActivity extends GalnoVioBaseActivity {

	public TitleBarView titlebar;
	public EditText name;
	public Button saveSceneName;
	public TextView countText;
	public TextView errorText;

	public String initialName;
	public static final int requestCode = UUID.randomUUID().hashCode();
	// 当dialog弹出时，发生屏幕旋转, exitDialogShown == true
	public boolean exitDialogShown;
	/**
	 * Holds this activity itself.
	 */
	public Context context;

	@Override
	public int getLayoutId() {
		return R.layout.activity_set_integrated_name;
	}

	@Override
	public void initViewModel() {
		titlebar.setBackListener(new SetIntegratedNameBackClickListener(this));
		saveSceneName.setOnClickListener(new SetIntegratedNameSaveClickListener(this));

		// Relies on initView having set initialName already; a null or empty name falls to the
		// else branch.
		if (initialName != null && !initialName.equals("")) {
			name.setText(initialName);
			name.setSelection(initialName.length());
			// 根据初始的名称，填入字符数
			String count = initialName.length() + getString(R.string.scene_name_word_count);
			// For example, "Home" gives the count 4 followed by the scene_name_word_count string.
			countText.setText(count);
		} else { // 没有初始名称，"保存"按钮不可点击
			// Recolors the button with a fixed color id and turns clicks off, so the button
			// ignores taps in this state.
			saveSceneName.setTextColor(getColor(2131099979));
			saveSceneName.setClickable(false);
		}
		name.addTextChangedListener(new SceneNameTextWatcher(this));
	}

	@Override
	public void initView() {
		context = this;
		Intent intent = getIntent();
		initialName = intent.getStringExtra("key_data_scene_name");
	}

	@Override
	public void onBackPressed() {
		showExitDialog();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores whether the exit prompt was open, so it reappears after a rotation.
		if (savedInstanceState != null) {
			exitDialogShown = savedInstanceState.getBoolean("isShowExitDialog");
		} else {
			exitDialogShown = false;
		}
		if (exitDialogShown) {
			showExitDialog();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putBoolean("isShowExitDialog", exitDialogShown);
		super.onSaveInstanceState(outState);
	}

	public final void showExitDialog() {
		// A refused click shows nothing and leaves exitDialogShown unchanged.
		if (ClickThrottle.isClickAllowed()) {
			exitDialogShown = true;
			AlertDialogUtil.getInstance().showSimpleDialog(SetIntegratedNameActivity.this, getString(R.string.is_exit_edit_page));
			// The callback is static and replaced on every show. Confirming finishes without
			// setting a result, and cancelling just clears the flag.
			AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
				@Override
				public void onPositive(AlertDialog dialog) {
					exitDialogShown = false;
					dialog.dismiss();
					finish();
				}

				@Override
				public void onNegative() {
					exitDialogShown = false;
				}
			};
		}
	}
}
