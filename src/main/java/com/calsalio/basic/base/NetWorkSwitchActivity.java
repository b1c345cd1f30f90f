/*
 * Screen for switching the server host. It shows one check box per AppDelegate.HOST_CONFIGS entry,
 * and the last entry stands for a custom address typed into an edit field. onCheckedChanged keeps
 * one box checked by matching labels. Confirm validates the choice, stores the host through
 * AppDelegate and resets the shared Retrofit builder's base URL. It then finishes the activity and
 * notifies, then clears, the static listener and callback.
 */
package com.calsalio.basic.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calsalio.basic.AppDelegate;
import com.calsalio.basic.R;
import com.calsalio.basic.base.helper.INetWorkChangeCallback;
import com.calsalio.basic.base.helper.INetWorkChangeListener;
import com.calsalio.basic.constact.AppGlobalHost;
import com.calsalio.basic.data.http.retrofit2.RetrofitManager;
import com.calsalio.basic.utils.ACache;
import com.calsalio.basic.utils.ScreenUtils;

import java.util.regex.Matcher;

import retrofit2.Retrofit;

/**
 * 更换域名接口使用
 */
public class NetWorkSwitchActivity extends Activity implements CompoundButton.OnCheckedChangeListener {
    /**
     * initView fills exactly five slots, so HOST_CONFIGS must have five entries. Fewer entries
     * throw in initView; more leave null slots that initData dereferences.
     */
    private CheckBox[] checkBoxs = new CheckBox[AppDelegate.HOST_CONFIGS.length];
    private EditText host_edit;
    private TextView confirm;
    /**
     * Static one-shot hooks: each is invoked once after a successful confirm and then set to null,
     * so it must be set again for the next switch.
     */
    public static INetWorkChangeListener listener;
    public static INetWorkChangeCallback netWorkChangeCallback;
    private ACache appAcache = null;
    private String host = null;
    private String customHost;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.initStatusBarColorTransparent(this);
        setContentView(R.layout.activity_net_work_switch);

        initView();
        initData();
    }


    private void initData() {
        for (int i = 0; i < AppDelegate.HOST_CONFIGS.length; i++) {
            // The last entry is the custom-host slot and is labelled with its desc instead of
            // toString.
            if (i != AppDelegate.HOST_CONFIGS.length - 1) {
                checkBoxs[i].setText(AppDelegate.HOST_CONFIGS[i].toString());
            } else {
                checkBoxs[i].setText(AppDelegate.HOST_CONFIGS[i].desc);
            }
            // initView has already attached the listener, so each setChecked(true) here also runs
            // onCheckedChanged and unchecks the other boxes.
            checkBoxs[i].setChecked(AppDelegate.isHostType(AppDelegate.HOST_CONFIGS[i].hostType));
        }

        host = getIntent().getStringExtra("host");

        if (appAcache == null) {
            appAcache = ACache.get(this);
        }
        if (!TextUtils.isEmpty(host)) {
            host_edit.setText(host);
        }

        // A stored custom host wins over the "host" intent extra, because it is applied second.
        customHost = appAcache.getAsString("custom_host");
        if (!TextUtils.isEmpty(customHost)) {
            host_edit.setText(customHost);
        }
    }

    private void initView() {
        checkBoxs[0] = (CheckBox) findViewById(R.id.host_id_1);
        checkBoxs[1] = (CheckBox) findViewById(R.id.host_id_2);
        checkBoxs[2] = (CheckBox) findViewById(R.id.host_id_3);
        checkBoxs[3] = (CheckBox) findViewById(R.id.host_id_4);
        checkBoxs[4] = (CheckBox) findViewById(R.id.host_id_5);

        checkBoxs[0].setOnCheckedChangeListener(this);
        checkBoxs[1].setOnCheckedChangeListener(this);
        checkBoxs[2].setOnCheckedChangeListener(this);
        checkBoxs[3].setOnCheckedChangeListener(this);
        checkBoxs[4].setOnCheckedChangeListener(this);

        host_edit = (EditText) findViewById(R.id.host_edit_id);
        confirm = (TextView) findViewById(R.id.host_dialog_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick();
            }
        });

    }

    /**
     * 确认按钮点击，切换域名
     */
    private void onConfirmClick() {
        int wIndex = whoChecked();
        if (wIndex == -1) {
            tips("请选择！");
            return;
        }

        // Read for every selection, but validated and used only for the custom slot.
        String url = host_edit.getText().toString();
        if (wIndex == AppDelegate.HOST_CONFIGS.length - 1) {//选择的为自定域名。
            // 进行非空校验
            if (TextUtils.isEmpty(url)) {
                tips("请输入正确地址");
                return;
            }

            // 进行url格式校验
            Matcher target = Patterns.WEB_URL.matcher(url);
            if (!target.matches()) {
                tips("请输入正确地址");
                return;
            }
        }

        // Preset slots take the host from their config; the custom slot takes the typed text.
        if (wIndex >= 0 && wIndex < AppDelegate.HOST_CONFIGS.length - 1) {
            AppDelegate.setHost(AppDelegate.HOST_CONFIGS[wIndex].host);
        } else if (wIndex == AppDelegate.HOST_CONFIGS.length - 1) {
            AppDelegate.setHost(url);
        } else {
            tips("Error index " + wIndex);
            return;
        }
        AppDelegate.loadHost(this);
        // 重新设置参数
        if (RetrofitManager.getBuilder() != null) {
            Retrofit.Builder builder = RetrofitManager.getBuilder();
            builder.baseUrl(AppGlobalHost.getHost());
            builder.build();
        }
        // finish() only schedules closing, so the hooks below still run in this call.
        finish();
        if (listener != null) {
            listener.sucess();
            listener = null;
        }
        if (netWorkChangeCallback != null) {
            netWorkChangeCallback.sucess(wIndex);
            netWorkChangeCallback = null;
        }
    }

    private int whoChecked() {
        // Returns the first checked index, or -1 when none is checked.
        for (int i = 0; i < checkBoxs.length; i++) {
            if (checkBoxs[i].isChecked()) {
                return i;
            }
        }
        return -1;
    }


    private void tips(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            for (int i = 0; i < checkBoxs.length; i++) {
                // Matching is by label text, so configs with identical labels would be checked
                // together. For example, checking box 2 sets box 2 true and every other box false.
                // Each setChecked(false) re-enters this method with isChecked false, which does
                // nothing.
                if (checkBoxs[i].getText().toString()
                        .equals(buttonView.getText().toString())) {
                    checkBoxs[i].setChecked(true);
                } else {
                    checkBoxs[i].setChecked(false);
                }
            }
        }
    }
}
