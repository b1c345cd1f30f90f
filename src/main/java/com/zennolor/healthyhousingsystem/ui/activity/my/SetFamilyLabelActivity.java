/*
 * Screen for editing the label of the current home. initView reads the current label from the
 * intent, sets context and gets FamilyViewModel. initViewModel uses viewModel and context, so it
 * needs initView to have run first; it wires the observers, the back and save handlers, the
 * starting text and counter, and a text watcher. Save sends the typed label as JSON to
 * updHomeIdLabel; a labelDone update closes the screen, and errors dismiss the loading dialog and
 * show a toast. Leaving through back or the title bar asks for confirmation, and whether that
 * dialog is open survives recreation.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqUpdHomeIdLabelDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.UpdHomeIdLabelReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.util.CommonUtil;
import app.api.callbacks.ApiClient;
import app.api.callbacks.HomeIdLabelCallback;
import app.data2.HomeIdRepository;
import app.data2.UpdHomeIdLabelCallback;
import app.ui.family.callbacks.FamilyLabelWatcher;
import app.cache.ClickThrottle;
import app.home.viewmodel.FamilyLabelCallback;
import app.home.viewmodel.FamilyViewModel;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SetFamilyLabelActivity extends BaseActivity {
    public final static int ZERO = 0;
    public TitleBarView titlebar;
    public EditText label;
    public Button save;
    public TextView countText;
    public TextView errorText;

    /**
     * Holds the label from the intent at start; each save overwrites it with the input text.
     */
    public String familyLabel;

    public FamilyViewModel viewModel;
    /**
     * True while the exit confirmation is open; saved and restored so the dialog comes back after
     * recreation.
     */
    public boolean exitDialogShowing;
    /**
     * Set to this activity in initView and used for the color lookup in initViewModel.
     */
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_family_label;
    }

    @Override
    public void initViewModel() {
        viewModel.labelDone.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean done) {
                // 标签设置返回后退出当前画面
                finish();
            }
        });

        // 错误信息返回
        viewModel.errors.observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(@Nullable Map<String, String> errMap) {
                AlertDialogUtil.getInstance().dismissLoadingDialog();
                // Only errors under the setFamilyLabel key are handled; any other key is ignored
                // here.
                if (errMap.containsKey("setFamilyLabel")) {
                    // 4117时清空当前家庭id
                    if (errMap.get("setFamilyLabel").equals("4117")) {
                        // For 4117, the current home id is cleared both in memory and in
                        // DataManager for this user before the toast is shown.
                        Repository.getInstance().accountInfo.currentHomeId = "";
                        DataManager.instance.setCurrentHomeId(Repository.getInstance().accountInfo.userId, "");
                    }
                    // The toast gets all map values in list form, for example [4117].
                    CommonUtil.handleErrorCodeToast(errMap.values().toString(), SetFamilyLabelActivity.this,"");
                }
            }
        });

        /**
         * @Description 退出事件
         * @MethodName onClick
         **/
        titlebar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's back goes through the same confirmation as the system back key.
                showExitDialog();
            }
        });

        /**
         * @Description 保存按钮点击事件
         * @MethodName onClick
         **/
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //超过指定的时间间隔拦截操作
                if(ClickThrottle.isClickAllowed()){
                   // The label is sent exactly as typed; this handler does no trimming or length
                   // check.
                   familyLabel = label.getText().toString();
                    // 发送家庭标签更新请求
                    UpdHomeIdLabelReqModel reqModel = new UpdHomeIdLabelReqModel(familyLabel);
                    HomeIdRepository labelSource = Repository.getInstance().homeIdLabelSource;
                    FamilyLabelCallback labelCallback = new FamilyLabelCallback(viewModel, familyLabel);
                    HomeIdRepository labelService = (HomeIdRepository) labelSource;
                    ApiClient apiClient = ApiClient.getInstance();
                    String sessionId = Repository.getInstance().accountInfo.sessionId;
                    ReqUpdHomeIdLabelDto dto = reqModel.buildReqUpdHomeIdLabelDto();
                    UpdHomeIdLabelCallback updCallback = new UpdHomeIdLabelCallback(labelService, labelCallback);
                    String json = new Gson().toJson(dto);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                    // The call is asynchronous; the result reaches the view model through
                    // FamilyLabelCallback, wrapped in UpdHomeIdLabelCallback and then
                    // HomeIdLabelCallback.
                    apiClient.apiService.updHomeIdLabel(sessionId, body).enqueue(new HomeIdLabelCallback(apiClient, updCallback, dto));
                    // The loading animation is shown after enqueueing, and the error observer
                    // dismisses it.
                    AlertDialogUtil.getInstance().showLoadingAnimation(SetFamilyLabelActivity.this);

                }
            }
        });

        // 家庭标签信息为空的场合,保存按钮变灰
        if (familyLabel == null || familyLabel.isEmpty()) {
            save.setTextColor(context.getColor(R.color.gray_bgcolor));
            save.setClickable(false);
            // A null label counts as length 0, so the counter shows 0 followed by the count
            // suffix.
            countText.setText((familyLabel == null ? 0 : familyLabel.length()) + getString(R.string.text_alphanumerics_count));
        } else {
            label.setText(familyLabel);
            // 获取输入框文本内容长度
            int len = familyLabel.length();
            // EditText自带的方法来设置光标位置
            label.setSelection(len);
            // For example, a 5-character label gives a counter of 5 followed by the suffix text.
            countText.setText(familyLabel.length() + getString(R.string.text_alphanumerics_count));
        }
        // Attached after the initial text is set, so that setText does not reach the watcher.
        label.addTextChangedListener(new FamilyLabelWatcher(this));

    }

    @Override
    public void initView() {
        context = this;
        MyApplication.activities.put("SetFamilyLabelActivity", this);
        // 从上一页面获取家庭标签信息
        familyLabel = getIntent().getStringExtra("family_label");
        // The view model has to exist before initViewModel registers its observers.
        viewModel = new ViewModelProvider(this).get(FamilyViewModel.class);
    }
    public final void showExitDialog(){
        //超过指定的时间间隔拦截操作
        if(ClickThrottle.isClickAllowed()){
            exitDialogShowing = true;
            AlertDialogUtil.getInstance().showSimpleDialog(SetFamilyLabelActivity.this,getString(R.string.Dialog_saveEdit));
            // Static field reached through the instance; this handler replaces whichever dialog
            // registered last.
            AlertDialogUtil.getInstance().confirmCallback = new AlertDialogUtil.ConfirmCallback() {
                @Override
                public void onNegative() {
                    // 取消退出处理
                    exitDialogShowing = false;
                }

                @Override
                public void onPositive(AlertDialog dialog) {
                    //确认事件，退出整个页面返回上一个页面
                    exitDialogShowing = false;
                    dialog.dismiss();
                    finish();// 确认的场合退出处理
                }
            };
        }
    }

    /**
     * @Description 按下返回键时退出处理
     * @MethodName onBackPressed
     **/
    @Override
    public void onBackPressed() {
        // super is not called, so the back key alone never finishes the screen; only confirming
        // the dialog or a labelDone update does.
        showExitDialog();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is restored only on recreation; a fresh start leaves it false.
        if(null !=savedInstanceState){
            exitDialogShowing = savedInstanceState.getBoolean("isShowExitDialog");
        }else {
            exitDialogShowing = false;
        }
        // Reopens the exit dialog that was visible before recreation; this call still goes through
        // the click throttle.
        if(exitDialogShowing){
            showExitDialog();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        //记录exitDialog的展示状态
        outState.putBoolean("isShowExitDialog", exitDialogShowing);
        super.onSaveInstanceState(outState);
    }
}
