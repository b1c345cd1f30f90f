/*
 * Supplies a prompt-dialog builder that adds nothing to the platform AlertDialog.Builder it
 * extends, so every AlertDialog.Builder method is what callers get.
 */
package com.calsalio.basic.dlg;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The vendor SDK's prompt dialog: a title, a message and two buttons.
 */
public class HetCommPrompDialog {
    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
