/*
 * Common base for the app's activities. onCreate applies the theme from HetThemeManager, inflates
 * the layout unless getActivityLayoutId returns -1, registers the activity with ActivityManager
 * and subscribes to the "loginout" RxBus event. Between onStart and onStop it also listens to
 * "version_dialog" and shows a prompt dialog for each event. onDestroy clears this class's RxBus
 * subscriptions and removes the activity from ActivityManager. Helpers cover navigation, toasts, a
 * missing-permission dialog and a loading indicator; the indicator uses OkHttpManager's listener
 * when one is set, otherwise a built-in dialog.
 */
package com.calsalio.basic.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calsalio.basic.R;
import com.calsalio.basic.data.http.okhttp.OkHttpManager;
import com.calsalio.basic.data.http.okhttp.listener.NetworkLoadingListener;
import com.calsalio.basic.dlg.HeTCustomNetWorkProgressDialog;
import com.calsalio.basic.dlg.HetCommPrompDialog;
import com.calsalio.basic.model.ApiResult;
import com.calsalio.basic.model.HetPromptDialogEvent;
import com.calsalio.basic.utils.ActivityManager;
import com.calsalio.basic.utils.AppTools;
import com.calsalio.basic.utils.HetThemeManager;
import com.calsalio.log.Logc;

import rx.Observable;
import rx.functions.Action1;

public abstract class HetBaseActivity extends AppCompatActivity {

    public Context mContext;
    /**
     * Built-in loading dialog, created on the first showNetLoading that has no listener and reused
     * afterwards.
     */
    private HeTCustomNetWorkProgressDialog loading;
    /**
     * Handle returned by the OkHttpManager loading listener, which hideNetLoading passes back.
     * Only the latest handle is kept, so a second showNetLoading overwrites the first.
     */
    private Object loadDlg;

    /**
     * Subscription for "version_dialog", replaced on every onStart and passed to unregister in
     * onStop.
     */
    public Observable updateSubcribes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before the layout is inflated, so the layout's views take it.
        if (HetThemeManager.getInstance().hasTheme()) {
            setTheme(HetThemeManager.getInstance().getTheme());
        }

        int layoutId = getActivityLayoutId();
        if (layoutId != -1) {
            setContentView(layoutId);
        }

        mContext = this;

        ActivityManager.getInstance().addActivity(this);

        // Registered under this.getClass(), the same key onDestroy passes to RxBus.clear. Payloads
        // other than String or ApiResult are ignored.
        RxBus.getInstance().register("loginout", new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof String) {
                    onLoginoutListener((String) o);
                } else if (o instanceof ApiResult) {
                    onLoginoutListener((ApiResult) o);
                }
            }
        }, this.getClass());
    }

    @Override
    public void onStart() {
        super.onStart();
        //在任何一个activity都加上弹窗
        updateSubcribes = RxBus.getInstance().register("version_dialog", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The cast requires every "version_dialog" payload to be a HetPromptDialogEvent;
                // any other type throws ClassCastException here.
                showPrompDialog((HetPromptDialogEvent) o);
            }
        }, getClass());
    }

    @Override
    public void onStop() {
        super.onStop();
        RxBus.getInstance().unregister("version_dialog", updateSubcribes);
    }

    /**
     * 弹出提示
     */
    private void showPrompDialog(HetPromptDialogEvent event) {
        HetCommPrompDialog.Builder builder = new HetCommPrompDialog.Builder(mContext);
        builder.setTitle(event.getTitle());
        builder.setMessage(event.getMsg());
        builder.setPositiveButton(event.getPositiveInfo(), event.getOnPositiveListener());
        // If the event has no cancel listener, the negative button only dismisses the dialog.
        builder.setNegativeButton(mContext.getResources().getString(R.string.common_basic_cancel),
                event.getOnCancelListener() == null ? new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                } : event.getOnCancelListener());

        Dialog alertDialog = builder.create();
        alertDialog.setCancelable(event.isCancelable());
        alertDialog.show();
    }


    public int getActivityLayoutId() {
        // -1 is the "no layout" value: onCreate skips setContentView unless a subclass returns a
        // real resource id.
        return -1;
    }


    public <VT extends View> VT findView(int layoutId) {
        // The cast is unchecked, so asking for the wrong view type throws ClassCastException where
        // the result is assigned.
        return (VT) this.findViewById(layoutId);
    }

    public <VT extends View> VT findView(View rootView, int layoutId) {
        return (VT) rootView.findViewById(layoutId);
    }


    @Override
    public void onDestroy() {
        // Clears every RxBus subscription keyed by this class, including the "loginout" one made
        // in onCreate.
        RxBus.getInstance().clear(this.getClass());
        ActivityManager.getInstance().finishActivity(this);
        super.onDestroy();
    }


    public void closeActivity() {
        ActivityManager.getInstance().finishActivity(this);
    }

    /**
     * 隐藏软键盘
     */
    public void hideInputMethod() {
        // The focused view supplies the window token; with nothing focused, the keyboard is left
        // as is.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void jumpToTarget(Class<?> clazz, Bundle bundle) {
        AppTools.startForwardActivity(this, clazz, bundle, false);
    }

    public void jumpToTarget(Class<?> clazz) {
        this.jumpToTarget(clazz, false);
    }

    public void jumpToTarget(Class<?> clazz, boolean needFinishActivity) {
        AppTools.startForwardActivity(this, clazz, Boolean.valueOf(needFinishActivity));
    }

    public void jumpToForResultTarget(Class<?> clazz, Bundle bundle, int requestCode) {
        AppTools.startForResultActivity(this, clazz, requestCode, bundle, false);
    }


    /**
     * 跳转到系统的应用信息界面
     */
    public void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI points the settings screen at this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }


    public void showNetLoading(String msg) {
        // A registered loading listener takes over completely, and the built-in dialog is then
        // never created.
        NetworkLoadingListener listener = OkHttpManager.getLoadingListener();
        if (listener != null) {
            loadDlg = listener.showLoading(this, msg);
        } else {
            if (loading == null) {
                loading = new HeTCustomNetWorkProgressDialog(this);
            }
            loading.showProgressDialog(msg);
        }
    }

    public void hideNetLoading() {
        NetworkLoadingListener listener = OkHttpManager.getLoadingListener();
        if (listener != null) {
            listener.hideLoading(loadDlg);
        } else {
            // Does nothing if the built-in dialog was never created.
            if (loading != null) {
                loading.hideProgressDialog();
                loading.dismiss();
            }
        }
    }

    /**
     * 登出通知
     */
    public void onLoginoutListener(String message) {
        // Default logout handlers only log; subclasses can override them to react to the
        // broadcast.
        Logc.c("uuuu*******" + getClass().getName() + "************" + message);
    }

    /**
     * 登出通知
     */
    public void onLoginoutListener(ApiResult result) {
        if (result == null) {
            return;
        }
        Logc.b("uuuu*******" + getClass().getName() + "************" + result.toString());
    }

    public void tips(String msg) {
        final String temp = msg;
        // Posting through runOnUiThread lets callers on background threads show a toast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(HetBaseActivity.this, temp, Toast.LENGTH_SHORT);
                // The text is set again on the created toast before showing it.
                toast.setText(temp);
                toast.show();
            }
        });
    }

    /**
     * 显示缺失权限提示
     */
    public void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.common_basic_help);
        builder.setMessage(R.string.common_basic_string_help_text);

        // 拒绝, 关闭弹窗
        builder.setNegativeButton(R.string.common_basic_quit,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.setPositiveButton(R.string.common_basic_settings,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });

        // Not cancelable, so back or an outside touch won't close it; the user must choose quit or
        // settings.
        builder.setCancelable(false);

        builder.show();
    }

}
