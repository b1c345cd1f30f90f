/*
 * Shows the members of the current home and lets the user remove one after a confirmation dialog.
 * The binder fills in the views. initViewModel ties FamilyViewModel's memberList LiveData to a
 * FamilyMemberLoadListener. Each onResume asks the family repository for the members, passing a
 * callback built on that view model. Confirming a deletion fills the adapter's delete request,
 * turns it into a JSON body and enqueues it on the API client, with a callback chain built on the
 * adapter's view model. Whether the delete dialog is open, and its position, are saved across
 * recreation so the dialog can be shown again.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqDelFamilyMemberDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.familymodel.DelFamilyMemberReqModel;
import com.zennolor.healthyhousingsystem.repository.model.familymodel.FamilyMemberInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.util.CommonUtil;
import app.api.callbacks.ApiClient;
import app.data2.DelFamilyMemberCallback;
import app.data2.FamilyRepo;
import app.data2.AccountSession;
import app.ui.family.callbacks.FamilyMemberLoadListener;
import app.family.adapter.FamilyMemberAdapter;
import app.home.viewmodel.DeleteMemberCallback;
import app.home.viewmodel.FamilyViewModel;
import app.home.viewmodel.MemberListCallback;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FamilyMemberActivity extends BaseActivity{

    public TitleBarView titlebar;
    public TextView nametv;
    public RecyclerView recyclerView;
    public ArrayList<FamilyMemberInfoModel> members = new ArrayList<>();
    public FamilyMemberAdapter adapter;

    /**
     * Position handed to showDeleteConfirm when the dialog is reopened after recreation; saved in
     * onSaveInstanceState and 0 on a fresh start.
     */
    public int delPosition;
    /**
     * True while the delete confirmation is open. Either dialog button clears it, and onCreate
     * reads it to decide whether to reopen the dialog.
     */
    public boolean showDeleteDialog;
    public FamilyViewModel viewModel;
    public String phoneNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_member;
    }

    @Override
    public void initViewModel() {
        titlebar.setBackDefault(this);
        // 获取ViewModel
        viewModel = new ViewModelProvider(this).get(FamilyViewModel.class);
        // 获取家庭成员列表返回
        viewModel.memberList.observe(this, new FamilyMemberLoadListener(this));
    }

    /**
     * @Description 删除成员确认框
     * @MethodName showDeleteConfirm
     **/
    public final void showDeleteConfirm(int position) {
        // Set before the dialog is shown, so onSaveInstanceState records an open dialog even if
        // the activity is recreated before any button is pressed.
        showDeleteDialog = true;
        AlertDialogUtil.getInstance().showSimpleDialog(this,getString(R.string.text_family_del));
        // confirmCallback is a static field shared by every dialog from AlertDialogUtil, so this
        // assignment replaces the handler of any earlier dialog.
        AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
            @Override
            public void onNegative() {
                // 取消按钮处理
                showDeleteDialog = false;
            }

            @Override
            public void onPositive(AlertDialog dialog) {
                // 确认按钮的处理
                showDeleteDialog = false;
                dialog.dismiss();
                // 显示加载动画并发送删除成员请求
                adapter.dialogUtil.showLoadingAnimation(adapter.context);
                // position must still index adapter.members when the user confirms, not only
                // when the dialog opened.
                adapter.selectedPosition = position;
                // Writes the chosen member's user id into the adapter's request object; the DTO
                // built below is made from that object.
                adapter.deleteRequest.delUsrId = adapter.members.get(position).userId;
                FamilyViewModel memberViewModel = adapter.viewModel;
                DelFamilyMemberReqModel reqModel = adapter.deleteRequest;
                FamilyRepo memberSource = Repository.getInstance().familyMemberSource;
                DeleteMemberCallback deleteCallback = new DeleteMemberCallback(memberViewModel);
                FamilyRepo memberService = (FamilyRepo) memberSource;
                ApiClient apiClient = ApiClient.getInstance();
                // The session id comes from the account held by the user service, which is cast to
                // AccountSession, and it goes as the first argument of the delete call.
                String sessionId = ((AccountSession) Repository.getInstance().userService).getAccountInfo().sessionId;
                ReqDelFamilyMemberDto dto = reqModel.buildReqDelFamilyMemberDto();
                DelFamilyMemberCallback memberCallback = new DelFamilyMemberCallback(memberService, reqModel, deleteCallback);
                String json = new Gson().toJson(dto);
                // Gson turns the DTO into JSON, which OkHttp wraps as a UTF-8 application/json
                // body.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                // enqueue runs asynchronously. The response goes to CheckedCallback, which gets
                // the DTO and a DelFamilyMemberCallback that wraps the repository, the request
                // model and the view-model callback.
                apiClient.apiService.delFamilyMember(sessionId, body).enqueue(new ApiClient.CheckedCallback<>(apiClient, memberCallback, dto));
            }
        };
    }

    @Override
    public void initView() {
        // 添加页面到全局变量
        MyApplication.activities.put("FamilyMemberActivity", this);
        // 获取手机号码
        phoneNum = getIntent().getStringExtra("phone_num");
        String homeIdLabel = getIntent().getStringExtra("homeId_label");
        // A null or empty label from the intent shows a dash instead.
        if(homeIdLabel != null && !TextUtils.isEmpty(homeIdLabel)){
            nametv.setText(homeIdLabel);
        }else{
            nametv.setText("-");
        }
        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }


    @Override
    public void initObserver() {
        // 监听错误信息的ViewModel
        viewModel.errors.observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(@Nullable Map<String, String> errMap) {
                if (errMap != null) {
                    // Any non-null map becomes a toast. Its values are passed in the bracketed
                    // list form made by toString; for example, a single value 4100 arrives as
                    // [4100].
                    CommonUtil.handleErrorCodeToast(errMap.values().toString(),FamilyMemberActivity.this,"");
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // FLAG_SECURE also keeps the window contents off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);//禁止截屏
        // Dialog state is restored only on recreation; a fresh start begins with no dialog and
        // position 0.
        if(null !=savedInstanceState){
            delPosition = savedInstanceState.getInt("delPosition");
            showDeleteDialog = savedInstanceState.getBoolean("isShowDeleteDialog");
        }else {
            delPosition = 0;
            showDeleteDialog = false;
        }

        // Reopens the delete confirmation that was lost when the activity was recreated.
        if(showDeleteDialog){
            showDeleteConfirm(delPosition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 请求家庭成员列表
        FamilyRepo memberSource = Repository.getInstance().familyMemberSource;
        MemberListCallback listCallback = new MemberListCallback(viewModel);
        ((FamilyRepo) memberSource).getFamilyMember(listCallback, 2);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        //记录删除对话框的展示状态
        outState.putBoolean("isShowDeleteDialog", showDeleteDialog);
        outState.putInt("delPosition", delPosition);
        // The values are written before super is called, under the same keys that onCreate reads
        // back.
        super.onSaveInstanceState(outState);
    }
}
