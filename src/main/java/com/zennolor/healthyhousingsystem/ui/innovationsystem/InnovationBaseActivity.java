/*
 * Base activity that turns the error codes in the shared device snapshot into queued, blocking
 * alert dialogs, and can force a re-login. checkDeviceErrors reads the current device bean from
 * InnovationStateManager, maps each error code to a label and records it in the
 * ExceptionFilterCache singleton, then sets the cache's enabled flag. showNextException pulls one
 * entry at a time from the cache. Each intercepting dialog's confirm button asks for the next
 * entry, so errors appear one after another. When the queue is empty it clears the flag, which
 * lets the next check run. An open relogin dialog blocks both the check and the queue.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem;

import android.app.Dialog;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import innovation.model.ScheduleRecord;
import app.innovation.support.CenteredDialog;
import app.innovation.support.DialogConfirmListener;
import app.innovation.support.DialogHelper;
import app.innovation.support.ExceptionFilterCache;
import app.innovation.support.InnovationStateManager;
import app.cache.ClickThrottle;
import app.cache.LoginIntents;
import app.util.CommonUtil;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.activity.InnovationHomeActivity;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.bean.InnovationDeviceBean;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;

import java.util.LinkedHashMap;
import java.util.Map;

public class InnovationBaseActivity extends AppCompatActivity {

    /**
     * Equals the code that showNextException treats as not coming from a confirmed dialog; only
     * code 1 can trigger the home redirect.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * Assigned only in showReloginDialog and not cleared in this class, so that dialog is built at
     * most once per activity instance; while it is showing, error checks and error dialogs are
     * skipped.
     */
    public Dialog reloginDialog;
    /**
     * Holds only the intercepting error dialog, whose confirm chains to the next entry; it is
     * cleared when the queue runs empty, and non-intercepting dialogs are never stored here.
     */
    public Dialog exceptionDialog;
    /**
     * When false, emptying the queue after a confirm does not open InnovationHomeActivity.
     */
    public boolean homeRedirectEnabled = true;

    /**
     * Tracks whether the activity is between onResume and onPause; showReloginDialog does nothing
     * while it is false.
     */
    public boolean resumed;
    /**
     * Epoch milliseconds of the last check that passed the throttle; it starts at 0, so the first
     * call always passes.
     */
    public long lastCheckTime;

    public void checkDeviceErrors() {
        long now = System.currentTimeMillis();
        boolean canStartCheck = false;
        // 拦截500ms内的调用
        if (now - lastCheckTime >= 500) {
            // Only accepted calls move the timestamp. With calls at 1000, 1400 and 1500 ms, 1000
            // passes, 1400 is dropped (gap 400) and 1500 passes (gap 500).
            lastCheckTime = now;
            canStartCheck = true;
        }
        if (canStartCheck) {
            if (reloginDialog != null && reloginDialog.isShowing()) {
                return;
            }
            // While the cache is enabled, a previous batch of errors is still being shown, so the
            // whole scan is skipped until showNextException clears the flag.
            if (!ExceptionFilterCache.getInstance().enabled) {
                ExceptionFilterCache instance = ExceptionFilterCache.getInstance();
                if (!instance.enabled) {
                    InnovationStateManager stateManager = InnovationStateManager.getInstance();
                    InnovationDeviceBean deviceBean = stateManager.deviceData.getValue();
                    // A null snapshot records nothing, but the flag below is still set and the
                    // queue is still started.
                    if (deviceBean != null) {

                        // The code tables are rebuilt on every accepted call. Code 0 maps to "无"
                        // and is passed to recordValue like any other code. A code missing from a
                        // table records nothing.
                        ArrayMap<Integer, String> ctlErrorMsgMap = new ArrayMap<>();
                        ctlErrorMsgMap.put(0, "无");
                        ctlErrorMsgMap.put(1, "F301");
                        int ctlEr = deviceBean.getCtlEr();
                        // Only codes 0 and 1 are recorded for the controller.
                        if (ctlEr != 2 && ctlErrorMsgMap.containsKey(ctlEr)) {
                            instance.recordValue("ctlEr", 0, ctlErrorMsgMap.get(ctlEr), 5 * 1000, "综合控制器", 0);
                        }

                        ArrayMap<Integer, String> vwcErrorMsgMap = new ArrayMap<>();
                        vwcErrorMsgMap.put(0, "无");
                        vwcErrorMsgMap.put(1, "F101");
                        vwcErrorMsgMap.put(2, "F103");
                        vwcErrorMsgMap.put(3, "F110");
                        vwcErrorMsgMap.put(4, "F113");
                        vwcErrorMsgMap.put(5, "F120");
                        vwcErrorMsgMap.put(6, "F121");
                        vwcErrorMsgMap.put(7, "F130");
                        vwcErrorMsgMap.put(8, "F131");
                        vwcErrorMsgMap.put(9, "F112");
                        int vwcEr = deviceBean.getVwcEr();
                        // Codes 0 to 9 are recorded; for example, 3 records "F110" under key
                        // "vwcEr".
                        if (vwcErrorMsgMap.containsKey(vwcEr)) {
                            instance.recordValue("vwcEr", 0, vwcErrorMsgMap.get(vwcEr), 5 * 1000, "新风设备", 0);
                        }

                        ArrayMap<Integer, String> hcErrorMsgMap = new ArrayMap<>();
                        hcErrorMsgMap.put(0, "无");
                        hcErrorMsgMap.put(1, "F201");
                        hcErrorMsgMap.put(2, "F215");
                        hcErrorMsgMap.put(3, "F216");
                        hcErrorMsgMap.put(4, "F217");
                        hcErrorMsgMap.put(5, "F218");
                        hcErrorMsgMap.put(6, "F214");
                        hcErrorMsgMap.put(7, "F224");
                        hcErrorMsgMap.put(8, "F240");
                        hcErrorMsgMap.put(9, "F250");
                        hcErrorMsgMap.put(10, "F251");
                        hcErrorMsgMap.put(11, "F252");
                        int hcEr = deviceBean.getHcEr();
                        // Codes 0 to 11 are recorded; for example, 11 records "F252" under key
                        // "hcEr".
                        if (hcErrorMsgMap.containsKey(hcEr)) {
                            instance.recordValue("hcEr", 0, hcErrorMsgMap.get(hcEr), 5 * 1000, "调湿模块", 0);
                        }


                        // Outside mode 1, the refrigerant and per-unit air-conditioner entries are
                        // neither recorded nor removed by this method.
                        if (InnovationStateManager.getInstance().mode == 1) {
                            // A single table of 152 codes, 0 to 151. It serves both the
                            // refrigerant module and each air-conditioner unit.
                            ArrayMap<Integer, String> acRcmErrorMsgMap = new ArrayMap<>();
                            acRcmErrorMsgMap.put(0, "无");
                            acRcmErrorMsgMap.put(1, "C06");
                            acRcmErrorMsgMap.put(2, "E01");
                            acRcmErrorMsgMap.put(3, "E03");
                            acRcmErrorMsgMap.put(4, "E04");
                            acRcmErrorMsgMap.put(5, "E05");
                            acRcmErrorMsgMap.put(6, "E06");
                            acRcmErrorMsgMap.put(7, "E07");
                            acRcmErrorMsgMap.put(8, "E08");
                            acRcmErrorMsgMap.put(9, "E09");
                            acRcmErrorMsgMap.put(10, "E10");
                            acRcmErrorMsgMap.put(11, "E11");
                            acRcmErrorMsgMap.put(12, "E12");
                            acRcmErrorMsgMap.put(13, "E13");
                            acRcmErrorMsgMap.put(14, "E14");
                            acRcmErrorMsgMap.put(15, "E15");
                            acRcmErrorMsgMap.put(16, "E16");
                            acRcmErrorMsgMap.put(17, "E17");
                            acRcmErrorMsgMap.put(18, "E18");
                            acRcmErrorMsgMap.put(19, "E19");
                            acRcmErrorMsgMap.put(20, "E20");
                            acRcmErrorMsgMap.put(21, "E21");
                            acRcmErrorMsgMap.put(22, "E22");
                            acRcmErrorMsgMap.put(23, "E23");
                            acRcmErrorMsgMap.put(24, "E24");
                            acRcmErrorMsgMap.put(25, "E25");
                            acRcmErrorMsgMap.put(26, "E26");
                            acRcmErrorMsgMap.put(27, "E27");
                            acRcmErrorMsgMap.put(28, "E28");
                            acRcmErrorMsgMap.put(29, "E29");
                            acRcmErrorMsgMap.put(30, "E30");
                            acRcmErrorMsgMap.put(31, "E31");
                            acRcmErrorMsgMap.put(32, "F01");
                            acRcmErrorMsgMap.put(33, "F02");
                            acRcmErrorMsgMap.put(34, "F03");
                            acRcmErrorMsgMap.put(35, "F04");
                            acRcmErrorMsgMap.put(36, "F05");
                            acRcmErrorMsgMap.put(37, "F06");
                            acRcmErrorMsgMap.put(38, "F07");
                            acRcmErrorMsgMap.put(39, "F08");
                            acRcmErrorMsgMap.put(40, "F09");
                            acRcmErrorMsgMap.put(41, "F10");
                            acRcmErrorMsgMap.put(42, "F11");
                            acRcmErrorMsgMap.put(43, "F12");
                            acRcmErrorMsgMap.put(44, "F13");
                            acRcmErrorMsgMap.put(45, "F14");
                            acRcmErrorMsgMap.put(46, "F15");
                            acRcmErrorMsgMap.put(47, "F16");
                            acRcmErrorMsgMap.put(48, "F17");
                            acRcmErrorMsgMap.put(49, "F18");
                            acRcmErrorMsgMap.put(50, "F19");
                            acRcmErrorMsgMap.put(51, "F20");
                            acRcmErrorMsgMap.put(52, "F21");
                            acRcmErrorMsgMap.put(53, "F22");
                            acRcmErrorMsgMap.put(54, "F23");
                            acRcmErrorMsgMap.put(55, "F24");
                            acRcmErrorMsgMap.put(56, "F25");
                            acRcmErrorMsgMap.put(57, "F26");
                            acRcmErrorMsgMap.put(58, "F27");
                            acRcmErrorMsgMap.put(59, "F28");
                            acRcmErrorMsgMap.put(60, "F29");
                            acRcmErrorMsgMap.put(61, "F30");
                            acRcmErrorMsgMap.put(62, "F31");
                            acRcmErrorMsgMap.put(63, "H01");
                            acRcmErrorMsgMap.put(64, "H02");
                            acRcmErrorMsgMap.put(65, "H03");
                            acRcmErrorMsgMap.put(66, "H04");
                            acRcmErrorMsgMap.put(67, "H05");
                            acRcmErrorMsgMap.put(68, "H06");
                            acRcmErrorMsgMap.put(69, "H07");
                            acRcmErrorMsgMap.put(70, "H08");
                            acRcmErrorMsgMap.put(71, "H09");
                            acRcmErrorMsgMap.put(72, "H10");
                            acRcmErrorMsgMap.put(73, "H11");
                            acRcmErrorMsgMap.put(74, "H12");
                            acRcmErrorMsgMap.put(75, "H13");
                            acRcmErrorMsgMap.put(76, "H14");
                            acRcmErrorMsgMap.put(77, "H15");
                            acRcmErrorMsgMap.put(78, "H16");
                            acRcmErrorMsgMap.put(79, "H17");
                            acRcmErrorMsgMap.put(80, "H18");
                            acRcmErrorMsgMap.put(81, "H19");
                            acRcmErrorMsgMap.put(82, "H20");
                            acRcmErrorMsgMap.put(83, "H21");
                            acRcmErrorMsgMap.put(84, "H22");
                            acRcmErrorMsgMap.put(85, "H23");
                            acRcmErrorMsgMap.put(86, "H24");
                            acRcmErrorMsgMap.put(87, "H25");
                            acRcmErrorMsgMap.put(88, "H26");
                            acRcmErrorMsgMap.put(89, "H27");
                            acRcmErrorMsgMap.put(90, "H28");
                            acRcmErrorMsgMap.put(91, "H29");
                            acRcmErrorMsgMap.put(92, "H30");
                            acRcmErrorMsgMap.put(93, "H31");
                            acRcmErrorMsgMap.put(94, "L01");
                            acRcmErrorMsgMap.put(95, "L02");
                            acRcmErrorMsgMap.put(96, "L03");
                            acRcmErrorMsgMap.put(97, "L04");
                            acRcmErrorMsgMap.put(98, "L05");
                            acRcmErrorMsgMap.put(99, "L06");
                            acRcmErrorMsgMap.put(100, "L07");
                            acRcmErrorMsgMap.put(101, "L08");
                            acRcmErrorMsgMap.put(102, "L09");
                            acRcmErrorMsgMap.put(103, "L10");
                            acRcmErrorMsgMap.put(104, "L11");
                            acRcmErrorMsgMap.put(105, "L12");
                            acRcmErrorMsgMap.put(106, "L13");
                            acRcmErrorMsgMap.put(107, "L14");
                            acRcmErrorMsgMap.put(108, "L15");
                            acRcmErrorMsgMap.put(109, "L16");
                            acRcmErrorMsgMap.put(110, "L17");
                            acRcmErrorMsgMap.put(111, "L18");
                            acRcmErrorMsgMap.put(112, "L19");
                            acRcmErrorMsgMap.put(113, "L20");
                            acRcmErrorMsgMap.put(114, "L21");
                            acRcmErrorMsgMap.put(115, "L22");
                            acRcmErrorMsgMap.put(116, "L23");
                            acRcmErrorMsgMap.put(117, "L24");
                            acRcmErrorMsgMap.put(118, "L25");
                            acRcmErrorMsgMap.put(119, "P01");
                            acRcmErrorMsgMap.put(120, "P02");
                            acRcmErrorMsgMap.put(121, "P03");
                            acRcmErrorMsgMap.put(122, "P04");
                            acRcmErrorMsgMap.put(123, "P05");
                            acRcmErrorMsgMap.put(124, "P06");
                            acRcmErrorMsgMap.put(125, "P07");
                            acRcmErrorMsgMap.put(126, "P08");
                            acRcmErrorMsgMap.put(127, "P09");
                            acRcmErrorMsgMap.put(128, "P10");
                            acRcmErrorMsgMap.put(129, "P11");
                            acRcmErrorMsgMap.put(130, "P12");
                            acRcmErrorMsgMap.put(131, "P13");
                            acRcmErrorMsgMap.put(132, "P14");
                            acRcmErrorMsgMap.put(133, "P15");
                            acRcmErrorMsgMap.put(134, "P16");
                            acRcmErrorMsgMap.put(135, "P17");
                            acRcmErrorMsgMap.put(136, "P18");
                            acRcmErrorMsgMap.put(137, "P19");
                            acRcmErrorMsgMap.put(138, "P20");
                            acRcmErrorMsgMap.put(139, "P21");
                            acRcmErrorMsgMap.put(140, "P22");
                            acRcmErrorMsgMap.put(141, "P23");
                            acRcmErrorMsgMap.put(142, "P24");
                            acRcmErrorMsgMap.put(143, "P25");
                            acRcmErrorMsgMap.put(144, "P26");
                            acRcmErrorMsgMap.put(145, "P27");
                            acRcmErrorMsgMap.put(146, "P28");
                            acRcmErrorMsgMap.put(147, "P29");
                            acRcmErrorMsgMap.put(148, "P30");
                            acRcmErrorMsgMap.put(149, "P31");
                            acRcmErrorMsgMap.put(150, "C17");
                            acRcmErrorMsgMap.put(151, "C31");

                            int acRcmEr = deviceBean.getAcRcmEr();
                            // Code 1 ("C06") is never recorded for the refrigerant module. Other
                            // codes are recorded with 12 as the last argument, which
                            // showExceptionDialog prints as the unit number for the "调湿冷媒" remark.
                            if (acRcmErrorMsgMap.containsKey(acRcmEr) && acRcmEr != 1) {
                                instance.recordValue("acRcmEr", 0, acRcmErrorMsgMap.get(acRcmEr), 5 * 1000, "调湿冷媒", 12);
                            }

                            // Checks units 1 through 18. The field names are built by
                            // concatenation (unit 3 reads acS3 and acEr3), and any result that is
                            // not an Integer is ignored.
                            for (int acIndex = 1; acIndex < 19; acIndex++) {
                                Object acStatusValue = CommonUtil.getFieldValueOrZero(InnovationDeviceBean.class, deviceBean, "acS" + acIndex);
                                Object acErValue = CommonUtil.getFieldValueOrZero(InnovationDeviceBean.class, deviceBean, "acEr" + acIndex);
                                // A status of 0 clears the unit's recorded error
                                if (acStatusValue != null && acStatusValue instanceof Integer) {
                                    if ((Integer) acStatusValue == 0) {
                                        // The entry is removed directly from the cache map, so an
                                        // idle unit's error is dropped even when its error field
                                        // is non-zero; the error field is not read at all.
                                        if (instance.entries.containsKey("acEr" + acIndex)) {
                                            instance.entries.remove("acEr" + acIndex);
                                        }
                                        continue;
                                    }
                                }

                                if (acErValue != null && acErValue instanceof Integer) {
                                    int acEr = (int) acErValue;
                                    // Code 1 ("C06") is recorded only for unit 1. For example,
                                    // acEr3 = 1 is skipped, acEr1 = 1 records "C06", and acEr3 = 2
                                    // records "E01" under key "acEr3".
                                    if (acRcmErrorMsgMap.containsKey(acEr) && !(acEr == 1 && acIndex != 1)) {
                                        instance.recordValue("acEr" + acIndex, 0, acRcmErrorMsgMap.get(acEr), 5 * 1000, "空调", acIndex);
                                    }
                                }
                            }
                        }
                    }
                }
                // Set even when the snapshot was null, and only cleared once showNextException
                // finds no further entry.
                ExceptionFilterCache.getInstance().updateEnabled(true);

                // Starts with code 0, so emptying the queue immediately does not redirect home; if
                // an intercepting dialog is already open, its confirm continues the chain instead.
                if (exceptionDialog == null || !exceptionDialog.isShowing()) {
                    showNextException(0);
                }
            }
        }
    }


    /**
     * Builds a non-cancelable dialog whose only button resets the shared device state, closes this
     * activity, opens the login screen and finishes every tracked activity. It runs only while
     * resumed and only if no relogin dialog was created before.
     */
    public void showReloginDialog() {
        if (resumed && reloginDialog == null) {
            DialogHelper dialogHelper = DialogHelper.getInstance();
            DialogHelper.DialogCallback callback = new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {
                    // State is reset before the activities are finished and login is started, so
                    // no screen keeps acting on the old device data.
                    InnovationStateManager.getInstance().stopAndReset(InnovationBaseActivity.this);
                    finish();
                    startActivity(LoginIntents.getLoginIntent(InnovationBaseActivity.this));
                    MyApplication.finishAllActivities();
                }

                @Override
                public void onCancel() {
                }
            };
            View view = View.inflate(this, 2131492947, null);
            CenteredDialog dialog = new CenteredDialog(this, view);
            // Neither an outside touch nor back can dismiss the dialog, so the confirm callback is
            // the only way out.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            ((TextView) view.findViewById(2131297003)).setText("本体空调变更，需要重新登录");
            TextView confirmView = (TextView) view.findViewById(2131297095);
            confirmView.setText("我知道了");
            confirmView.setOnClickListener(new DialogConfirmListener(dialogHelper, dialog, callback));
            dialogHelper.setNotFocusable(dialog);
            dialog.show();
            dialogHelper.setImmersive(dialog);
            // Storing the dialog makes checkDeviceErrors and showNextException return early while
            // it is showing.
            reloginDialog = dialog;
        }
    }

    /**
     * Builds the alert text from the record's label and remark. With intercept true, the dialog is
     * tracked and its confirm advances the queue; with false, it is shown alone.
     */
    public void showExceptionDialog(ScheduleRecord exception, boolean intercept) {
        // Base form is "异常" + label + "：" + remark + "异常"; for example, label F110 and remark 新风设备
        // gives "异常F110：新风设备异常".
        StringBuffer tipBuilder = new StringBuffer("异常" + exception.label + "：" + exception.remark + "异常");
        // For "C06", neither branch adds a unit number.
        if (exception.remark.equals("空调") && !exception.label.equals("C06")) {
            tipBuilder.append("，空调编号: 1-");
            int n = exception.repeatMode;
            // Displayed unit numbers skip 12
            if (n >= 12) {
                // repeatMode 11 shows as 1-11, 12 as 1-13 and 18 as 1-19. The "1-12" slot stays
                // with the refrigerant text below, which prints repeatMode unchanged.
                n += 1;
            }
            tipBuilder.append(n);
        }
        if (exception.remark.equals("调湿冷媒") && !exception.label.equals("C06")) {
            // Replaces the whole text rather than appending, so the remark "调湿冷媒" itself never
            // appears in the message.
            tipBuilder = new StringBuffer("异常" + exception.label + "：");
            tipBuilder.append("空调异常");
            tipBuilder.append("，空调编号: 1-");
            tipBuilder.append(exception.repeatMode);
        }

        if (intercept) {
            // Only this variant is stored, which lets showNextException and checkDeviceErrors tell
            // whether the queue's dialog is still open.
            exceptionDialog = DialogHelper.getInstance()
                    .showNonCancelableDialog(this, tipBuilder.toString(), new DialogHelper.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            resetExceptionState();
                            // The record's start time is stamped at dismissal, before the next
                            // entry is requested.
                            exception.startTime = System.currentTimeMillis();
                            // Code 1 marks a call that follows a user confirm; it is the only case
                            // that can redirect home once the queue is empty.
                            showNextException(1);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else {
            // No callback is passed and nothing is stored, so dismissing this dialog does not
            // advance the queue.
            DialogHelper.getInstance()
                    .showNonCancelableDialog(this, tipBuilder.toString(), null);
        }
    }

    public final void resetExceptionState() {
    }

    /**
     * Synchronized on the activity. It shows at most one dialog per call and relies on that
     * dialog's confirm to call it again. An empty queue ends the cycle by clearing the cache flag.
     */
    public synchronized void showNextException(int code) {
        if (reloginDialog != null && reloginDialog.isShowing()) {
            return;
        }
        Map.Entry<String, ScheduleRecord> scheduleRecordEntry = ExceptionFilterCache.getInstance().nextEntry();
        if (scheduleRecordEntry != null) {
            if (scheduleRecordEntry.getValue() != null) {
                showExceptionDialog(scheduleRecordEntry.getValue(), true);
            } else {
                // An entry with a null record is skipped by calling again. That call passes 0, so
                // if the queue empties at that point, no home redirect happens even after a
                // confirm.
                showNextException(0);
            }
        } else {
            LinkedHashMap<String, ScheduleRecord> filteredEntries = ExceptionFilterCache.getInstance().filteredEntries;
            int filteredSize = 0;
            // A null filtered map counts as size 0, which prevents the redirect.
            if (filteredEntries != null) {
                filteredSize = filteredEntries.size();
            }

            if (exceptionDialog != null) {
                exceptionDialog = null;
            }
            // For example, with redirect enabled, 2 filtered entries and code 1 (the last dialog
            // just confirmed), the home screen opens with action "INTENT_FLAG_EXCEPTION". The same
            // state reached from checkDeviceErrors (code 0) stays put.
            if (homeRedirectEnabled && filteredSize != 0 && code == 1) {
                Intent intent = new Intent(InnovationBaseActivity.this, InnovationHomeActivity.class);
                intent.setAction("INTENT_FLAG_EXCEPTION");
                startActivity(intent);
            }
            // Clearing the flag reopens checkDeviceErrors for the next scan; it is also reached
            // when no redirect happens.
            ExceptionFilterCache.getInstance().updateEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses rejected by the shared click throttle are ignored rather than queued.
        if (ClickThrottle.isClickAllowed()) {
            super.onBackPressed();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Cleared after the superclass call, so a relogin request made while paused is dropped
        // instead of shown.
        resumed = false;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Set after the superclass call; later calls to showReloginDialog can then show the
        // dialog.
        resumed = true;
    }
}
