/*
 * Dialog in the app's base style that shows a given view centred on screen at 70% of the display
 * width.
 */
package app.innovation.support;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zennolor.healthyhousingsystem.R;

public class CenteredDialog extends Dialog {

    public CenteredDialog(Context context, View view) {
        super(context, R.style.BaseDialogStyle);
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        WindowManager windowManager = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        layoutParams.gravity = Gravity.CENTER;
        // width 70%
        layoutParams.width = width / 10 * 7;
        dialogWindow.setAttributes(layoutParams);
    }


}
