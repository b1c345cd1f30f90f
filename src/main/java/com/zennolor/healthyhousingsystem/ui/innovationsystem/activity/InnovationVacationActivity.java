package com.zennolor.healthyhousingsystem.ui.innovationsystem.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.InnovationBaseActivity;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.bean.InnovationDeviceBean;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.view.GifImageView;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;

import app.ui.picker.StatusBarUtil;
import app.innovation.support.InnovationStateManager;
import app.innovation.support.InnovationStatusHandler;
import app.innovation.support.Throttle;
import innovation.listener.VacationDeviceObserver;
import innovation.listener.VacationStatusObserver;
import app.util.CommonUtil;

/**
 * innovation system Vacation screen
 */
public class InnovationVacationActivity extends InnovationBaseActivity implements View.OnClickListener {

    /**
     * AI mode : Device OFF
     */
    private static final int AI_MODE_OFF = 0;

    /**
     * AI mode : Vacation
     */
    private static final int AI_MODE_VACATION = 4;

    /**
     * Minimum interval between two power state updates in milliseconds.
     */
    private static final long MIN_CLICK_INTERVAL = 500;

    /**
     * Innovation Status Handler
     */
    public InnovationStatusHandler controller;

    /**
     * Image button, enabled only while the vacation mode is on
     */
    public Button mImageBtn;

    /**
     * Power switch image; toggles the vacation mode on click
     */
    public ImageView mPowerImg;

    /**
     * GIF image view for displaying background animation
     */
    public GifImageView gifImageView;

    /**
     * Power state: true = ON, false = OFF
     */
    public boolean powerOn;

    /**
     * First child of the content frame. onCreate sets the system UI flags on it, and
     * onWindowFocusChanged sets them again.
     */
    public View contentView;

    /**
     * Timestamp of the last accepted {@link #updatePowerState()} call.
     */
    public long lastClickTime;

    /**
     * AI mode of the last update or power tap; -1 until the first update.
     */
    public int lastAiMode = -1;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the next line, because getChildAt(0) on an empty content
        // frame returns null and setFitsSystemWindows would then throw.
        setContentView(R.layout.activity_innovation_vacation);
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
        // 画面スタックに追加
        MyApplication.activities.put("InnovationVacationActivity", this);
        // Binding has to happen before updatePowerState, since applyPowerState uses mImageBtn,
        // mPowerImg and gifImageView.
        ButterKnife.bind(this);
        homeRedirectEnabled = false;
        // メッセージ
        findViewById(R.id.txt_setTime).setVisibility(View.INVISIBLE);
        // Initialize power state from current AI mode, then attach observers
        updatePowerState();
        InnovationStateManager.getInstance().modeChanged.observe(this, new VacationStatusObserver(this));
        InnovationStateManager.getInstance().deviceData.observe(this, new VacationDeviceObserver(this));

        // コントローラー
        controller = new InnovationStatusHandler(this, InnovationStateManager.getInstance().deviceType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    	// 画面スタックからクリア
        MyApplication.finishActivity("InnovationVacationActivity");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The same flags as in onCreate are set again on each focus gain, so the full-screen
            // state comes back after the window regains focus.
            contentView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Resolves the power state from the current AI mode and pushes it to the UI.
     * Calls within {@link #MIN_CLICK_INTERVAL} ms of the last accepted call are dropped.
     */
    public final void updatePowerState() {
        // Throttle example: a call accepted at 1000 ms drops any call at 1400 ms and accepts one
        // at 1500 ms.
        long now = System.currentTimeMillis();
        boolean intervalOk = now - lastClickTime >= MIN_CLICK_INTERVAL;
        if (!intervalOk) return;
        // The timestamp is taken before the null check, so a call that finds no device data still
        // starts the 500 ms window.
        lastClickTime = now;

        InnovationDeviceBean dd = InnovationStateManager.getInstance().deviceData.getValue();
        if (dd == null) return;

        InnovationStateManager sm = InnovationStateManager.getInstance();
        // "aiM" is the same key onClick writes through controller.cacheValue, and dd.getAiM() is
        // passed along with it.
        int currentAiMode = sm.getCachedValue("aiM", dd.getAiM());

        // Any mode other than AI_MODE_VACATION counts as off, not just AI_MODE_OFF.
        powerOn = (currentAiMode == AI_MODE_VACATION);
        applyPowerState(powerOn);
        // This must run after applyPowerState, which compares against the previous mode. Moving it
        // earlier would skip the GIF load on the first switch into vacation.
        lastAiMode = currentAiMode;
    }

    /**
     * Updates the power button image and background GIF to match the given power state,
     * and enables or disables the image button accordingly.
     * The GIF is only reloaded when the last AI mode was not the vacation mode.
     *
     * @param on true = ON state (enable button, show GIF), false = OFF state (disable button, hide GIF)
     */
    public final void applyPowerState(boolean on) {
        if (on) {
            mImageBtn.setEnabled(true);
            mPowerImg.setImageResource(R.drawable.powerswitch_off);
            // updatePowerState and a power tap in onClick write lastAiMode after this call, so
            // this check sees the mode shown before it.
            if (lastAiMode != AI_MODE_VACATION) {
                gifImageView.setVisibility(View.VISIBLE);
                CommonUtil.loadImage(this, R.drawable.gif_vacation, gifImageView);
            }
        } else {
            mImageBtn.setEnabled(false);
            mPowerImg.setImageResource(R.drawable.powerswitch_on);
            gifImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBackPressed() {
        // The session is stopped only while the vacation mode is on. When it is off, back just
        // closes the screen.
        if (powerOn) {
            InnovationStateManager.getInstance().stopAndReset(this);
        }
        finish();
        super.onBackPressed();
    }

    /**
     * {@inheritDoc}
     */
   @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_Back:
                if (powerOn) {
                    InnovationStateManager.getInstance().stopAndReset(this);
                }
                finish();
                break;
            // 電源
            case R.id.iv_Power:
            	// This is a separate gate from MIN_CLICK_INTERVAL. A rejected click returns
            	// without caching a mode or touching the UI.
            	if (!Throttle.tryAcquire()) return;
                // The target mode is worked out from powerOn before it is flipped: on caches
                // AI_MODE_OFF (0), off caches AI_MODE_VACATION (4).
                controller.cacheValue("aiM", powerOn ? AI_MODE_OFF : AI_MODE_VACATION, 80000);
                boolean wantsOn = !powerOn;
                powerOn = wantsOn;
                applyPowerState(wantsOn);
                lastAiMode = wantsOn ? AI_MODE_VACATION : AI_MODE_OFF;
                break;
            default:
                break;
        }
    }
}
