package com.zennolor.healthyhousingsystem.ui.innovationsystem.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.InnovationBaseActivity;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.service.InnovationStatusService;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;

import app.ui.picker.StatusBarUtil;
import app.innovation.support.InnovationStateManager;
import innovation.listener.WifiOffDeviceObserver;

/**
 * innovation Wifi-off screen
 */
public class InnovationWifiOffActivity extends InnovationBaseActivity {

    /**
     * Content view reference for system UI visibility
     */
    public View contentView;

    /**
     * Set after the first {@link #onResume()}; later resumes restart the status service.
     */
    public boolean hasResumed = false;

    /**
     * Navigate back to the startup screen after stopping the device session.
     * Clears the activities above the startup screen.
     */
    private void goToStart() {
        // The device session is stopped before navigation, so StartActivity never starts while the
        // session is active.
        InnovationStateManager.getInstance().stopAndReset(this);
        Intent intent = new Intent(InnovationWifiOffActivity.this, StartActivity.class);
        // With CLEAR_TOP, if StartActivity is already in the task, every activity above it is
        // finished. Otherwise a new instance is started.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finished explicitly, so this screen closes even when it was not above StartActivity.
        finish();
    }

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_innovation_wifi_off);
        // Set the far-end navigation bar hidden
        contentView = ((ViewGroup) ((ViewGroup) getWindow().getDecorView()).findViewById(android.R.id.content)).getChildAt(0);
        contentView.setFitsSystemWindows(true);
        contentView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // ステータスバーの設定
        StatusBarUtil.applyStatusBar(this, true);

        // Back button returns to the start screen
        findViewById(R.id.btn_Back).setOnClickListener(v -> goToStart());
        // メッセージ
        findViewById(R.id.txt_setTime).setVisibility(View.INVISIBLE);
        // 画面スタックに追加
        MyApplication.activities.put("InnovationWifiOffActivity", this);
        // Close the vacation screen
        MyApplication.finishActivity("InnovationVacationActivity");

        // Observe device data changes
        InnovationStateManager.getInstance().deviceData.observe(this, new WifiOffDeviceObserver(this));
    }

    /** {@inheritDoc} */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 画面スタックからクリア
        MyApplication.finishActivity("InnovationWifiOffActivity");
    }

    /** {@inheritDoc} */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            contentView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onBackPressed() {
        // goToStart already calls finish(). The super call then runs the default back handling on
        // a finishing activity.
        goToStart();
        super.onBackPressed();
    }

    /**
     * Sends the restart action to {@link InnovationStatusService} on every resume
     * except the first one after {@link #onCreate}.
     */
    @Override
    public void onResume() {
        super.onResume();
        // hasResumed is a plain field, so a recreated activity starts at false and skips the
        // restart again. Example: create plus resume sends nothing, and a later pause plus resume
        // sends "inno_action_restart".
        if (hasResumed) {
            Intent inno = new Intent(this, InnovationStatusService.class);
            inno.setAction("inno_action_restart");
            startService(inno);
        }
        hasResumed = true;
    }
}
