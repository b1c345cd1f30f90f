/*
 * Carries the parts of one prompt from its sender to the screen that shows it: the title, the
 * message, the positive button's text, the two click listeners and whether the dialog may be
 * dismissed. Nothing here builds or shows a dialog, because the receiver reads the getters and
 * does that itself.
 */
package com.calsalio.basic.model;

import android.content.DialogInterface;

/**
 * A prompt posted on RxBus ("version_dialog") for whichever vendor screen is in front.
 */
public class HetPromptDialogEvent {
    private String title;
    private String msg;
    private String positiveInfo;
    /**
     * Both listeners start null and are handed back exactly as set, so a receiver must allow for
     * null.
     */
    private DialogInterface.OnClickListener onPositiveListener;
    private DialogInterface.OnClickListener onCancelListener;
    /**
     * Defaults to true, so a sender that never calls setCancelable gets a prompt the user can
     * dismiss.
     */
    private boolean cancelable = true;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPositiveInfo() {
        return positiveInfo;
    }

    public void setPositiveInfo(String positiveInfo) {
        this.positiveInfo = positiveInfo;
    }

    public DialogInterface.OnClickListener getOnPositiveListener() {
        return onPositiveListener;
    }

    public void setOnPositiveListener(DialogInterface.OnClickListener onPositiveListener) {
        this.onPositiveListener = onPositiveListener;
    }

    public DialogInterface.OnClickListener getOnCancelListener() {
        return onCancelListener;
    }

    public void setOnCancelListener(DialogInterface.OnClickListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }
}
