/*
 * Builds and shows the app's modal dialogs through one shared instance, each show method creating
 * an AlertDialog in the MyDialog_No_Animation style, inflating a layout and wiring its buttons.
 * Every show method first marks the window not focusable, shows it, then calls hideSystemUi, which
 * sets fullscreen and immersive flags and clears the focus flag again. Most dialogs go into the
 * dialog field, spinners into loadingDialog and the five-argument message dialog into tipDialog;
 * dismissDialog and dismissLoadingDialog close what those fields hold. Inline button handlers
 * first check ClickThrottle.isClickAllowed, then report to a per-call ConfirmCallback or the
 * static confirmCallback.
 */
package com.zennolor.healthyhousingsystem.ui.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtil;
import ui.adapter.text.TextListAdapter;
import app.cache.CallbackClickListener;
import app.cache.CancelClickListener;
import app.cache.GuardedCancelListener;
import app.cache.OptionalDismissClickListener;
import app.cache.DialogCancelListener2;
import app.cache.ClickThrottle;
import app.cache.ConfirmCloseClickListener;
import app.cache.DeviceCancelListener;
import app.cache.DialogOkClickListener;
import com.zennolor.healthyhousingsystem.R;

import java.util.List;

public class AlertDialogUtil {
    /**
     * Created lazily by getInstance on its first call; the dialog fields below belong to this one
     * object, so every caller that goes through getInstance shares them.
     */
    public volatile static AlertDialogUtil instance;
    public static boolean isDialogLocked;
    /**
     * Shared by most show methods: the ones that check isShowing leave a showing dialog in place,
     * and the others overwrite the field without dismissing what it held.
     */
    public AlertDialog dialog;
    public AlertDialog secondaryDialog;
    /**
     * Written by both loading methods; an earlier spinner held here is overwritten, not dismissed,
     * and can then no longer be reached through dismissLoadingDialog.
     */
    public AlertDialog loadingDialog;
    /**
     * Only the five-argument showMessageDialog writes this, so that dialog can be up while the
     * dialog field holds another one, and dismissDialog does not close it.
     */
    public AlertDialog tipDialog;
    public AlertDialog previousDialog;

    /**
     * Static and read at tap time, not at show time, by showOneButtonDialog,
     * showThreeButtonDialog, showDialogOfType and showDialogWithCancelAction; all but the first
     * call it directly, so it must be set before their buttons or Back are used.
     */
    public static ConfirmCallback confirmCallback;
    public static ConfirmCallback dialogCallback;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static AlertDialogUtil getInstance(){
        if(instance == null){
            instance = new AlertDialogUtil();
        }
        return instance ;
    }

    /**
     * Closes the dialog field only when it has a window and is showing; with no dialog ever
     * created, or one already closed, it does nothing.
     */
    public void dismissDialog(){
        if(dialog != null){
            if(dialog.getWindow() != null
                    && dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }

    /**
     * Same checks as dismissDialog, for the spinner; both loading methods make their dialog
     * non-cancelable, so Back and outside touches do not close it but this call does.
     */
    public void dismissLoadingDialog(){
        if(loadingDialog != null){
            if(loadingDialog.getWindow() != null
                    && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Called right after show(): sets FLAG_FULLSCREEN, hides the navigation bar in sticky
     * immersive mode on the decor view, then clears the FLAG_NOT_FOCUSABLE set by setNotFocusable
     * so the dialog can take key input such as Back. Does nothing if the dialog has no window.
     */
    public void hideSystemUi(Dialog dialog){
        Window window = dialog.getWindow();
        if(window != null){
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            View v = window.getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Called before show(), so the window is added without taking focus; hideSystemUi removes this
     * flag again once the dialog is up.
     */
    public void setNotFocusable(Dialog dialog){
        Window window = dialog.getWindow();

        if(window != null){
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Checks only the dialog field; a showing loadingDialog or tipDialog still gives false.
     */
    public boolean isDialogShowing(){

        if(dialog != null){
            return dialog.isShowing();
        }

        return false;
    }

    /**
     * The message becomes the title text of the two-button dialog, with the ok and no strings as
     * button labels, and Back is disabled.
     */
    public void showSimpleDialog(Context context, String message){

        showTwoButtonDialog(context, message,context.getString(R.string.ok), context.getString(R.string.no), false);

    }

    /**
     * Returns without doing anything while the dialog field is showing, so the earlier dialog and
     * whatever callback it was given stay in place.
     */
    public void showTypedDialog(Context context, String title, String message, String yesBtn, String noBtn, AlertDialogType type, ConfirmCallback callback){
        if (dialog != null && dialog.isShowing())
            return;

        // showMessage also controls the yes button
        int showTitle = 0, showMessage = 0, showNo = 0;
        boolean cancelable = true;


        // Example: Message_Ok leaves showTitle 0, showMessage 1 and showNo 0, so only the message
        // and the yes button appear and Back cancels. Title_Message_OK_Cancel_NoCancelBack is the
        // only case that turns cancelable off.
        switch (type){
            case Title_Message_OK_Cancel_NoCancelBack :
                cancelable = false;
                showTitle = 1;
                showMessage = 1;
                showNo = 1;
                break;
            case Title_Message_OK_Cancel:
                cancelable = true;
                showTitle = 1;
                showMessage = 1;
                showNo = 1;
                break;
            case Title_Message_OK:
                cancelable = true;
                showTitle = 1;
                showMessage = 1;
                showNo = 0;
                break;
            case Message_Ok_Cancel:
                cancelable = true;
                showTitle = 0;
                showMessage = 1;
                showNo = 1;
                break;
            case Message_Ok:
                cancelable = true;
                showTitle = 0;
                showMessage = 1;
                showNo = 0;
        }

        Context mContext = context;

        dialog = new AlertDialog.Builder(mContext, R.style.MyDialog_No_Animation).create();
        setNotFocusable(dialog);
        dialog.show();
        hideSystemUi(dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(cancelable);
        View view = View.inflate(mContext, R.layout.dialog_1, null);
        TextView titleText = view.findViewById(R.id.dialog_1_confirm_title);
        if (showTitle != 0) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        } else {
            titleText.setVisibility(View.GONE);
        }
        TextView messageTextView = view.findViewById(R.id.dialog_1_message_title);
        if (showMessage != 0) {
            messageTextView.setVisibility(View.VISIBLE);
            messageTextView.setText(message);
        } else {
            messageTextView.setVisibility(View.GONE);
        }
        TextView yes = view.findViewById(R.id.dialog_1_yes);
        if (showMessage != 0) {
            yes.setVisibility(View.VISIBLE);
            yes.setText(yesBtn);
            // A tap is ignored when ClickThrottle.isClickAllowed returns false; otherwise
            // onPositive runs while the dialog is still showing, and only then is it dismissed.
            // The dialog used here is the field, read when the tap happens.
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!ClickThrottle.isClickAllowed()){
                        return;
                    }
                    if (callback !=null) {
                        callback.onPositive(dialog);
                    }
                    dialog.dismiss();
                }
            });
        } else {
            yes.setVisibility(View.GONE);
        }
        TextView no = view.findViewById(R.id.dialog_1_no);
        if (showNo != 0) {
            no.setVisibility(View.VISIBLE);
            no.setText(noBtn);
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!ClickThrottle.isClickAllowed()){
                        return;
                    }

                    if (callback !=null) {
                        callback.onNegative();
                    }
                    dialog.dismiss();
                }
            });
        } else {
            no.setVisibility(View.GONE);
        }
        // Back, when allowed, only closes the dialog; neither callback method is called on this
        // path.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog1) {
                dialog.dismiss();
            }
        });

        // The custom view is set on the window after show(), since showing runs AlertDialog's own
        // content setup, which would replace a view set earlier.
        dialog.getWindow().setContentView(view);
        int width = (int) context.getResources().getDisplayMetrics().widthPixels;
        // The view has layout params only once the window holds it, hence this comes after
        // setContentView. Width is the screen width less 24 dp on each side: if
        // CommonUtil.dipToPixels gives 72 for 24, a 1080-pixel screen yields 1080 − 144 = 936.
        ViewGroup.LayoutParams param = view.getLayoutParams();
        param.width = width - (CommonUtil.dipToPixels(context,24)*2);
        view.setLayoutParams(param);
    }

    /**
     * Never checks for a showing dialog; the field is overwritten, so dismissDialog afterwards
     * reaches only this new one. Button taps and cancel go to listener objects built with this
     * instance.
     */
    public void showTwoButtonDialog(Context context, String title, String leftButtonTitle, String rightButtonTitle, boolean cancelable){

        dialog = new AlertDialog.Builder(context, R.style.MyDialog_No_Animation).create();
        setNotFocusable(dialog);
        dialog.show();
        hideSystemUi(dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(cancelable);

        View view = View.inflate(context, R.layout.dialog_smart_3, null);

        TextView titleText = view.findViewById(R.id.smart_3_dialog_title);
        TextView leftButtonText = view.findViewById(R.id.smart_3_dialog_left_button_text);
        TextView rightButtonText = view.findViewById(R.id.smart_3_dialog_right_button_text);

        leftButtonText.setText(rightButtonTitle);
        rightButtonText.setText(leftButtonTitle);
        titleText.setText(title);

      leftButtonText.setOnClickListener(new ConfirmCloseClickListener(this));
      rightButtonText.setOnClickListener(new CallbackClickListener(this));

        dialog.setOnCancelListener(new GuardedCancelListener(this));

        dialog.getWindow().setContentView(view);
    }

    /**
     * Returns early while a dialog is showing. The single button reports onPositive to the given
     * callback, then dismisses; Back only closes the dialog.
     */
    public void showListDialog(Context context, String title, String check, List<String> messageList, ConfirmCallback callback){

        if (dialog != null && dialog.isShowing()){
            return;
        }

        dialog = new AlertDialog.Builder(context, R.style.MyDialog_No_Animation).create();
        setNotFocusable(dialog);

        dialog.show();
        hideSystemUi(dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        View view = View.inflate(context, R.layout.dialog_smart_share, null);
        TextView dialogTitle = view.findViewById(R.id.dialog_1_confirm_title);
        dialogTitle.setVisibility(View.VISIBLE);
        dialogTitle.setText(title);
        TextView dialogMessage = view.findViewById(R.id.dialog_1_message_title);
        TextView dialogButton = view.findViewById(R.id.dialog_1_yes);
        RecyclerView recyclerView = view.findViewById(R.id.device_list_dialog_list);

        TextListAdapter textListAdapter = new TextListAdapter(context, messageList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(textListAdapter);
        // Never removed, so it runs on every layout pass: once the list grows taller than 180 dp
        // its height is pinned to 180 dp, after which the check fails and nothing changes. The
        // cast needs the RecyclerView's parent in dialog_smart_share to be a LinearLayout.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LinearLayout.LayoutParams recyclerViewParam = (LinearLayout.LayoutParams)recyclerView.getLayoutParams();
                int listViewHeight = recyclerView.getHeight();
                if (listViewHeight > CommonUtil.dipToPixels(context, 180)) {
                    recyclerViewParam.height = CommonUtil.dipToPixels(context, 180);
                    recyclerView.setLayoutParams(recyclerViewParam);
                }
            }
        });

        dialogButton.setVisibility(View.VISIBLE);
        dialogButton.setText(check);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!ClickThrottle.isClickAllowed()){
                    return;
                }

                if (callback != null) {
                    callback.onPositive(dialog);
                }
                dialog.dismiss();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface cancel) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setContentView(view);
    }

    /**
     * OK calls onNegative on the static confirmCallback when it is set, then dismisses. No cancel
     * listener is set, so Back, when allowed, closes the dialog without any callback.
     */
    public void showOneButtonDialog(final Context context, String title, boolean cancelable){

        dialog = new AlertDialog.Builder(context, R.style.MyDialog_No_Animation).create();
        setNotFocusable(dialog);

        dialog.show();
        hideSystemUi(dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(cancelable);

        View view = View.inflate(context, R.layout.dialog_smart_5, null);
        TextView textView = view.findViewById(R.id.smart_5_dialog_text);
        TextView textViewOk = view.findViewById(R.id.smart_5_dialog_ok);
        textView.setText(title);
        textViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ClickThrottle.isClickAllowed()){
                    return;
                }

                if (confirmCallback != null) {
                    confirmCallback.onNegative();
                }
                dialog.dismiss();
            }
        });

        dialog.getWindow().setContentView(view);
    }

    /**
     * Same layout as showOneButtonDialog with a custom button label, but skipped while a dialog is
     * showing; OK and Back go to listener objects built with this instance.
     */
    public void showMessageDialog(final Context context, String message, String check, boolean cancelable){

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialog_No_Animation);

        if (dialog != null && dialog.isShowing()){
            return;
        }

        dialog = builder.create();
        setNotFocusable(dialog);

        dialog.show();
        hideSystemUi(dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(cancelable);

        View view = View.inflate(context, R.layout.dialog_smart_5, null);
        TextView textView = view.findViewById(R.id.smart_5_dialog_text);
        TextView textViewOk = view.findViewById(R.id.smart_5_dialog_ok);
        textViewOk.setText(check);
        textView.setText(message);
        textViewOk.setOnClickListener(new DialogOkClickListener(this));

        dialog.setOnCancelListener(new DeviceCancelListener(this));

        dialog.getWindow().setContentView(view);
    }

    /**
     * The same message dialog on tipDialog, reporting to the static dialogCallback: OK sends
     * onNegative and closes the dialog only when dismiss is true; Back sends onPositive.
     */
    public void showMessageDialog(final Context context, String message, String check, boolean cancelable, boolean dismiss){

        tipDialog = new AlertDialog.Builder(context, R.style.MyDialog_No_Animation).create();
        setNotFocusable(tipDialog);

        tipDialog.show();
        hideSystemUi(tipDialog);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setCancelable(cancelable);

        View view = View.inflate(context, R.layout.dialog_smart_5, null);
        TextView textView = view.findViewById(R.id.smart_5_dialog_text);
        TextView textViewOk = view.findViewById(R.id.smart_5_dialog_ok);
        textViewOk.setText(check);
        textView.setText(message);
        textViewOk.setOnClickListener(new OptionalDismissClickListener(this, dismiss));

        tipDialog.setOnCancelListener(new DialogCancelListener2(this, true));

        tipDialog.getWindow().setContentView(view);
    }

    // 두 개의 버튼 다이얼로그
    public void showThreeButtonDialog(Context context, String title, String leftButtonTitle, String rightButtonTitle, boolean cancelable) {
        // Always replaces the field. Left reports onNegative and right onPositive, each then
        // dismissing; Back reports onNegative and the cancel itself closes the dialog.
        dialog = new AlertDialog.Builder(context, R.style.MyDialog_No_Animation).create();
        setNotFocusable(dialog);
        dialog.show();
        hideSystemUi(dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(cancelable);

        View view = View.inflate(context, R.layout.dialog_smart_3, null);
        TextView titleText = view.findViewById(R.id.smart_3_dialog_title);
        TextView leftButtonText = view.findViewById(R.id.smart_3_dialog_left_button_text);
        TextView rightButtonText = view.findViewById(R.id.smart_3_dialog_right_button_text);

        leftButtonText.setText(rightButtonTitle);
        titleText.setText(title);
        rightButtonText.setText(leftButtonTitle);

        leftButtonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ClickThrottle.isClickAllowed()){
                    return;
                }
                confirmCallback.onNegative();
                dialog.dismiss();
            }
        });

        rightButtonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ClickThrottle.isClickAllowed()){
                    return;
                }
                confirmCallback.onPositive(dialog);
                dialog.dismiss();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog1) {
                confirmCallback.onNegative();
            }
        });

        dialog.getWindow().setContentView(view);
    }

    /**
     * type 1 matches neither 2 nor 4, so the dialog_smart_5 layout is used.
     */
    public void showDefaultDialog(Context context, String title, String check, boolean cancelable, boolean dismiss){
        showDialogOfType(context, title, check, cancelable, dismiss, 1);
    }

    /**
     * type 4 picks dialog_smart_8, type 2 dialog_smart_6, and any other value dialog_smart_5; each
     * of these layouts must contain the smart_5 text and button ids looked up below, or setText
     * fails on a null view.
     */
    public void showDialogOfType(Context context, String title, String check, boolean cancelable, final boolean dismiss, int type){

        dialog = new AlertDialog.Builder(context, R.style.MyDialog_No_Animation).create();
        setNotFocusable(dialog);

        dialog.show();

        hideSystemUi(dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(cancelable);

        View view = null;

        if(type == 4){
            view = View.inflate(context, R.layout.dialog_smart_8, null);
        }else if(type ==2){
            view = View.inflate(context, R.layout.dialog_smart_6, null);
        }else{
            view = View.inflate(context, R.layout.dialog_smart_5, null);
        }

        TextView textView = view.findViewById(R.id.smart_5_dialog_text);
        TextView textViewOk = view.findViewById(R.id.smart_5_dialog_ok);

        textViewOk.setText(check);
        textView.setText(title);

        // OK always reports onNegative; with dismiss false the dialog stays open until
        // dismissDialog or another path closes it.
        textViewOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if(!ClickThrottle.isClickAllowed()){
                    return;
                }

                confirmCallback.onNegative();
                if(dismiss){
                    dialog.dismiss();
                }

            }
        });

        // Back gets a listener only when cancelable, reporting onPositive with the dialog held in
        // the field; when not cancelable, Back cannot close the dialog.
        if(cancelable){
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    confirmCallback.onPositive(AlertDialogUtil.this.dialog);
                }
            });
        }

        dialog.getWindow().setContentView(view);

    }


    /**
     * setCancelable is never called, so the dialog keeps the default and Back can close it; the
     * cancelable argument only decides which callback that cancel reports.
     */
    public void showDialogWithCancelAction(Context context, String title, String positive, String negative, boolean cancelable, boolean dismiss){

        dialog = new AlertDialog.Builder(context, R.style.MyDialog_No_Animation).create();
        setNotFocusable(dialog);

        dialog.show();
        hideSystemUi(dialog);
        dialog.setCanceledOnTouchOutside(false);

        View view = View.inflate(context, R.layout.dialog_smart_3, null);

        TextView titleText = view.findViewById(R.id.smart_3_dialog_title);
        TextView leftButtonText = view.findViewById(R.id.smart_3_dialog_left_button_text);
        TextView rightButtonText = view.findViewById(R.id.smart_3_dialog_right_button_text);

        titleText.setText(title);
        leftButtonText.setText(positive);
        rightButtonText.setText(negative);

        leftButtonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!ClickThrottle.isClickAllowed()){
                    return;
                }

                confirmCallback.onNegative();
                if(dismiss){
                    dialog.dismiss();
                }
            }
        });

        // Reports onPositive but does not dismiss; the dialog stays open unless something closes
        // the dialog it receives.
        rightButtonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ClickThrottle.isClickAllowed()){
                    return;
                }
                confirmCallback.onPositive(dialog);
            }
        });

        // Cancel is throttled too: if ClickThrottle refuses it, the dialog still closes but
        // neither callback runs.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog1) {
                if(!ClickThrottle.isClickAllowed()){
                    return;
                }
                if(cancelable){
                    confirmCallback.onPositive(dialog);
                }else{
                    confirmCallback.onNegative();
                }
            }
        });

        dialog.getWindow().setContentView(view);
    }

    /**
     * Shows dialog_fragment_smart_exit with cancelable left at the default; only its
     * smart_5_dialog_ok view gets a listener.
     */
    public void showContentDialog(Context context){

        dialog = new AlertDialog.Builder(context, R.style.MyDialog_No_Animation).create();
        setNotFocusable(dialog);

        dialog.show();
        hideSystemUi(dialog);
        View view = View.inflate(context, R.layout.dialog_fragment_smart_exit, null);
        dialog.setCanceledOnTouchOutside(false);

        dialog.getWindow().setContentView(view);

        TextView cancelButton = view.findViewById(R.id.smart_5_dialog_ok);
        cancelButton.setOnClickListener(new CancelClickListener(this));

    }


    /**
     * The view goes in through the builder's setView, inside the AlertDialog frame, unlike
     * showLoadingWithText, which replaces the window content after show(). Back and outside
     * touches cannot close it; the rotation starts when the image is drawn.
     */
    public void showLoadingAnimation(Context context){

        View view = View.inflate(context, R.layout.loading_bar_layout, null);


        loadingDialog = new AlertDialog.Builder(context, R.style.MyDialog_No_Animation).setView(view).create();
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        Animation anim = AnimationUtils.loadAnimation(context, R.anim.rotate_indefinitely);
        ImageView imageView = view.findViewById(R.id.circle_image_view);
        imageView.setAnimation(anim);
        setNotFocusable(loadingDialog);

        loadingDialog.show();
        hideSystemUi(loadingDialog);
    }

    public void showLoadingWithText(Context context, String text){

        loadingDialog = new AlertDialog.Builder(context, R.style.MyDialog_No_Animation).create();
        setNotFocusable(loadingDialog);

        loadingDialog.show();
        hideSystemUi(loadingDialog);
        View view = View.inflate(context, R.layout.fragment_loading_with_message, null);
        TextView messageView = view.findViewById(R.id.alert_activity_message);
        messageView.setText(text);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        new AnimationUtils();
        Animation rotation = AnimationUtils.loadAnimation(context, R.anim.rotate_indefinitely);
        ImageView animationView = view.findViewById(R.id.fragment_loading_animations);
        animationView.setAnimation(rotation);

        loadingDialog.getWindow().setContentView(view);

    }

    /**
     * Chosen per call in showTypedDialog: each name lists the visible parts, OK meaning the yes
     * button and Cancel the no button; NoCancelBack also blocks Back.
     */
    public enum AlertDialogType{
        Title_Message_OK_Cancel, Title_Message_OK_Cancel_NoCancelBack, Title_Message_OK, Message_Ok_Cancel, Message_Ok
    }

    public interface DialogMarker{

    }

    /**
     * Button handlers in this class call back before dismissing, so onPositive can still use the
     * dialog it receives; onNegative takes no argument.
     */
    public interface ConfirmCallback{
        void onPositive(AlertDialog dialog);
        void onNegative();
    }

    /**
     * The same two callbacks as ConfirmCallback, so either kind can be held in dialogCallback.
     */
    public interface DialogCallback extends ConfirmCallback{
    }


}
