/*
 * Second unregistration step: the user must tick an agreement image before the next button works,
 * and next asks the server whether the user holds a lock. tv_unregister_next_OnClick shows a
 * loading animation, serializes the request DTO with Gson and posts it with the session id; the
 * result passes through CheckUsrHasLockCallback and CheckUsrLockCallback to a LockCheckCallback
 * built on the view model. The activity reacts through two LiveData observers: loading true opens
 * the SMS step, and an error keyed "checkUsrHasLock" shows a dialog or a toast. initObserver uses
 * the view model created in initViewModel, so that method must run first.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqCheckUsrHasLockDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.CheckUsrHasLockReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.api.callbacks.ApiClient;
import app.api.callbacks.CheckUsrHasLockCallback;
import app.data2.AccountSession;
import app.data2.CheckUsrLockCallback;
import app.home.viewmodel.AccountViewModel;
import app.home.viewmodel.LockCheckCallback;
import app.ui.family.callbacks.ProtocolDialogListener;
import app.cache.ClickThrottle;
import app.util.CommonUtil;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class UnregisterActivity_2_Protocol extends BaseActivity {

    public ImageView iv_unregister_read;//同意ボタン
    public TextView tv_unregister_next;//次へボタン
    /**
     * Toggled by tapping the agreement image; the next button is clickable only while this is
     * true.
     */
    public boolean agreed = false;
    public AccountViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unregister_2_protocol;
    }

    @Override
    public void initViewModel() {

        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        // Raw Observer: the value is cast to Boolean, so only a non-null Boolean is expected;
        // false changes nothing here.
        viewModel.loading.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                if ((Boolean) value) {
                    AlertDialogUtil.getInstance().dismissLoadingDialog();
                    startActivity(new Intent(UnregisterActivity_2_Protocol.this,
                                              UnregisterActivity_3_SMS.class));
                }
            }
        });
    }

    @Override
    public void initObserver() {
        // Any error update dismisses the loading dialog, but only the "checkUsrHasLock" entry is
        // acted on.
        viewModel.errors.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                @SuppressWarnings("unchecked")
                Map<String, String> errors = (Map<String, String>) value;
                AlertDialogUtil.getInstance().dismissLoadingDialog();
                if (errors.containsKey("checkUsrHasLock")) {
                    // Code 4140 shows a type 4 dialog and installs ProtocolDialogListener as the
                    // shared confirm callback, replacing any earlier one.
                    if (errors.get("checkUsrHasLock").equals("4140")) {
                        AlertDialogUtil.getInstance().showDialogOfType(
                                UnregisterActivity_2_Protocol.this,
                                getString(R.string.family_member_disabled_lock_title),
                                getString(R.string.family_member_disabled_lock_message), false, true, 4);
                        AlertDialogUtil.confirmCallback = new ProtocolDialogListener(UnregisterActivity_2_Protocol.this);
                    } else {
                        // Not an else-if: after 4117 clears the current home, the code still falls
                        // through to the toast branch below.
                        if (errors.get("checkUsrHasLock").equals("4117")) {
                            throwAwayWithHome();
                        }
                        if (errors.get("checkUsrHasLock").equals("502")) {
                            // values().toString() passes the whole collection text; a map holding
                            // only checkUsrHasLock=502 gives "[502]".
                            CommonUtil.handleErrorCodeWithDefault(errors.values().toString(), UnregisterActivity_2_Protocol.this, "", true, true);
                        } else {
                            CommonUtil.handleErrorCodeToast(errors.values().toString(),
                                    UnregisterActivity_2_Protocol.this, "");
                        }
                    }
                }
            }
        });
    }

    /**
     * Clears the current home both in memory and in DataManager's per-user storage so the two stay
     * in step.
     */
    private void throwAwayWithHome() {
        Repository.getInstance().accountInfo.currentHomeId = "";
        DataManager.instance.setCurrentHomeId(Repository.getInstance().accountInfo.userId, "");
    }

    @Override
    public void initView() {
        MyApplication.activities.put("UnregisterActivity_2_Protocol", this);
        TitleBarView titleBarView = findViewById(R.id.titlebar);
        titleBarView.setBackDefault(this);
        // Next starts disabled and grey until the user agrees.
        tv_unregister_next.setClickable(false);
        tv_unregister_next.setBackgroundResource(R.drawable.bt_bg_gray);
        //同意したかどうか
        iv_unregister_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreed = !agreed;
                // Image, clickability and background all follow the new value of agreed, so a
                // second tap undoes the first.
                iv_unregister_read.setImageResource(agreed ? R.drawable.selectshow:R.drawable.iv_select_gray);
                tv_unregister_next.setClickable(agreed);
                if (agreed) {
                    tv_unregister_next.setBackgroundResource(R.drawable.bt_bg_orange);
                } else {
                    tv_unregister_next.setBackgroundResource(R.drawable.bt_bg_gray);
                }
            }
        });
    }

    public void tv_unregister_next_OnClick(){

        if (ClickThrottle.isClickAllowed()) {
            // The loading dialog opened here is dismissed only by the loading or errors observers.
            AlertDialogUtil.getInstance().showLoadingAnimation(this);
            // ロック有無の確認をサーバーへ要求する
            CheckUsrHasLockReqModel reqModel = new CheckUsrHasLockReqModel();
            // The cast fails with ClassCastException if accountRepository is not an
            // AccountSession.
            AccountSession accountSession = (AccountSession) Repository.getInstance().accountRepository;
            LockCheckCallback lockCheckCallback = new LockCheckCallback(viewModel);
            ApiClient apiClient = ApiClient.getInstance();
            String sessionId = Repository.getInstance().accountInfo.sessionId;
            ReqCheckUsrHasLockDto reqDto = reqModel.buildReqCheckUsrHasLockDto();
            CheckUsrLockCallback checkUsrLockCallback = new CheckUsrLockCallback(accountSession, lockCheckCallback);
            String json = new Gson().toJson(reqDto);
            // The JSON text is sent with a UTF-8 charset declared in the content type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // enqueue sends the request asynchronously, so this method returns before any observer
            // fires.
            apiClient.apiService.checkUsrHasLock(sessionId, requestBody)
                    .enqueue(new CheckUsrHasLockCallback(apiClient, checkUsrLockCallback, reqDto));
        }
    }
}
