/*
 * Builds and shows the app's centred dialogs from layout resources: a two-button choice, a
 * one-button confirmation, a plain acknowledgement and a non-cancelable notice. Each show method
 * inflates a layout into a CenteredDialog and wires the buttons so that a click dismisses before
 * the callback runs. It then marks the window not focusable, shows it, and applies immersive
 * flags. The window is not focusable while show() runs and only becomes focusable after the
 * fullscreen and hide-navigation flags are in place, which keeps the navigation bar from appearing
 * when the dialog gains focus.
 */
package app.innovation.support;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;

public class DialogHelper {

    public static DialogHelper instance;

    /**
     * Created on first use; the helper keeps no per-dialog state, so one instance serves every
     * caller.
     */
    public static DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    /**
     * Called after show() by each show method; a dialog whose window is null is left as it is.
     */
    public void setImmersive(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // STICKY lets the user swipe the navigation bar in briefly, after which it hides again
            // by itself.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            // Undoes setNotFocusable so the dialog can take focus again now that it is visible.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    public void setNotFocusable(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * 显示拥有两个按钮的 Dialog
     */
    public void showTwoButtonDialog(Context context, String dialogTitle,
                                    String confirm, String cancel,
                                    DialogCallback callback) {
        // A null context shows nothing and the callback is never called.
        if (context == null) {
            return;
        }
        View view = View.inflate(context, R.layout.dialog_two_button, null);
        CenteredDialog dialog = new CenteredDialog(context, view);
        dialog.setCanceledOnTouchOutside(false);
        TextView previousButton = view.findViewById(R.id.txt_cancel);
        TextView nextButton = view.findViewById(R.id.txt_confirm);
        TextView title = view.findViewById(R.id.txt_dialog_title);
        title.setText(dialogTitle);
        nextButton.setText(confirm);
        // Confirm and cancel both dismiss first, then call onConfirm or onCancel respectively when
        // a callback is given.
        nextButton.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        });
        previousButton.setText(cancel);
        previousButton.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        setNotFocusable(dialog);
        dialog.show();
        setImmersive(dialog);
    }

    /**
     * 显示只有一个按钮的 Dialog
     */
    public void showConfirmDialog(Context context, String confirm,
                                  String contentText, SimpleDialogCallback callback) {
        // contentText goes into the title view; only onConfirm of the callback is ever called.
        View view = View.inflate(context, R.layout.dialog_one_button, null);
        CenteredDialog dialog = new CenteredDialog(context, view);
        dialog.setCanceledOnTouchOutside(false);
        TextView title = view.findViewById(R.id.txt_dialog_title);
        title.setText(contentText);
        TextView nextButton = view.findViewById(R.id.txt_confirm);
        nextButton.setText(confirm);
        nextButton.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        });
        setNotFocusable(dialog);
        dialog.show();
        setImmersive(dialog);
    }


    /**
     * Adds nothing to DialogCallback; implementers still provide onCancel, which showConfirmDialog
     * never calls.
     */
    public interface SimpleDialogCallback extends DialogCallback {
    }

    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * 点击确认关闭 dialog
     */
    public void showAcknowledgeDialog(Context context) {
        // The text comes from the layout itself; only the title is made bold, and the button just
        // dismisses.
        View view = View.inflate(context, R.layout.dialog_sleep_acknowledge, null);
        CenteredDialog dialog = new CenteredDialog(context, view);
        dialog.setCanceledOnTouchOutside(false);
        TextView nextButton = view.findViewById(R.id.txt_confirm);
        TextView title = view.findViewById(R.id.title_sleep_acknowledge);
        title.getPaint().setFakeBoldText(true);
        nextButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
        setNotFocusable(dialog);
        dialog.show();
        setImmersive(dialog);
    }

    /**
     * Returns the dialog so the caller can close it. setCancelable(false) blocks the back key as
     * well as outside touches, so the button is the only way for the user to leave.
     */
    public Dialog showNonCancelableDialog(Context context, String content, DialogCallback callback) {
        View view = View.inflate(context, R.layout.dialog_sleep_mode_acknowledge, null);
        CenteredDialog dialog = new CenteredDialog(context, view);
        dialog.setCanceledOnTouchOutside(false);
        TextView nextButton = view.findViewById(R.id.txt_confirm);
        TextView noticeText = view.findViewById(R.id.title_sleep_acknowledge);
        noticeText.setText(content);
        noticeText.getPaint().setFakeBoldText(true);
        nextButton.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        });
        dialog.setCancelable(false);
        setNotFocusable(dialog);
        dialog.show();
        setImmersive(dialog);
        return dialog;
    }



}
