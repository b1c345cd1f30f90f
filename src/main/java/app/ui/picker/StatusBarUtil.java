/*
 * Lets an activity's content draw behind a transparent status bar and switches the status bar
 * icons between dark and light. applyStatusBar stops the first content child from fitting system
 * windows, makes the bar transparent, then sets the icon mode. It always passes theme 3, which
 * matches neither case 0 nor case 1 and so uses the platform light-status-bar flag.
 * setDarkIconMode returns whether the chosen way was applied. Its two reflective cases catch any
 * failure, print it and return false.
 */
package app.ui.picker;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

    public static void applyStatusBar(Activity activity, boolean isDark) {
        int theme = 3;
        ViewGroup mContentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        // Only the first child of the content frame is changed, and only when one exists.
        if (mContentView.getChildCount() > 0) {
            ViewGroup mChildView = (ViewGroup) mContentView.getChildAt(0);
            if (mChildView != null) {
                mChildView.setFitsSystemWindows(false);
            }
        }
        // Order matters: setTranslucentStatus replaces all system UI visibility flags, so a
        // dark-icon flag set before it would be wiped.
        setTranslucentStatus(activity);
        setDarkIconMode(activity, theme, isDark);
    }

    public static boolean setDarkIconMode(Activity activity, int theme, boolean dark) {
        boolean result = false;
        switch (theme) {
            case 0:
            // Reads a flag constant from a vendor window class by reflection and calls the
            // window's hidden setExtraFlags(value, mask): a value equal to the mask sets the flag,
            // and value 0 clears it.
            try {
                Window window = activity.getWindow();
                Class clazz = activity.getWindow().getClass();
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getDeclaredMethod("setExtraFlags", int.class, int.class);
                extraFlagField.setAccessible(true);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
            case 1:
            // Reflective read-modify-write of a vendor field on the window attributes: OR sets the
            // dark bit, AND with its complement clears it, and setAttributes applies the change.
            try {
                Window window = activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int dF = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    meizuFlags.setInt(lp, value | dF);
                } else {
                    meizuFlags.setInt(lp, value & (~dF));
                }
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
            default:
                View decorView = activity.getWindow().getDecorView();
                if (decorView != null) {
                    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark icons; the other visibility bits
                    // are kept, and the view is updated only when the value changes.
                    int vis = decorView.getSystemUiVisibility();
                    if (dark) {
                        vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    } else {
                        vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    }
                    if (decorView.getSystemUiVisibility() != vis) {
                        decorView.setSystemUiVisibility(vis);
                    }
                    result = true;
                }
            break;
        }

        return result;
    }

     @TargetApi(19)
    public static void setTranslucentStatus(Activity activity) {
        Window w = activity.getWindow();
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the window to honour setStatusBarColor.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.TRANSPARENT);
    }
}
