/*
 * Static helpers for an Android app that scale view trees, attach input filters, load images with
 * Glide and look up resources by name. They also check Bluetooth, location and top-activity state,
 * turn server error codes into dialogs or toasts, find local and broadcast IP addresses, and parse
 * BLE advertising bytes. Further helpers read files, reflect on fields, deep-copy through
 * serialization, convert dp/px/sp, handle Base64 and sort models. The error path runs from
 * handleErrorCode through handleErrorCodeToast and handleErrorCodeWithDefault to showErrorDialog,
 * which shares the AlertDialogUtil singleton's dialog and confirmCallback across calls. The static
 * appContext must be assigned before the by-name resource lookups are used, and getDeviceStatus
 * builds on getDeviceState, both reading settings through InnovationStateManager's cache.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calsalio.bluetoothbase.model.adrecord.AdRecord;
import com.calsalio.log.Logc;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.InnovationNameResModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.bean.InnovationDeviceBean;
import autoscale.core.AutoScalable;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.view.GifImageView;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.utils.ErrorUtil;

import app.innovation.support.DrawableTarget;
import app.innovation.support.InnovationStateManager;
import app.cache.CustomToast;
import app.cache.NewlineInputFilter;
import app.cache.HideKeyboardInputFilter;
import app.cache.NetErrorHandler;
import app.cache.Callback;
import app.cache.GWModuleComparator;
import app.cache.DeviceInfoComparator;
import app.cache.LoginIntents;
import app.cache.DialogDismissClickListener;
import app.cache.DialogCancelListener;
import app.home.viewmodel.AccountViewModel;
import innovation.model.ControlItem;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtil {
    /**
     * Shared application context read only by getStringResourceId and getResourceIdByName; while
     * it is null those calls fail with a NullPointerException inside getResourceId.
     */
    public static Context appContext;

    /**
     * Optional hook read only by handleErrorCodeWithDefault, which calls onComplete after showing
     * the default-case toast; leaving it null just skips that call.
     */
    public static Callback dialogListener;

    /**
     * 功能描述：按比例缩放控件及其子控件的尺寸、边距、内边距和字号
     * @param view
     * @param scale
     * @param depth
     */
    public static void scaleViewLayout(View view, float scale, int depth) {
        // Only the skip checks sit in this try, so an exception while testing the view's type is
        // swallowed and scaling goes ahead as if no rule matched.
        try {
            // An AutoScalable view with scaling off is skipped along with its whole subtree; one
            // with scaling on is scaled only when it is the view the caller started from (depth
            // 0), and a nested one stops the recursion below it.
            if(view instanceof AutoScalable) {
                if (!((AutoScalable) view).isAutoScaleEnabled()) {
                    return;
                } else {
                    if (depth > 0) {
                        return;
                    }
                }
            } else if("android.widget.Toolbar".equals(view.getClass().getName())){
                return;
            } else if("android.support.v7.widget.Toolbar".equals(view.getClass().getName())){
                return;
            }
            if(view instanceof GifImageView){
                return;
            }
        } catch (Exception e) {
        }
        // The layout params must be non-null, because this part runs outside the try; a view that
        // has never been given params throws here.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only positive sizes are scaled, so MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 keep their
        // meaning; the compound assignment truncates, e.g. width 101 at scale 1.5 becomes 151, not
        // 152.
        if(params.width > 0){
            params.width *= scale;
        }
        if(params.height > 0){
            params.height *= scale;
        }
        // Margins exist only on MarginLayoutParams, so plain LayoutParams keep their size changes
        // but have no margins to scale.
        if(params instanceof ViewGroup.MarginLayoutParams){
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
            marginLayoutParams.leftMargin *= scale;
            marginLayoutParams.topMargin *= scale;
            marginLayoutParams.rightMargin *= scale;
            marginLayoutParams.bottomMargin *= scale;
        }
        // Assigning the params again is what makes the view request a new layout with the changed
        // values.
        view.setLayoutParams(params);

        // EditText padding is left as it is; every other view gets each side multiplied by scale
        // and truncated to int.
        if(!(view instanceof EditText)) {
            view.setPadding(
                    (int) (view.getPaddingLeft() * scale),
                    (int) (view.getPaddingTop() * scale),
                    (int) (view.getPaddingRight() * scale),
                    (int) (view.getPaddingBottom() * scale)
            );
        }
        if(view instanceof TextView){
            TextView textView = (TextView)view;
            // getTextSize already returns pixels, so setting in COMPLEX_UNIT_PX applies the scale
            // exactly once; 20px at scale 1.5 becomes 30px instead of being multiplied by the
            // density again.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        }

        // Children are visited with depth+1, so depth counts levels below the first call, which is
        // what the AutoScalable rule above tests against.
        if(view instanceof ViewGroup){
            ViewGroup parnetView = (ViewGroup)view;
            for(int i=0; i<parnetView.getChildCount(); i++){
                scaleViewLayout(parnetView.getChildAt(i), scale, depth+1);
            }
        }

    }

    /**
     * 功能描述：设置输入过滤器和最大长度
     * @param et
     * @param max
     */
    public static void setInputFilters(EditText et,int max){
        // Replaces any filters already on the field; the text goes through HideKeyboardInputFilter
        // first and is then cut to max characters by LengthFilter.
        InputFilter[] filterArray = new InputFilter[]{new HideKeyboardInputFilter(et),new InputFilter.LengthFilter(max)};
        et.setFilters(filterArray);
    }
    /**
     * 功能描述：设置输入过滤器和最大长度
     * @param et
     * @param max
     */
    public static void setMaxLengthFilter(EditText et,int max){
        // Same pattern as setInputFilters, but NewlineInputFilter runs before the length cap
        // instead of the keyboard filter.
        InputFilter[] filterArray = new InputFilter[]{new NewlineInputFilter(),new InputFilter.LengthFilter(max)};
        et.setFilters(filterArray);
    }

    /**
     * 功能描述：不跳过内存缓存地加载图片资源到ImageView
     * @param context
     * @param resid
     * @param resId
     */
    public static void loadImage(Context context, final int resid, ImageView resId) {

        // DiskCacheStrategy.DATA stores the source data on disk while the memory cache stays on;
        // the int parameter is the resource to load, and the ImageView parameter is the target,
        // despite its name.
        RequestOptions mRequestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false);
        Glide.with(context).load(resid).apply(mRequestOptions).listener(new DrawableTarget()).into(resId);
    }
    /**
     * 功能描述：根据名称和类型动态获取资源id
     * @param context
     * @param imageName
     * @return
     */
    public static int getResourceId(Context context, String imageName,
                                    String type) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when nothing matches, which is turned into a NotFoundException;
        // e.g. ("logo", "drawable") resolves R.drawable.logo or throws with that name in the
        // message.
        int resId = resources.getIdentifier(imageName, type,
                context.getPackageName());
        if (resId == 0) {
            throw new Resources.NotFoundException(String.format(
                    "Resource for id R.%s.%s not found!", type, imageName));
        }
        return resId;
    }

    public static int getStringResourceId(String stringName) {
        // Looks up a string resource through the static appContext.
        return getResourceId(appContext, stringName, "string");
    }

    public static int getResourceIdByName(String stringName) {
        return getResourceId(appContext, stringName, "");
    }

    public static boolean isBleSupported(Context context) {
        // Reports support only when the system declares the BLE feature and a BluetoothAdapter
        // exists.
        if (!context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }

        BluetoothAdapter mBluetoothAdapter = ((BluetoothManager) context
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (mBluetoothAdapter == null) {
            return false;
        }
        return true;
    }

    public static boolean isBluetoothEnabled(Context context) {
        // The adapter is read only after isBleSupported confirmed it is non-null, so isEnabled
        // cannot be called on a missing adapter.
        if(isBleSupported(context)){
            BluetoothAdapter bluetoothAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
            boolean bluetoothEnabled = bluetoothAdapter.isEnabled();
            return bluetoothEnabled;
        }
        return false;
    }

    /**
     * 功能描述：判断是否为需要特殊处理的错误码
     * @param code
     * @return
     */
    public static boolean isErrorCode(Integer code) {
        // A null code counts as not special; the toString result has '[', ']' and spaces stripped,
        // the same normalization handleErrorCodeWithDefault uses before its switch.
        if (code == null) {
            return false;
        }
        boolean isReturn = false;
        String codeString = code.toString()
                .replaceAll("[\\[ \\]]", "");
        switch (codeString) {
            // These codes each have a branch in handleErrorCodeWithDefault; 4126 also has a branch
            // there but is not in this list, so it returns false here.
            case "4102" :
            case "4123" :
            case "9996" :
            case "502" :
            case "4100" :
            case "4106" :
            case "4117" :
                isReturn = true;
                break;
            default:
                break;
        }
        return isReturn;
    }
    /**
     * 功能描述：处理掉线等结果集合型错误码
     * @param code
     */
    public static void handleErrorCode(Integer code, Context context, String str) {

        // Unlike isErrorCode, this dereferences code directly, so the caller must pass a non-null
        // code.
        String errorCode = code.toString();
        CommonUtil.handleErrorCodeToast(errorCode,context,str);
    }

    /**
     * 功能描述：处理掉线等结果集合型错误码 toast 命名
     * @param errorCode
     */
    public static void handleErrorCodeToast(String errorCode, Context context, String str) {
        // Uses the toast behaviour for unknown codes (defaultActive true, isDialog false).
        CommonUtil.handleErrorCodeWithDefault(errorCode, context, str, true, false);
    }

    /**
     * 功能描述：处理掉线等结果集合型错误码
     * @param errorCode
     * @param defaultActive default情况的行为
     * @param isDialog
     */
    public static void handleErrorCodeWithDefault(String errorCode, Context context, String str, boolean defaultActive, boolean isDialog) {
        // Stripping brackets and spaces lets inputs such as "[4100]" or " 4100 " reach the "4100"
        // case.
        errorCode = errorCode.replaceAll("[\\[ \\]]", "");
        int defaultResourceId = R.string.initData_error;
        String defaultErrMsg = str.length() == 0 ? context.getString(defaultResourceId) : str;
        String title = "";

        // 4100 and 4106 show a dialog with ReStart, 4117 LoginWithLogOut, 502
        // LoinWithOutClearToken, and 4123 and 4126 None (the only cancelable kind); 4102 logs out
        // with no dialog, and 9996 just cancels the visible toast.
        switch (errorCode) {
            case "4100" :
                title = context.getString(R.string.login_info_expired);
                CommonUtil.showErrorDialog(context, title, ErrorUtil.NetErrorType.ReStart);
                break;
            case "4102":
                // The 4102 branch requires the context to be a ViewModelStoreOwner such as an
                // activity; the order is logout, start the login screen, then finish every open
                // activity.
                AccountViewModel accountViewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(AccountViewModel.class);
                accountViewModel.logout(true);
                context.startActivity(LoginIntents.getLoginIntent(context));
                MyApplication.finishAllActivities();
                break;
            case "4106" :
                title = context.getString(R.string.login_info_expired);
                CommonUtil.showErrorDialog(context, title, ErrorUtil.NetErrorType.ReStart);
                break;
            case "4117" :
                title = context.getString(R.string.login_info_expired);
                CommonUtil.showErrorDialog(context, title, ErrorUtil.NetErrorType.LoginWithLogOut);
                break;
            case "4123" :
                title = context.getString(R.string.innovation_dialog_004);
                CommonUtil.showErrorDialog(context, title, ErrorUtil.NetErrorType.None);
                break;
            case "502" :
                title = context.getString(R.string.sign_not_match);
                CommonUtil.showErrorDialog(context, title, ErrorUtil.NetErrorType.LoinWithOutClearToken);
                break;
            case "4126" :
                title = context.getString(R.string.reset_agent_err);
                CommonUtil.showErrorDialog(context, title, ErrorUtil.NetErrorType.None);
                break;
            case "9996" :
                CustomToast.cancelCurrent();
                break;
            default:
                // Unknown codes toast and notify dialogListener when defaultActive is set;
                // otherwise isDialog finishes the context, which must then be an Activity; with
                // both flags false nothing happens.
                if (defaultActive) {
                    CustomToast.showMessage(context, context.getString(R.string.initData_error), false,Gravity.TOP);
                    if (null != dialogListener) {
                        dialogListener.onComplete();
                    }
                } else if (isDialog) {
                    ((Activity) context).finish();
                }
                break;
        }
    }
    public static void finishActivity(Context context){
        // Non-activity contexts are ignored rather than cast.
        if (context instanceof Activity){
            ((Activity) context).finish();
        }
    }
    /**
     * 功能描述：设置错误对话框
     * @param context
     * @param message
     * @param errorType
     */
    public static void showErrorDialog(Context context, String message, ErrorUtil.NetErrorType errorType) {
        AlertDialogUtil dialogUtil = AlertDialogUtil.getInstance();
        String buttonText = context.getString(R.string.pop_ok);
        // Only the None type lets the user dismiss the dialog with back; outside touches never
        // dismiss it.
        boolean isCancelable = errorType == ErrorUtil.NetErrorType.None;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, 2131821353);
        AlertDialog currentDialog = dialogUtil.dialog;
        // 已有对话框显示中时不再重复弹出
        if (currentDialog == null || !currentDialog.isShowing()) {
            AlertDialogUtil.isDialogLocked = true;
            dialogUtil.dialog = builder.create();
            dialogUtil.setNotFocusable(dialogUtil.dialog);
            // The dialog is shown before its window content is replaced with the inflated view,
            // and the system UI is hidden right after showing.
            dialogUtil.dialog.show();
            dialogUtil.hideSystemUi(dialogUtil.dialog);
            dialogUtil.dialog.setCanceledOnTouchOutside(false);
            dialogUtil.dialog.setCancelable(isCancelable);
            View dialogView = View.inflate(context, 2131493179, null);
            TextView messageView = (TextView) dialogView.findViewById(2131297568);
            TextView confirmView = (TextView) dialogView.findViewById(2131297537);
            confirmView.setText(buttonText);
            messageView.setText(message);
            // Both the confirm click and a cancel go through listeners holding the same
            // AlertDialogUtil, which holds the callback assigned below.
            confirmView.setOnClickListener(new DialogDismissClickListener(dialogUtil));
            dialogUtil.dialog.setOnCancelListener(new DialogCancelListener(dialogUtil));
            Window window = dialogUtil.dialog.getWindow();
            // Fails fast with a NullPointerException if the shown dialog has no window.
            Objects.requireNonNull(window);
            window.setContentView(dialogView);
        }
        // Assigned even when an earlier dialog is still showing, so the latest call's error type
        // and context decide what confirming does, while the visible text stays the earlier
        // message.
        AlertDialogUtil.confirmCallback = new NetErrorHandler(errorType, context);
    }

    /**
     * 超出范围时返回--
     *
     * @return 名称
     */
    public static String getRangeLabel(int value) {
        String result;
        // Accepts 17 to 27 inclusive: 16 gives "--", 17 gives "17", 28 gives "--".
        if (value < 17 || value > 27) {
            result = "--";
        } else {
            result = String.valueOf(value);
        }
        return result;
    }

    /**
     * 超出范围时返回--
     *
     * @return 名称
     */
    public static String getAqiRangeLabel(int value) {
        String result;
        // Accepts 30 to 70 inclusive: 29 gives "--", 70 gives "70".
        if (value < 30 || value > 70) {
            result = "--";
        } else {
            result = String.valueOf(value);
        }
        return result;
    }
    /**
     * 净化等级名字
     *
     * @return 名称
     */
    public static String getAqiLevelName(int value) {
        String unit = "";
        // Bands are [0,35), [35,75), [75,150) and [150,999], plus the single value 65532;
        // negatives, 1000 to 65531 and anything above 65532 fall through to the initial value.
        if (value >= 0 && value < 35) {
            unit = "";
        } else if (value >= 35 && value < 75) {
            unit = "";
        } else if (value >= 75 && value < 150) {
            unit = "";
        } else if (value >= 150 && value <= 999) {
            unit = "";
        } else if (value == 65532) {
            unit = " --";
        }
        return unit;
    }

    /**
     * Colour of the PM2.5 band, for Color.parseColor; grey when there is no reading.
     */
    public static String getAqiLevelText(int value) {
        String unit = "#999999";
        // Uses the same bands as getAqiLevelName; e.g. 80 lands in [75,150) and gets "#FF9800",
        // while 65532 or any out-of-band value keeps the grey default.
        if (value >= 0 && value < 35) {
            unit = "#4CAF50";
        } else if (value >= 35 && value < 75) {
            unit = "#FFC107";
        } else if (value >= 75 && value < 150) {
            unit = "#FF9800";
        } else if (value >= 150 && value <= 999) {
            unit = "#E91E63";
        }
        return unit;
    }


    /**
     * 判断GPS和网络定位是否都已关闭
     * @param context
     * @return
     */
    public static boolean isGpsDisabled(Context context) {
        LocationManager locationManager = ((LocationManager) context
                .getApplicationContext().getSystemService(Context.LOCATION_SERVICE));
        // Returns false early when there is no manager, no provider list or no GPS provider at
        // all, so a device without GPS never reports disabled; true only when both GPS and network
        // providers are off.
        if (locationManager == null)
            return false;
        if (locationManager.getAllProviders() == null) {
            return false;
        }

        if (!locationManager.getAllProviders().contains(
                LocationManager.GPS_PROVIDER))
            return false;

        boolean isEnable = true;
        isEnable = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isEnableNetwork = true;
        isEnableNetwork = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!isEnable && !isEnableNetwork) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * gps打开判断
     * @param context
     * @return
     */
    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        try {
            // A missing LOCATION_MODE setting or mode OFF means disabled; a missing
            // LocationManager is treated as enabled; otherwise the answer is whether GPS is among
            // the enabled providers.
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        }catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        if (locationMode == Settings.Secure.LOCATION_MODE_OFF)
            return false;
        LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager == null) {
            return true;
        }
        List<String> providers = mLocationManager.getProviders(true);
        boolean has = providers.contains(LocationManager.GPS_PROVIDER);
        return has;
    }
    /**
     * 判断顶层Activity不在创新系统内，或就是指定的Activity
     * @param context
     * @param className
     * @return
     */
    public static boolean isInnovationActivityTop(Context context, String className) {
        // Null context or empty class name gives false without querying the system.
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ComponentName componentInfo;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) returns at most the front task, and on newer Android only tasks of
        // the calling app are visible, so the check effectively concerns this app's own stack.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            componentInfo = runningTaskInfos.get(0).topActivity;
            // True when the top activity is outside the innovationsystem package or is exactly
            // className; an empty task list gives false.
            if (!componentInfo.getClassName().contains("com.zennolor.healthyhousingsystem.ui.innovationsystem")) {
                return true;
            } else if (className.equals(componentInfo.getClassName())) {
                return true;
            }
        }
        return false;
    }
    /**
     * 判断软件是否在顶层
     * @param context
     * @param className
     * @return
     */
    public static boolean isTopActivity(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ComponentName componentInfo;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            componentInfo = runningTaskInfos.get(0).topActivity;
            // The match is a substring test, so a short or partial className can match several
            // different activities.
            if (componentInfo.getClassName().contains(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 功能描述：获得本机ip
     */
    public static String getWifiIpAddress(Context context) {

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo di = wifiManager.getDhcpInfo();
        long longip = di.ipAddress;

        StringBuffer sb = new StringBuffer();
        sb.append(String.valueOf((int) (longip & 0xFF)));
        sb.append('.');
        sb.append(String.valueOf((int) ((longip >> 8) & 0xFF)));
        sb.append('.');
        sb.append(String.valueOf((int) ((longip >> 16) & 0xFF)));
        sb.append('.');
        sb.append(String.valueOf((int) ((longip >> 24) & 0xFF)));
        String ipAddress = sb.toString();

        if (TextUtils.isEmpty(ipAddress) || ipAddress.equalsIgnoreCase("0.0.0.0")) {
            String hostAddress = null;
            try {
                for (Enumeration<NetworkInterface> en = NetworkInterface
                        .getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface nif = en.nextElement();
                    for (Enumeration<InetAddress> inet = nif.getInetAddresses(); inet.hasMoreElements(); ) {
                        InetAddress ip = inet.nextElement();
                        if (!(ip instanceof Inet6Address) && !"".equals(ip.getHostAddress())) {
                            hostAddress = ip.getHostAddress();
                            break;
                        }
                    }
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(hostAddress)) {
                return hostAddress;
            }
        }
        return sb.toString();
    }

    /**
     * 功能描述：获得正常状态广播ip
     */
    public static String getBroadcastIpString() {
        try {
            // Logs the address on success; a SocketException is logged and mapped to null, which
            // callers must handle.
            String broadcastIp = getBroadcastIp();
            Logc.HetLogRecordTag infoWifi = Logc.HetLogRecordTag.INFO_WIFI;
            Logc.i("get broadcastip：" + broadcastIp);
            return broadcastIp;
        } catch (SocketException e) {
            e.printStackTrace();
            Logc.HetLogRecordTag infoWifi = Logc.HetLogRecordTag.WIFI_EX_LOG;
            Logc.d("get broadcastip failed: " + e.getMessage());
            return null;
        }
    }

    @TargetApi(9)
    /**
     * 功能描述：获得正常状态广播ip
     */
    public static String getBroadcastIp() throws SocketException {
        System.setProperty("", "true");
        Enumeration<NetworkInterface> interfaces = null;
        interfaces = NetworkInterface.getNetworkInterfaces();
        // Loopback interfaces and addresses without a broadcast (such as IPv6) are skipped; the
        // first broadcast on an interface that passes the name check is returned.
        while (interfaces.hasMoreElements()) {
            NetworkInterface networkInterface = interfaces.nextElement();
            if (networkInterface.isLoopback()) {
                continue;
            }
            for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
                if (interfaceAddress.getBroadcast() == null) {
                    continue;
                }
                if (!(networkInterface.getName().contains("wlan") ||
                        networkInterface.getName().contains("") ||
                        networkInterface.getName().contains(""))) {
                    continue;
                }
                // InetAddress.toString has the form "host/literal" with an empty host here, so
                // substring(1) removes the leading slash.
                String broadcast = interfaceAddress.getBroadcast().toString().substring(1);
                Log.i("MYACTIVITY", networkInterface.getName() + "" + broadcast);
                return broadcast;
            }
        }
        // Null when no interface offers a usable broadcast address.
        return null;
    }

    /**
     * 功能描述：获得ip
     */
    public static String getNetIp() {
        String ip = "";
        String chinaz = "";

        StringBuilder inputLine = new StringBuilder();
        String read = "";
        URL url = null;
        HttpURLConnection urlConnection = null;
        InputStream inStream = null;
        BufferedReader buffreader = null;
        // Reads the whole response body only on HTTP 200 and keeps the first regex match as the
        // result; any other status, no match or any exception leaves the empty default.
        try {
            url = new URL(chinaz);
            urlConnection = (HttpURLConnection) url.openConnection();
            if (urlConnection.getResponseCode() == 200) {
                inStream = urlConnection.getInputStream();
                buffreader = new BufferedReader(new InputStreamReader(inStream, "utf-8"));

                while ((read = buffreader.readLine()) != null) {
                    inputLine.append(read + "\n");
                }
                Pattern p = Pattern.compile("");
                Matcher m = p.matcher(inputLine.toString());
                if (m.find()) {
                    String ipstr = m.group();
                    ip = ipstr;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the stream and disconnects; its catch of Exception also
            // absorbs the case where no connection was ever opened.
            try {
                if (inStream != null)
                    inStream.close();
                urlConnection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.e("getNetIp", ip);
        return ip;
    }
    /**
     * 功能描述：将AdRecord的数据转为字符串
     */
    public static String getAdRecordString(AdRecord record) {
        String recordString = "";
        // A null record yields an empty string; if the charset name is rejected with
        // UnsupportedEncodingException the result also stays empty.
        if (record == null) {
            return recordString;
        }
        byte[] data = record.getData();
        try {
            recordString = new String(data, "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return recordString;
    }
    /**
     * 功能描述：解析广播数据中的AdRecord
     */
    public static SparseArray<AdRecord> parseAdRecords(byte[] scanData) {
        // Each BLE advertising structure is a length byte counting the type and data bytes, then a
        // type byte and the data; e.g. 02 01 06 gives type 1 with data [06], and index then moves
        // past both counted bytes.
        SparseArray<AdRecord> adRecords = new SparseArray<>();
        int index = 0;
        while (index < scanData.length) {
            // Bytes are signed, so a length of 128 or more reads as negative and ends parsing just
            // as 0 does.
            int length = scanData[index++];
            if (length <= 0) {
                // Zero value indicates that all remaining AdRecord
                // are undefined and should be ignored.
                break;
            }
            int type = scanData[index] & 0xFF;
            if (type == 0) {
                break;
            }
            // Records are keyed by type, so a repeated type overwrites the earlier one;
            // copyOfRange pads with zeros if a declared length runs past the end of the array.
            byte[] data = Arrays.copyOfRange(scanData, index + 1, index + length);
            adRecords.put(type, new AdRecord(length, type, data));
            index += length;
        }

        return adRecords;
    }

    public static byte[] intToBytes(int value, int length) {
        // Writes the low bytes big-endian: 0x1234 with length 2 gives [0x12,0x34], with length 4
        // [0,0,0x12,0x34]; above 4, Java masks shift counts to 0–31, so higher positions repeat
        // lower bytes instead of being zero.
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) ((value >> (8 * (length - i - 1))) & 0xFF);
        }
        return bytes;
    }

    public static StringBuilder readFileToString(String filename) {
        StringBuilder sb = new StringBuilder();
        Charset cs = Charset.forName("UTF-8");
        FileInputStream inFile = null;
        FileChannel inChannel = null;
        try {
            inFile = new FileInputStream(filename);
            inChannel = inFile.getChannel();
            // Takes a shared lock over the whole file so reading runs alongside other shared
            // readers, while holders of an exclusive lock block it.
            inChannel.lock(0, Long.MAX_VALUE, true);
            ByteBuffer useBuffer = ByteBuffer.allocate(1024);
            // A character split at the end of a chunk stays in the buffer for the next read.
            CharsetDecoder decoder = cs.newDecoder().onMalformedInput(CodingErrorAction.REPLACE)
                    .onUnmappableCharacter(CodingErrorAction.REPLACE);
            // A 1024-byte chunk decodes to at most 1024 UTF-8 chars, so this char buffer can hold
            // each decode step.
            CharBuffer cBuffer = CharBuffer.allocate(1024);

            while (true) {
                int outLen = inChannel.read(useBuffer);
                if (outLen <= 0)
                    break;
                useBuffer.flip();
                // endOfInput false keeps an incomplete multibyte sequence in useBuffer, and
                // compact moves it to the front so the next read completes it.
                decoder.decode(useBuffer, cBuffer, false);
                cBuffer.flip();
                sb.append(cBuffer);
                cBuffer.clear();
                useBuffer.compact();
            }
            // Bytes still left after the last read are decoded here; malformed bytes become
            // replacement characters.
            useBuffer.flip();
            sb.append(cs.decode(useBuffer));
        } catch (Exception e) {
            // Any failure is only printed, so callers get whatever text was read up to that point,
            // possibly empty.
            e.printStackTrace();
        } finally {
            try {
                if (inFile != null) {
                    inFile.close();
                }
                if (inChannel != null) {
                    inChannel.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        return sb;
    }

    /**
     * 功能描述：通过反射获取字段值，失败时返回null
     */
    public static Object getFieldValue(Class cls, Object obj, String fieldName) {
        try {
            // getDeclaredField sees only fields declared on cls itself, not inherited ones;
            // setAccessible allows private fields, and for a static field obj is ignored; any
            // failure gives null.
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 功能描述：通过反射获取字段值，失败时返回0
     */
    public static Object getFieldValueOrZero(Class cls, Object obj, String fieldName) {
        // Same lookup, but failure yields Integer 0, so callers cannot tell a failed lookup from a
        // real zero.
        try {
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    public static int checkSetting(String key, int value){
        // Delegates to InnovationStateManager.getCachedValue with the key and the live value; the
        // device-state methods below use the result in place of the raw field.
        return  InnovationStateManager.getInstance().getCachedValue(key, value);
    }
    public static boolean isAnyOnline(List<ControlItem> controlSubItmeInfo) {
        if (null == controlSubItmeInfo) {
            return false;
        }
        // True on the first item with type 0 and enabled 1; a null or empty list gives false.
        for (ControlItem model : controlSubItmeInfo) {
            if (model.type == 0 && model.enabled == 1) {
                return true;
            }
        }
        return false;
    }


    public static int getDeviceState(InnovationDeviceBean deviceBean) {

        // Returns 1 only when the effective vwcTeS is 1, the effective AcS is not 1, and none of
        // the indexed fields resolves to 1; every other path returns 2, some of them after
        // removing a cached entry.
        int vwcTeS = checkSetting("", deviceBean.getVwcTeS());
        int result = 2;
        Object value;
        if (vwcTeS == 1) {
            int acs = checkSetting("", deviceBean.getAcS());
            if (acs == 1) {
                result = 2;
                InnovationStateManager.getInstance().removeCachedValue("");
            } else {
                // Covers indexes 1 to 18 inclusive; the field name is the literal joined with i,
                // and missing or non-Integer fields (null from getFieldValue) are skipped.
                for (int i = 1; i < 19; i++) {
                    value = getFieldValue(InnovationDeviceBean.class, deviceBean, "" + i);
                    if (value != null && value instanceof Integer) {
                        int intValue = (int) value;
                        int cacheValue = checkSetting("" + i, intValue);
                        // Stops at the first indexed field whose effective value is 1, clearing a
                        // cached entry before returning 2.
                        if (cacheValue == 1) {
                            result = 2;
                            InnovationStateManager.getInstance().removeCachedValue("");
                            return result;
                        }
                    }
                }

                result = 1;
            }
        } else {
            result = 2;
        }
        return result;
    }

    public static int getDeviceStatus(InnovationDeviceBean deviceBean){
        int result = 2;
        // Calling getDeviceState can remove cached entries as a side effect; this returns 1 only
        // when that state is 2, the effective hcS is 1 and the effective hcM is 0.
        if(CommonUtil.getDeviceState(deviceBean) == 2){
            int hcS = CommonUtil.checkSetting("", deviceBean.getHcS());
            if (hcS == 1) {
                int hcm = checkSetting("", deviceBean.getHcM());
                if (hcm == 0) {
                    result = 1;
                }
            }
        }else{
            result = 2;
            // When the device state is 1, two cached entries are removed and the result stays 2.
            InnovationStateManager.getInstance().removeCachedValue("");
            InnovationStateManager.getInstance().removeCachedValue("");
        }
        return result;
    }

    public static boolean isGenericInterfaceAssignable(Object bean, Class tag) {
        boolean result = false;
        // Checks the type arguments of interfaces implemented directly by the runtime class, not
        // those of superclasses; e.g. a bean implementing Comparable<Number> with tag
        // Integer.class gives true, because Number is assignable from Integer.
        Class cls = bean.getClass();
        ParameterizedType parameterizedType ;
        Type[] types = cls.getGenericInterfaces();
        Class real;
        try {
            for (Type type : types) {
                // A non-parameterized interface or a non-Class type argument throws
                // ClassCastException, caught below, which ends the whole search with false even if
                // a later interface would match.
                parameterizedType = (ParameterizedType) type;
                Type[] genetype = parameterizedType.getActualTypeArguments();

                for (Type type2 : genetype) {
                    real = (Class) type2;
                    if(real.isAssignableFrom(tag)){
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 功能描述：把十六进制字符串按每两位转为字符
     */
    public static String hexToString(String hex) {
        StringBuilder sb = new StringBuilder();
        int end;
        // Takes two hex digits per char, e.g. "48656C" gives "Hel"; the bound start < length-1
        // drops an odd trailing digit, and a non-hex pair throws NumberFormatException to the
        // caller.
        for (int start = 0; start < hex.length() - 1; start = end) {
            end = start + 2;
            sb.append((char) Integer.parseInt(hex.substring(start, end), 16));
        }
        return sb.toString();
    }

    /**
     * 功能描述：通过序列化深拷贝对象，失败时返回null
     */
    public static <T> T deepCopy(T source) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            // The whole object graph must be Serializable; any failure during writing or reading
            // returns null.
            new ObjectOutputStream(outStream).writeObject(source);
            ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());
            return (T) new ObjectInputStream(inStream).readObject();
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * 功能描述：通过序列化深拷贝列表，失败时返回null
     */
    public static <T> ArrayList<T> deepCopyList(List<T> source) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            new ObjectOutputStream(outStream).writeObject(source);
            ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());
            // The cast to ArrayList sits inside the try, so a source of another list class, such
            // as Arrays.asList, ends in the catch and returns null.
            return (ArrayList) new ObjectInputStream(inStream).readObject();
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }


    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds half up by adding 0.5 before truncating: 3dp at density 1.5 gives 4.5+0.5 = 5px.
        int px = (int) (dp * scale + 0.5f);
        return px;
    }
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density; // 获取当前手机的屏幕密度（0.75 / 1.0 /1.5）
        // Same formula as dpToPx.
        int px = (int) (dp * density + 0.5f); // 4.9 -> 5 4.4
        return px;
    }

    public static int dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // applyDimension gives dp times density, and the cast truncates: 3dp at density 1.5 gives
        // 4, not 5 as with dpToPx.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    public static int pxToSp(Context context,float pxValue){

        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;

        // The value is first run through dipToPixels as if it were dp, then divided by
        // scaledDensity and rounded; e.g. 10 at density 2 and font scale 1 gives 20/2 = 10.
        return (int) ((dipToPixels(context,pxValue)/fontScale) + 0.5f);
    }

    public static int dpToPxByInitialDensity(Context context,float dpValue){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // f is the pixel size divided by densityDpi, i.e. dp/160; multiplying by the display's
        // initial density gives pixels at the factory density, e.g. 16dp at 480 dpi gives 48px
        // whatever display size the user set.
        float f = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics) / (float) metrics
                .densityDpi;
        int displayDensityAsInt = -1;
        try {
            Class WindowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal");
            Method getWindowManagerServiceMethod = WindowManagerGlobalClass.getMethod("getWindowManagerService");
            getWindowManagerServiceMethod.setAccessible(true);

            // getWindowManagerService is static, so the receiver passed to invoke is ignored.
            Object windowManagerServiceLocal = getWindowManagerServiceMethod.invoke(WindowManagerGlobalClass);
            Method getInitialDisplayDensityMethod = windowManagerServiceLocal.getClass().getMethod("getInitialDisplayDensity", Integer.TYPE);
            getInitialDisplayDensityMethod.setAccessible(true);
            // getInitialDisplayDensity(Display.DEFAULT_DISPLAY)
            displayDensityAsInt = (Integer) getInitialDisplayDensityMethod.invoke(windowManagerServiceLocal, Display.DEFAULT_DISPLAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Where the initial density can't be read, the display's own density stands in.
        if (displayDensityAsInt <= 0) {
            displayDensityAsInt = metrics.densityDpi;
        }
        return (int) (f * displayDensityAsInt);
    }
    public static float getScreenHeightRatio(Context context,int value){
        final float scale = context.getResources().getDisplayMetrics().density;
        // Converts the screen height to dp, rounded, and scales value by it against 764; e.g.
        // 1920px at density 2.5 is 768dp, so value 100 gives 76800/764 ≈ 100.5.
        int height = (int) (context.getResources().getDisplayMetrics().heightPixels / scale + 0.5f);
        return (height * value)/764f;
    }

    /**
     * 功能描述：字符串按UTF-8编码后转为Base64
     */
    public static String encodeBase64(String value) {
        // Null or empty input gives an empty string; android.util.Base64.DEFAULT wraps output
        // lines with newline characters and ends with one.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            return new String(android.util.Base64.encode(value.getBytes("UTF-8"), android.util.Base64.DEFAULT));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Same as encodeBase64 (the log reporter's name for it). */
    public static String encode(String value) {
        return encodeBase64(value);
    }

    public static ArrayList<GWModuleInfoModel> sortGwModules(ArrayList<GWModuleInfoModel> msg){
        // A null list gives null; otherwise the same list is sorted in place by GWModuleComparator
        // and returned.
        if (null != msg){
            Collections.sort(msg,new GWModuleComparator());
        }else{
            return null;
        }
        return msg;
    }

    public static ArrayList<DeviceInfoModel> sortDevices(ArrayList<DeviceInfoModel> info) {
        // Sorts the given list in place and returns it; unlike sortGwModules there is no null
        // check, so null throws.
        Collections.sort(info, new DeviceInfoComparator());
        return info;
    }

    public static String decodeXorBase64(String value){
        byte[] key  = "".getBytes();
        byte[] input = value.getBytes();
        byte[] output;
        // The XOR step runs only when both input and key are non-empty: each byte is XORed with
        // the key byte, cycling through the key, and with the low byte of its own position.
        if (input != null && input.length != 0 && key != null && key.length != 0) {
            int i = 0;
            output = new byte[input.length];
            for (int n = 0; n < input.length; n++) {
                output[n] = (byte) ((input[n]) ^ key[i] ^ (n & 0xFF));
                i = (i + 1) % key.length;
            }
            input = output;
        }
        java.util.Base64.Decoder decoder = java.util.Base64.getDecoder();
        // java.util.Base64's basic decoder rejects characters outside the Base64 alphabet,
        // including line breaks, with an IllegalArgumentException that is not caught here.
        output = decoder.decode(input);
        try {
            return new String(output,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获得全部机种的机种名
     * @return innovation_name 机种名
     */
    public static ArrayMap<Integer, String> getAirConditioningNames() {
        ArrayMap<Integer, String> airConditioningNames = new ArrayMap<>();
        // The name list must already be loaded, since a null LiveData value fails in the loop;
        // repeated ids keep the last name seen.
        List<InnovationNameResModel> nameList = InnovationStateManager.getInstance().nameListData.getValue();

        for (InnovationNameResModel item : nameList) {
            airConditioningNames.put(item.airConditioningId, item.airConditioningName);
        }

        return airConditioningNames;
    }
}
