/*
 * Keeps one app-wide error popup in static fields and maps numeric error codes to Chinese user
 * messages. showPopup inflates the popup through the application object, shows it full screen,
 * sets popupState to 1 and attaches the cancel and dismiss listeners. Those listeners move
 * popupState to 2 and back to 0 and clear popupWindow. The clicked flag lets the cancel button act
 * once per shown popup. setAllTextSize is a separate helper that resizes every text view in a view
 * tree.
 */
package app.ui.picker;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;

public class PopupHelper {

    public static ProgressDialog progressDialog;
    public static PopupWindow popupWindow;
    public static Activity currentActivity;
    public static int popupState = 0;
    public static Boolean clicked = false;

    /**
     * Recurses depth-first through every ViewGroup child; leaves that are TextViews, including
     * subclasses such as Button, get size 20 in scaled-pixel units, and other views are left
     * alone.
     */
    public static void setAllTextSize(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view1 = viewGroup.getChildAt(i);
                setAllTextSize(view1);
            }
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(20);
        }
    }

    //错误信息弹框
    public static void showPopup(Context context, View parent, String message) {
        // context serves only as a null guard; the inflater below comes from the application
        // object.
        if (context == null) return;

        Application application;
        // Reads the shared application object while holding the MyApplication class lock.
        synchronized (MyApplication.class) {
            application = MyApplication.instance.get();
        }
        final LayoutInflater inflater = (LayoutInflater) application.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // 引入窗口配置文件
        View view = inflater.inflate(R.layout.popupwindow, null);

        // 创建PopupWindow对象
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupState = 1;
        popupWindow.setTouchable(true);
        // The dismiss listener clears popupWindow and the flags on any dismissal, not only one
        // caused by the cancel button.
        popupWindow.setOnDismissListener(new PopupDismissListener());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 显示窗口位置
        popupWindow.showAtLocation(parent, Gravity.CENTER_HORIZONTAL, 0, 0);

        //获取UI 控件
        TextView textView = view.findViewById(R.id.errTxt);
        textView.setText(message);

        Button cancelBtn = view.findViewById(R.id.cancelBtn);
        // Reset before the listener is attached, so the new popup's cancel button works even if an
        // earlier click left the guard set.
        clicked = false;
        cancelBtn.setOnClickListener(new PopupCancelClickListener());
    }

    /**
     * Returns a fixed message for each known code: -1 asks the user to check the network, 4102
     * reports a wrong user name or password, and any unlisted code gets a generic retry message,
     * so the result is never empty.
     */
    public static String getErrorMessage(int errorCode)
    {
        String errorMessage = "";

        //エラー処理
        if(errorCode == -1)
        {
            errorMessage = "请检查网络环境，重新请求";

        }else if(errorCode == 4102)
        {
            errorMessage = "用户名或者密码错误";

        }else if(errorCode == 4105)
        {
            errorMessage = "该用户已经注册";

        }else if(errorCode == 4111)
        {
            errorMessage = "该名字已经存在";

        }else if(errorCode == 4104)
        {
            errorMessage = "你输入的旧密码不正确\n请重新输入";

        }else if(errorCode == 5006)
        {
            errorMessage = "该命名已存在";

        }else if(errorCode == 4100)
        {
            errorMessage = "请求未绑定的家电数据";

        }else if(errorCode == 4106)
        {
            errorMessage = "设备不存在";

        }else if(errorCode == 4112)
        {
            errorMessage = "该用户不是主ID";

        }else if(errorCode == 4114)
        {
            errorMessage = "超出设备的最大绑定限制";

        }else if(errorCode == 4103)
        {
            errorMessage = "你输入的验证码已过期\n请重新输入";

        }else if(errorCode == 4113)
        {
            errorMessage = "二维码失效，请重新生成";
        }else{
            errorMessage = "操作失败，请重新尝试";
        }

        return errorMessage;
    }
}
