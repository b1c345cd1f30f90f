/*
 * Shows a short system toast and cancels the previous one kept in a static field, so only the
 * newest stays visible.
 */
package app.cache;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil2 {
    public static Toast toast;

    public static void showToast(Context context, String text) {
        if (null != toast) {
            toast.cancel();
        }
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
