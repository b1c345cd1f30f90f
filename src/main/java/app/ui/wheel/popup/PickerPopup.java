package app.ui.wheel.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * description: 候选项弹层抽象封装
 *
 */
public class PickerPopup extends PopupWindow {

    /*
     * 负责绘制主题 View 的 Activity
     */
    public Activity activity;

    /**
     * 构造函数
     *
     * @param context 关联的Activity对象
     */
    public PickerPopup(Activity context) {
        super(context);
        // The activity is kept so its window can be dimmed and restored.
        activity = context;
        // 设置 PickerPopup 的宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key input such as Back. A transparent background drawable
        // is set below.
        setFocusable(true); // 获取焦点
        // 设置动画
        setAnimationStyle(2131821357);
        // 设置背景颜色
        setBackgroundDrawable(new ColorDrawable(0x0000000));
        // 关闭事件
        setOnDismissListener(new DismissListener(this));
    }

    /**
     * 设置显示内容
     *
     * @param contentView 候选项子类创建的 View
     */
    public void show(View contentView, View parentView) {
        // 设置使用的视图布局
        setContentView(contentView);
        // 弹出时，背景半透明
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // Dims the whole activity window while the popup is open. DismissListener sets it back to
        // 1.
        attributes.alpha = 0.5f;
        activity.getWindow().setAttributes(attributes);

        // 显示在界面上，有了 PopupWindow 的计算过宽高的 View
        showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

}
