/*
 * Shows a toast with a custom layout and a success or error icon, replacing the toast shown before
 * it. showMessage first decides whether to skip a repeat and cancels the previous toast. It then
 * calls render, which builds the view and sets gravity, duration and icon before calling show. The
 * overridden show passes the toast to the system only while the static showToast flag is true. The
 * current toast and the page name and time used for skipping are shared statically.
 */
package app.cache;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.fragment.smart.IntegratedFragment;
import com.zennolor.healthyhousingsystem.ui.fragment.smart.SleepFragment;
import com.zennolor.healthyhousingsystem.ui.fragment.smart.SwitchFragment;

import java.lang.ref.WeakReference;

public class CustomToast extends Toast {
    public ImageView icon;

    /**
     * showMessage compares this with fully qualified fragment class names, so its initial
     * simple-name value matches none of them until it is reassigned.
     */
    public static String pageName = CustomToast.class.getSimpleName();
    public static String lastPageName = "";
    public static long lastShowTime = 0;

    /**
     * Checked by show(); while it keeps its initial false value, no toast reaches the screen.
     */
    public static boolean showToast = false;

    /**
     * Held weakly so that cancelCurrent and the next showMessage can cancel the toast still on
     * screen.
     */
    public static WeakReference<CustomToast> instance;

    public CustomToast(Context context) {
        super(context);
    }

    public static void cancelCurrent() {
        if (instance != null && instance.get() != null)
            instance.get().cancel();
    }

    public static void showMessage(Context context, String msg, boolean boo, int gravity) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isSkip = false;
        // On these three fragments, a second toast from the same page within 2100 ms is skipped.
        // For example, if the last toast showed at 1000 ms, a call at 2500 ms is dropped, while a
        // call at 3200 ms is shown and restarts the window. Any other page always shows its toast
        // and only records the time.
        if (pageName.equals(IntegratedFragment.class.getName()) || pageName.equals(SleepFragment.class.getName()) ||
                pageName.equals(SwitchFragment.class.getName())) {
            if (lastPageName.equals(pageName)) {
                if (System.currentTimeMillis() - lastShowTime > 2100) {
                    lastShowTime = System.currentTimeMillis();
                    lastPageName = pageName;
                } else {
                    isSkip = true; //两秒内不重复显示
                }
            } else {
                lastShowTime = System.currentTimeMillis();
                lastPageName = pageName;
            }
        } else {
            lastShowTime = System.currentTimeMillis();
            lastPageName = pageName;
        }
        if (isSkip) {
            return;
        }
        // The old toast is cancelled before the reference is replaced; afterwards the old object
        // is no longer reachable from here.
        if (instance != null && instance.get() != null)
            instance.get().cancel();
        instance = new WeakReference<>(new CustomToast(context));
        instance.get();

        int duration = 0;
        // A true boo maps to flag 0 (success icon) and false maps to flag 1 (error icon). Duration
        // 0 selects the short length.
        int flag = boo ? 0 : 1;
        CustomToast.render(context, msg, duration, flag, gravity);

    }

    //默认显示在中间
    public static void render(Context mContext, String message, int duration, int flag, int gravity) {
        // render creates its own new toast, so the one stored by showMessage is replaced before
        // anything is shown.
        instance = new WeakReference<>(new CustomToast(mContext));
        instance.get();
        try {
            if (instance != null && instance.get() != null) {
                View view = ((LayoutInflater) mContext.getSystemService("layout_inflater")).inflate(R.layout.toast_view, null);
                if (instance != null) {
                    instance.get().icon = (ImageView) view.findViewById(R.id.toast_icon);
                    TextView txt = (TextView) view.findViewById(R.id.toast_tv_message);
                    txt.setText(message);
                    instance.get().setView(view);//set view
                }
                // 48 is the value of Gravity.TOP. Top toasts sit 100 dp below the edge, converted
                // to pixels with the display density, and every other gravity is turned into
                // centred.
                if (gravity == 48)
                    instance.get().setGravity(gravity, 0, (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 100.0f, mContext.getResources().getDisplayMetrics()));//set gravity
                else
                    instance.get().setGravity(Gravity.CENTER, 0, 0);//default center
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (instance != null && instance.get() != null) {
            // 1 and 0 match Toast.LENGTH_LONG and Toast.LENGTH_SHORT.
            if (duration == 1) {
                instance.get().setDuration(1);
            } else {
                instance.get().setDuration(0);
            }
            // Flag -1 hides the icon (8 is View.GONE), 0 shows the success icon and any other
            // value shows the error icon. The icon is made visible with 0, which is View.VISIBLE.
            if (flag == -1) {
                instance.get().icon.setVisibility(8);
            } else if (flag == 0) {
                instance.get().icon.setBackgroundResource(R.drawable.icon_success);
                instance.get().icon.setVisibility(0);
            } else {
                instance.get().icon.setBackgroundResource(R.drawable.icon_error);
                instance.get().icon.setVisibility(0);
            }
            instance.get().show();
        }
    }

    @Override
    public void show() {
        // Every toast from this class goes through this gate, including toasts shown by render.
        if (showToast) {
            super.show();
        }
    }
}
