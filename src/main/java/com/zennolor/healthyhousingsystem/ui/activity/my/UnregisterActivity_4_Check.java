/*
 * Runs the fourth step: it polls the account-deletion status and counts attempts. Each status
 * answer or status error raises retryCount and writes it with setRecordStatus. onResume reloads
 * the count from the first stored delete record for the user. timerHandler, run by
 * UnregisterCheckHandler, gets message 0 on resume and message 1 after five seconds while fewer
 * than four attempts are counted. Status 2 sends message 2, and message 3 goes out when the limit
 * is reached or status is 3. Back navigation is disabled.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.util.CommonUtil;
import app.data.model.DeleteAccountRecord;
import app.ui.family.callbacks.UnregisterCheckHandler;
import app.home.viewmodel.AccountViewModel;

import java.util.List;
import java.util.Map;

public class UnregisterActivity_4_Check  extends BaseActivity {

    /**
     * Restored in onResume from the record's deleteCount, or 0 when no record exists.
     */
    public int retryCount = 0;
    //接收数据
    public AccountViewModel accountViewModel;
    // The same view model under the name UnregisterCheckHandler reads.
    public AccountViewModel deleteViewModel;
    public final Handler timerHandler = new Handler(new UnregisterCheckHandler(this));

    @Override
    public int getLayoutId() {
        return 2131492920;
    }

    @Override
    public void observeErrors() {

        accountViewModel.errors.observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(Map<String, String> errors) {
                if (null != errors) {
                    if (errors.containsKey("getPscAccountDeleteStatus")) {
                        // Codes "9999" and "9997" also show a toast, but every status error counts
                        // as an attempt either way.
                        if (errors.get("getPscAccountDeleteStatus").equals("9999") || errors.get("getPscAccountDeleteStatus").equals("9997")) {
                            CommonUtil.handleErrorCodeToast(errors.values().toString(), UnregisterActivity_4_Check.this, "");
                        }
                        retryCount++;
                        accountViewModel.setRecordStatus(Repository.getInstance().userInfo.userId, retryCount);
                        // After the increment, counts 1 to 3 send message 1 again after 5000 ms,
                        // and 4 or more sends message 3 at once. For example, a restored count of
                        // 3 becomes 4, so message 3 is sent.
                        if (retryCount < 4) {
                            timerHandler.sendEmptyMessageDelayed(1, 1000 * 5);
                        } else {
                            timerHandler.sendEmptyMessage(3);
                        }
                    }
                }
            }
        });



    }

    @Override
    public void initViewModel() {
        //第4步骤,判断当前是否注销成功
        accountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        deleteViewModel = accountViewModel;
        accountViewModel.deleteStatus.observe(this, integer -> {
            if (null != integer) {
                // Status 2 sends message 2, status 1 follows the same limit as the error path, and
                // status 3 sends message 3 directly. Any other value only counts an attempt.
                retryCount++;
                accountViewModel.setRecordStatus(Repository.getInstance().userInfo.userId, retryCount);
                if (integer == 2) {
                    timerHandler.sendEmptyMessage(2);
                } else if (integer == 1) {
                    if (retryCount < 4) {
                        timerHandler.sendEmptyMessageDelayed(1, 1000 * 5);
                    } else {
                        timerHandler.sendEmptyMessage(3);
                    }
                } else if (integer == 3) {
                    timerHandler.sendEmptyMessage(3);
                }
            }
        });

    }

    @Override
    public void initView() {

        MyApplication.activityMap.put("UnregisterActivity_4_Check", this);
        TitleBarView titleBarView = findViewById(R.id.title_bar_view);
        titleBarView.setBackDefault(this);
        titleBarView.setBackVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();

        //save retry count
        accountViewModel.setRecordStatus(Repository.getInstance().userInfo.userId, retryCount);

        //清除定时
        timerHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        //get record status
        String userId = Repository.getInstance().userInfo.userId;
        List<DeleteAccountRecord> list = DataManager.instance.getRecordQueryDao().getRecordsByUserId(userId);
        // Only the first record returned for the user is used; a null or empty list gives 0.
        retryCount = list != null && list.size() != 0 ? list.get(0).deleteCount : 0;

        //set timer to check status
        timerHandler.sendEmptyMessage(0);
    }


    @Override
    public void onBackPressed() {
    }

    public static void start(Context originContext) {

        String currentName = MyApplication.getCurrentActivity().getClass().getName();
        // Returns without starting anything when step 4 is already the current activity. Otherwise
        // every tracked activity is finished before a new instance starts.
        if (currentName.equals(UnregisterActivity_4_Check.class.getName())) { //判断当前Activity是否已经存在,防止重复启动
            return;
        }

        MyApplication.finishAllActivities();
        Intent intent = new Intent(originContext, UnregisterActivity_4_Check.class);
        originContext.startActivity(intent);
    }
}
