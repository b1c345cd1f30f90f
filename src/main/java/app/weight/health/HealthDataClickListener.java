/*
 * On a click the throttle allows, the listener checks the view's health data. A non-200 result
 * code goes to the shared error handler. Otherwise it opens a dialog for choosing a virtual user:
 * it builds a DeviceDialogBuilder holding the data and a HealthDataDialogListener, keeps the
 * builder only through the view's weak reference, creates and shows a DeviceSelectDialog, sizes
 * its window, and fills the dialog's list adapter with the virtual users.
 */
package app.weight.health;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.BaseHealthDataInfoModel;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.HealthDataView;

import app.cache.ClickThrottle;
import app.cache.DeviceDialogBuilder;
import app.cache.DeviceSelectDialog;
import app.cache.ValueHolder;
import app.util.CommonUtil;

import ui.adapter.health.VirtualUserAdapter;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Health Data View 切换虚拟用户监听器
 */
public final class HealthDataClickListener implements View.OnClickListener {

    public final HealthDataView healthDataView;

    public HealthDataClickListener(HealthDataView healthDataView) {
        this.healthDataView = healthDataView;
    }

    @Override
    public final void onClick(View v) {
        HealthDataView view = this.healthDataView;
        // Clicks the throttle refuses are dropped, and no dialog changes.
        if (ClickThrottle.isClickAllowed()) {
            BaseHealthDataInfoModel model = view.healthDataInfo;
            AlertDialogUtil.getInstance().dismissDialog();
            if (model.getResCode().intValue() != 200) {
                // Any code other than 200 goes to the error handler with the fragment's activity
                // and an empty message, and no selection dialog opens.
                CommonUtil.handleErrorCode(model.getResCode(), view.fragment.getActivity(), "");
            } else {
                view.healthDataInfo.prepareChoice();
                Context context = view.getContext();
                DeviceDialogBuilder builder = new DeviceDialogBuilder(context);
                builder.deviceInfo = view.healthDataInfo;
                builder.listener = new HealthDataDialogListener(view);
                // The weak reference is stored on the view and read back at once; the local
                // builder still holds it strongly, so get() is non-null here.
                DeviceDialogBuilder dialogBuilder = (view.weakViewRef = new WeakReference<>(builder)).get();
                Context dialogContext = dialogBuilder.context;
                BaseHealthDataInfoModel dialogModel = dialogBuilder.deviceInfo;
                ValueHolder callback = new ValueHolder(dialogBuilder);
                (dialogBuilder.dialog = new DeviceSelectDialog(dialogContext, dialogModel, 2131820782, callback)).setCancelable(true);
                Window window = dialogBuilder.dialog.getWindow();
                if (window != null) {
                    // 显示前设为不可获取焦点，显示后设置全屏并隐藏系统栏，再恢复焦点
                    window.setWindowAnimations(2131820781);
                    window.setFlags(8, 8);
                    dialogBuilder.dialog.show();
                    window.setFlags(1024, 1024);
                    window.getDecorView().setSystemUiVisibility(4866);
                    window.clearFlags(8);
                }
                // 对话框宽度为屏幕宽度，高度为屏幕高度的3/4
                Window dialogWindow = dialogBuilder.dialog.getWindow();
                // Throws NullPointerException if the dialog has no window, so nothing below runs
                // without one.
                Objects.requireNonNull(dialogWindow);
                Display defaultDisplay = dialogWindow.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams attributes = dialogBuilder.dialog.getWindow().getAttributes();
                Point point = new Point();
                // getRealSize includes the system bar areas. The integer math multiplies before
                // dividing, so a 1080 by 2400 screen gives a 1080 by 1800 window.
                defaultDisplay.getRealSize(point);
                attributes.width = point.x;
                attributes.height = point.y * 3 / 4;
                dialogBuilder.dialog.getWindow().setAttributes(attributes);
                WeakReference<DeviceDialogBuilder> builderRef = view.weakViewRef;
                // If the weak reference has been cleared by now, the list is left unfilled.
                if (builderRef != null && builderRef.get() != null) {
                    DeviceDialogBuilder currentBuilder = view.weakViewRef.get();
                    currentBuilder.deviceInfo = model;
                    DeviceSelectDialog dialog = currentBuilder.dialog;
                    // The lookup needs the dialog's views, which exist once show() has run above.
                    // The adapter must be a VirtualUserAdapter or the cast throws.
                    VirtualUserAdapter adapter = (VirtualUserAdapter) ((RecyclerView) dialog.findViewById(2131297479))
                            .getAdapter();
                    dialog.deviceInfo = model;
                    adapter.virtualUsers = model.virtualUsrList;
                    // The adapter's list object is replaced outright, so every row is rebound.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
