/*
 * Runs the third account-deletion step: it shows the masked phone number, requests an SMS code and
 * lets the user submit a six-digit code. Results come back as LiveData. smsViewModel publishes SMS
 * request outcomes and a selected position, deleteViewModel publishes deletion readiness and
 * completion, and both publish error maps. A completed deletion goes to step 4. An execution error
 * updates the stored delete record and goes to step 5. timerHandler carries the timer messages;
 * onPause drops them all and onResume posts a new one.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.apputilsmodel.GetSMSCodeReqModel;
import com.zennolor.healthyhousingsystem.repository.model.apputilsmodel.SendSMSCodeReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.util.CommonUtil;
import app.data.model.DeleteAccountRecord;
import app.ui.family.callbacks.SmsClearDialogListener;
import app.ui.family.callbacks.SmsDialogListener;
import app.ui.family.callbacks.UnregisterSmsHandler;
import app.cache.ClickThrottle;
import app.home.viewmodel.AccountViewModel;
import app.home.viewmodel2.GetSmsCodeCallback;
import app.home.viewmodel2.HomeViewModel;
import app.home.viewmodel2.SmsSendCallback;

import java.util.Map;

public class UnregisterActivity_3_SMS extends BaseActivity {

    /**
     * Passed to setRecordStatus both after deletion completes and after execution fails, the same
     * status slot that step 4 writes its retry count into.
     */
    public static final int initialStatus = 0;
    //set timer status
    public final Handler timerHandler = new Handler(new UnregisterSmsHandler(this));
    //enable or disable send request
    public boolean sendEnabled = true;
    //接收数据
    public HomeViewModel smsViewModel;
    public AccountViewModel deleteViewModel;
    public String phoneNumber;

    public TextView tv_unregister_phone;
    public EditText et_unregister_code;
    public TextView tv_unregister_next;
    public TextView tv_unregister_get_code;

    @Override
    public int getLayoutId() {
        return 2131492919;
    }

    @Override
    public void initViewModel() {
        // Both view models are scoped to this activity, and the observers below follow this
        // activity's lifecycle.
        smsViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        deleteViewModel = new ViewModelProvider(this).get(AccountViewModel.class);

        //get SMS Code Event Listener
        smsViewModel.homeListLiveData.observe(this, new Observer<Map<String, ?>>() {
            @Override
            public void onChanged(Map<String, ?> response) {
                // The map key tells which request finished. "getSmsCode" disables sending and
                // posts message 0 to the timer, and "sendSmsCode" adds nothing here. Any non-null
                // map dismisses the loading dialog that the click handlers showed.
                if (null != response) {
                    if (response.containsKey("getSmsCode")) {
                        sendEnabled = false;
                        timerHandler.sendEmptyMessage(0);
                    } else if (response.containsKey("sendSmsCode")) {
                    }
                    AlertDialogUtil.getInstance().dismissLoadingDialog();
                }
            }
        });

        smsViewModel.selectedPosition.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer selectedPosition) {
                if (null != selectedPosition) {
                    // Position 0 shows the tip dialog. Position 1 swaps the loading dialog for a
                    // two-button dialog whose confirm goes to SmsDialogListener. Any other value
                    // is ignored.
                    if (selectedPosition == 0) {
                        showTipDialog(UnregisterActivity_3_SMS.this);
                    } else if (selectedPosition == 1) {
                        AlertDialogUtil.getInstance().dismissLoadingDialog();
                        AlertDialogUtil.getInstance().showTwoButtonDialog(UnregisterActivity_3_SMS.this, getString(2131755775), getString(2131755770), getString(2131755156), true);
                        // confirmCallback is a static field assigned right after the dialog is
                        // shown, so it replaces any confirm callback set earlier.
                        AlertDialogUtil.confirmCallback = new SmsDialogListener(UnregisterActivity_3_SMS.this);
                    }
                }
            }
        });
        deleteViewModel.readyDelete.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean readyDelete) {
                // Only a true value starts the real deletion; false or null does nothing.
                if (null != readyDelete && readyDelete) {
                    deleteViewModel.deleteAccount();
                }
            }
        });
        deleteViewModel.deleteDone.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean deleteDone) {
                // A completed deletion marks the user flagged and inactive and resets the status
                // to initialStatus. It then opens step 4, whose start method returns early if step
                // 4 is already current.
                if (null != deleteDone && deleteDone) {
                    deleteViewModel.markFlagged(Repository.getInstance().userInfo.userId);
                    deleteViewModel.markInactive(Repository.getInstance().userInfo.userId);
                    deleteViewModel.setRecordStatus(Repository.getInstance().userInfo.userId,initialStatus);
                    UnregisterActivity_4_Check.start(UnregisterActivity_3_SMS.this);
                }
            }
        });
    }

    @Override
    public void observeErrors() {
        // Errors are keyed by operation. For "readyPscAccountDelete", code "4127" shows the tip
        // dialog, while every other code dismisses the loading dialog and shows a toast. Code
        // "4117" also clears the current home id first.
        deleteViewModel.errors.observe(this, errors -> {
            if (errors != null) {
                if (errors.containsKey("readyPscAccountDelete")) {
                    if (errors.get("readyPscAccountDelete").equals("4127")) {
                        showTipDialog(UnregisterActivity_3_SMS.this);
                    } else {
                        if (errors.get("readyPscAccountDelete").equals("4117")) {
                            Repository.getInstance().userInfo.currentHomeId = "";
                            // Clears the home id both in memory and in DataManager storage, using
                            // accountInfo.userId for the stored copy.
                            DataManager.instance.setCurrentHomeId(Repository.getInstance().accountInfo.userId, "");
                        }
                        AlertDialogUtil.getInstance().dismissLoadingDialog();
                        // All map values are passed as one string, so a map holding only "4117"
                        // yields "[4117]".
                        CommonUtil.handleErrorCodeToast(errors.values().toString(), UnregisterActivity_3_SMS.this, "");
                    }
                } else if (errors.containsKey("executPscAccountDelete")) {// executPscAccountDelete 注销失败,进入错误页面
                    // An execution failure resets the record the same way as success, then sets
                    // deleteRetryFlag to 1 and saves it before opening step 5.
                    deleteViewModel.markFlagged(Repository.getInstance().userInfo.userId);
                    deleteViewModel.markInactive(Repository.getInstance().userInfo.userId);
                    deleteViewModel.setRecordStatus(Repository.getInstance().userInfo.userId,initialStatus);
                    // The record is looked up by accountInfo.userId, while the mark calls above
                    // use userInfo.userId.
                    DeleteAccountRecord deleteAccountRecord = DataManager.instance.getOrCreateDeleteRecord(Repository.getInstance().accountInfo.userId);
                    deleteAccountRecord.deleteRetryFlag = 1;
                    DataManager.instance.getRecordQueryDao().updateRecord(deleteAccountRecord);
                    UnregisterActivity_5_Error.start(UnregisterActivity_3_SMS.this);
                }
            }
        });
        smsViewModel.errorLiveData.observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(Map<String, String> errors) {
                if (null != errors) {
                    // Only the "getSmsCodeControls" and "sendSmsCode" keys are handled. A
                    // "sendSmsCode" value containing "502" goes through handleErrorCodeWithDefault
                    // with both flags true; everything else gets the plain toast.
                    if (errors.containsKey("getSmsCodeControls") || errors.containsKey("sendSmsCode")) {
                        AlertDialogUtil.getInstance().dismissLoadingDialog();
                        if (errors.containsKey("sendSmsCode") && errors.get("sendSmsCode").contains("502")) {
                            CommonUtil.handleErrorCodeWithDefault(errors.values().toString(), UnregisterActivity_3_SMS.this, "", true, true);
                        } else {
                            CommonUtil.handleErrorCodeToast(errors.values().toString(), UnregisterActivity_3_SMS.this, "");
                        }

                    }
                }
            }
        });
    }

    @Override
    public void initView() {

        // Registers this instance under its class name in the shared activity map, as steps 4 and
        // 5 also do.
        MyApplication.activityMap.put("UnregisterActivity_3_SMS", this);

        TitleBarView titleBarView = findViewById(R.id.title_bar_view);
        //back方法
        titleBarView.setBackDefault(this);

        // The phone number comes from the session stored for accountInfo.userId.
        phoneNumber = DataManager.instance.getSessionByUserId(Repository.getInstance().accountInfo.userId).phoneNum;
        //中间四位用*隐藏
        String phoneStar = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11);
        tv_unregister_phone.setText(phoneStar);

        // The hint is cleared while the field has focus and comes back only when focus leaves an
        // empty field.
        et_unregister_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_unregister_code.setHint("");
                } else {
                    if (et_unregister_code.getText().toString().length() == 0) {
                        et_unregister_code.setHint(2131755370);
                    }
                }
            }
        });

        //check SMS code length
        et_unregister_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly six characters make "next" clickable and switch its background. Any
                // other length disables it, so typing a seventh character or deleting one disables
                // it again.
                if (s.length() == 6) {
                    tv_unregister_next.setClickable(true);
                    tv_unregister_next.setBackgroundResource(2131230848);
                } else {
                    tv_unregister_next.setClickable(false);
                    tv_unregister_next.setBackgroundResource(2131230849);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();

        //clear timer when stop app
        timerHandler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Posts message 1 on every resume, including the first one.
        timerHandler.sendEmptyMessage(1);
    }

    public void tv_unregister_get_code_OnClick() {

        // When ClickThrottle refuses the click, nothing is shown or sent.
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        AlertDialogUtil.getInstance().showLoadingAnimation(UnregisterActivity_3_SMS.this);

        //request sms code
        GetSMSCodeReqModel model = new GetSMSCodeReqModel(phoneNumber);
        // smsViewModel is handed to the callback. The loading dialog shown above is dismissed by
        // that view model's observers in initViewModel and observeErrors.
        Repository.getInstance().appUtilsApi.requestSmsCode(model, new GetSmsCodeCallback(smsViewModel));
    }

    public void tv_unregister_next_OnClick() {
        if(!ClickThrottle.isClickAllowed()) {
            return;
        }

        // Repeats the length rule because the text watcher only changes clickability; fewer than
        // six characters are rejected here, and more than six would pass.
        if(et_unregister_code.getText().toString().length() < 6) {
            return;
        }
        AlertDialogUtil.getInstance().showLoadingAnimation(UnregisterActivity_3_SMS.this);

        //send sms code request
        SendSMSCodeReqModel model = new SendSMSCodeReqModel(phoneNumber, et_unregister_code.getText().toString());
        Repository.getInstance().appUtilsApi.checkSmsCode(model, new SmsSendCallback(smsViewModel));
    }

    /**
     * Static and takes the activity so the observers can call it. It dismisses the loading dialog,
     * shows the message dialog, then replaces the static dialogCallback with
     * SmsClearDialogListener.
     */
    public static void showTipDialog(UnregisterActivity_3_SMS originActivity) {
        AlertDialogUtil.getInstance().dismissLoadingDialog();
        AlertDialogUtil.getInstance().showMessageDialog(originActivity, originActivity.getString(2131755272), originActivity.getString(2131755726), true, true);
        AlertDialogUtil.dialogCallback = new SmsClearDialogListener(originActivity);
    }
}
