/*
 * Lets JavaScript in a WebView drive native pickers and fetch health data for one device. Picker
 * calls build a wheel or date-picker fragment from dp sizes and put it into R.id.normalPickerView.
 * The static useDatePickerFragment flag and the fragment fields tell the later remove and get
 * calls which picker to use, so puDatePicker must run before removeDatePicker or getDatePicker.
 * Most data methods send a request through the repository's event DAO, cast to
 * HealthHistoryManager, and block on a CountDownLatch until the callback stores a JSON string in a
 * field, then return that field. getTortevoStatus does not block and sends its result back through
 * a javascript: URL instead.
 */
package app.ui.picker;

import app.data2.HealthHistoryManager;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.enums.VirtualUsrType;
import com.zennolor.healthyhousingsystem.repository.model.TimeoutModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.DevGetHealthInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetHealthGraphHistoryInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetHealthGraphHistoryInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetHealthHistoryInfoCountReqModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetHealthHistoryInfoCountResModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetHealthHistoryInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetHealthHistoryInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetHealthInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetTortevoStatusReqModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetTortevoStatusResModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetTortevoVirtualUsrListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetTortevoVirtualUsrListResModel;

import app.api.callbacks.ApiClient;
import app.data.model.DeviceUserInfo;
import app.data2.RequestTimeouts;
import app.data2.VirtualUsrListCallback;
import app.data.api.ApiTagT;
import app.data.api.ResponseCallback;
import app.util.CommonUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class WebJsBridge {
    /**
     * Static, so every instance shares it. The last puDatePicker call sets it to true for
     * DatePickerFragment or false for DatePickerFragment2, and removeDatePicker and getDatePicker
     * branch on it.
     */
    public static boolean useDatePickerFragment = true;
    public WebView webView;
    /**
     * Each result field is written by a response callback before the latch counts down and is read
     * after await returns. It holds either the Gson JSON of the response body or the error JSON
     * from buildErrorJson, and it is not reset between calls.
     */
    public String healthHistoryCountResult;
    public String healthGraphResult;
    public String healthHistoryResult;
    public String healthDataResult;
    public String validUserListResult;
    /**
     * Set at the start of each data-request method, so getApiName reports the most recently
     * started request.
     */
    public String apiName;
    public String tortevoStatusResult;
    public String deviceId;

    /**
     * Each show call replaces these references with a fresh fragment. The remove and get calls act
     * on whichever fragment was created last.
     */
    public WheelPickerFragment mPickerSingleColumnFragment;
    public DatePickerFragment mPickerDateFragment;
    public DatePickerFragment2 mPickerToiletFragment;
    public View rootView;

    /**
     * activity
     */
    public Activity activity;
    /**
     * FragmentManager
     */
    public FragmentManager fragmentManager;
    /**
     * Both stay -1 until getHealthData chooses a user, and getHealthData then overwrites them on
     * every call.
     */
    public int virtualUsrNo = -1;
    public int virtualUsrType = -1;
    public boolean showLoading = false;
    /**
     * Filled by connectFailed(String, String) before it posts its UI runnable, which reads them
     * when the runnable runs.
     */
    public int errorCode = -1;
    public String errorMessage = "";

    /**
     * The fragment manager is taken once here, so every picker transaction targets this activity's
     * layout.
     */
    public WebJsBridge(Activity activity, View rootView, WebView webView, String deviceId) {
        this.activity = activity;
        this.fragmentManager = activity.getFragmentManager();
        this.rootView = rootView;
        this.webView = webView;
        this.deviceId = deviceId;
    }

    public boolean getShowLoading() {
        return showLoading;
    }

    /**
     * Builds {"error":{"code":N}}, where N is the throwable's message parsed as an integer. A
     * message of "401" gives {"error":{"code":401}}. The empty inner object is put into res first,
     * and the code added afterwards still appears in the output because res holds a reference to
     * that same object.
     */
    public static String buildErrorJson(WebJsBridge webJsBridge, Throwable t) {
        JSONObject res = new JSONObject();
        JSONObject error = new JSONObject();
        try {
            res.put("error", error);
            error.put("code", Integer.valueOf(t.getMessage()));
            return res.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res.toString();
    }

    private static String toJsStringLiteral(String value) {
        return JSONObject.quote(value)
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029")
                .replace("%", "\\u0025");
    }

    /**
     * Closes the hosting activity. Unlike goback, it does not check activity for null first.
     */
    @JavascriptInterface
    public void backpage() {
        activity.finish();
    }

    @JavascriptInterface
    public void errorCallBack(String errorCode) {
        CommonUtil.handleErrorCodeWithDefault(errorCode, activity, "", true, false);
    }

    @JavascriptInterface
    public void puDatePicker(int width, int padding, int height, int marginTop, int nowYear, int startYear, boolean useMonth, String date, String cb, boolean bavar) {
        puDatePicker(width, padding, height, marginTop, nowYear, startYear, useMonth, date, cb, bavar, null, null);
    }

    @JavascriptInterface
    public void puDatePicker(int width, int padding, int height, int marginTop, int nowYear, int startYear, boolean useMonth, String date, String cb, boolean bavar, String useToiletDatePicker) {
        puDatePicker(width, padding, height, marginTop, nowYear, startYear, useMonth, date, cb, bavar, useToiletDatePicker, "0");
    }

    @JavascriptInterface
    public void puDatePicker(int width, int padding, int height, int marginTop, int nowYear, int startYear, boolean useMonth, String date, String cb, boolean bavar, String useToiletDatePicker, String hideTitleView) {
        Thread.currentThread().getId();
        if (useToiletDatePicker == null) {
            useDatePickerFragment = true;
            mPickerDateFragment = new DatePickerFragment();
            mPickerDateFragment.webView = webView;
            mPickerDateFragment.context = activity;
            mPickerDateFragment.marginTop = mPickerDateFragment.dpToPx(activity, marginTop);
            mPickerDateFragment.height = mPickerDateFragment.dpToPx(activity, height);
            mPickerDateFragment.marginLeft = mPickerDateFragment.dpToPx(activity, padding);
            mPickerDateFragment.width = mPickerDateFragment.dpToPx(activity, width);
            if (width <= 0) {
                int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                mPickerDateFragment.width = screenWidth;
            }
            mPickerDateFragment.startYear = startYear;
            mPickerDateFragment.showDay = useMonth;
            mPickerDateFragment.callbackName = cb;
            // The year labels run from startYear up to nowYear, excluding nowYear. startYear 2020
            // and nowYear 2023 give 2020年, 2021年 and 2022年. If startYear is at least nowYear the
            // list stays empty, which the check further down handles.
            for (int i = startYear; i < nowYear; i++) {
                mPickerDateFragment.years.add(String.valueOf(i) + "年");
            }
            for (int j = 1; j < 13; j++) {
                mPickerDateFragment.months.add(String.valueOf(j) + "月");
            }

            // The day column always gets 31 labels, whatever the month.
            for (int m = 1; m < 32; m++) {
                mPickerDateFragment.days.add(String.valueOf(m) + "日");
            }
            // 日期格式
            if (mPickerDateFragment.showDay) {
                // 精确到日
                mPickerDateFragment.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            } else {
                mPickerDateFragment.dateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            }

            // 要设置默认显示的日期，设置默认的年月日
            Date parse;
            // The preset date is parsed with the same pattern used for output. DateFormat.parse
            // reads from the start of the text, so "2010-05-17" under yyyy-MM gives the first of
            // month 5. Text that cannot be parsed falls back to the current time.
            try {
                parse = mPickerDateFragment.dateFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
                parse = new Date();
            }
            mPickerDateFragment.calendar.setTime(parse);
            // Guarantees the year wheel has at least one entry by adding the preset year as a bare
            // number, without the 年 suffix.
            if (mPickerDateFragment.years.size() == 0)
                mPickerDateFragment.years.add(String.valueOf(mPickerDateFragment.calendar.get(Calendar.YEAR)));
            // replace removes whatever fragment was in normalPickerView, so only one picker shows
            // at a time.
            fragmentManager.beginTransaction().replace(R.id.normalPickerView, mPickerDateFragment).commit();
        } else {
            useDatePickerFragment = false;
            mPickerToiletFragment = new DatePickerFragment2();
            // curved is true only when hideTitleView is exactly "1".
            mPickerToiletFragment.curved = "1".equals(hideTitleView);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String format = simpleDateFormat.format(new Date());
            // Splits the preset on '-'. With startYear 2000, year 2010 gives yearIndex 10, month 5
            // gives monthIndex 4, and day 17 gives dayIndex 16. A year below 1900 or a month below
            // 1 maps to index 0. Without a third part, dayIndex keeps the fragment's own value.
            // Nothing here catches NumberFormatException, so a non-numeric part ends the call with
            // that exception.
            if (!TextUtils.isEmpty(date) && date.contains("-")) {
                String[] arr = date.split("-");
                int year = Integer.parseInt(arr[0]);
                int month = Integer.parseInt(arr[1]);
                if (year < 1900) {
                    mPickerToiletFragment.yearIndex = 0;
                } else {
                    mPickerToiletFragment.yearIndex = year - startYear;
                }
                if (month < 1) {
                    mPickerToiletFragment.monthIndex = 0;
                } else {
                    mPickerToiletFragment.monthIndex = month - 1;
                }
                if (arr.length > 2) {
                    int day = Integer.parseInt(arr[2]);
                    if (day < 1) {
                        mPickerToiletFragment.dayIndex = 0;
                    } else {
                        mPickerToiletFragment.dayIndex = day - 1;
                    }
                }
            } else {
                mPickerToiletFragment.yearIndex = 0;
                mPickerToiletFragment.monthIndex = 0;
                mPickerToiletFragment.dayIndex = 0;
            }
            // The selected year, month and day always come from today's date, formatted as
            // yyyy-MM-dd, and do not depend on the date argument.
            String[] strArr = format.split("-");
            mPickerToiletFragment.selectedYear = Integer.parseInt(strArr[0]);
            mPickerToiletFragment.selectedMonth = Integer.parseInt(strArr[1]);
            mPickerToiletFragment.selectedDay = Integer.parseInt(strArr[2]);
            mPickerToiletFragment.webView = webView;
            mPickerToiletFragment.context = activity;
            mPickerToiletFragment.topMargin = mPickerToiletFragment.dpToPx(activity, marginTop);
            mPickerToiletFragment.layoutHeight = mPickerToiletFragment.dpToPx(activity, height);
            mPickerToiletFragment.leftMargin = mPickerToiletFragment.dpToPx(activity, padding);
            mPickerToiletFragment.layoutWidth = mPickerToiletFragment.dpToPx(activity, width);
            if (width <= 0) {
                int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                mPickerToiletFragment.layoutWidth = screenWidth;
            }
            mPickerToiletFragment.startYear = startYear;
            // Year labels run from startYear through 2099 inclusive, so startYear 2000 gives 100
            // entries. Unlike the month and day lists, the year list is not cleared first.
            int endYear = 2099;
            mPickerToiletFragment.showDay = useMonth;
            mPickerToiletFragment.jsCallback = cb;
            for (int i = startYear; i <= endYear; i++) {
                mPickerToiletFragment.yearItems.add(String.valueOf(i) + "年");
            }
            mPickerToiletFragment.monthItems.clear();
            for (int j = 1; j < 13; j++) {
                mPickerToiletFragment.monthItems.add(String.valueOf(j) + "月");
            }

            // The day column is sized from the preselected year (startYear + yearIndex) and
            // monthIndex, so its length matches the month first shown.
            int dayCount = mPickerToiletFragment.daysInMonth(mPickerToiletFragment.startYear + mPickerToiletFragment.yearIndex, mPickerToiletFragment.monthIndex);
            mPickerToiletFragment.dayItems.clear();
            for (int m = 1; m <= dayCount; m++) {
                mPickerToiletFragment.dayItems.add(String.valueOf(m) + "日");
            }

            // 日期格式-转化日期，主要是将返回的数组格式化为日期
            if (mPickerToiletFragment.showDay) {
                mPickerToiletFragment.dateFormat = new SimpleDateFormat("yyyy-M-d", Locale.getDefault());
            } else {
                mPickerToiletFragment.dateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                // 精确到月
            }
            fragmentManager.beginTransaction().replace(R.id.normalPickerView, mPickerToiletFragment).commit();
        }
    }

    @JavascriptInterface
    public void puNormalPicker(final int width, final int pleft, final int pHeight, final int ptop, String[] data, final int area) {
        mPickerSingleColumnFragment = new WheelPickerFragment();
        Context context = activity;
        mPickerSingleColumnFragment.context = context;
        mPickerSingleColumnFragment.marginTop = mPickerSingleColumnFragment.dpToPx(context, ptop);
        mPickerSingleColumnFragment.height = mPickerSingleColumnFragment.dpToPx(context, pHeight);
        mPickerSingleColumnFragment.marginLeft = mPickerSingleColumnFragment.dpToPx(context, pleft);
        mPickerSingleColumnFragment.width = mPickerSingleColumnFragment.dpToPx(context, width);

        // 如果宽度小于等于0，则用设备宽度
        if (width <= 0) {
            mPickerSingleColumnFragment.width = context.getResources().getDisplayMetrics().widthPixels;
        }
        // 填充选项
        Collections.addAll(mPickerSingleColumnFragment.items, data);
        mPickerSingleColumnFragment.selectedIndex = area;

        fragmentManager.beginTransaction().replace(R.id.normalPickerView, mPickerSingleColumnFragment).commit();
    }

    @JavascriptInterface
    public void puNormalPicker(final int width, final int pleft, final int pHeight, final int ptop, String[] data, final int area, String triangle) {
        mPickerSingleColumnFragment = new WheelPickerFragment();
        Context context = activity;
        // 传递参数
        if (triangle.equals("1")) {
            mPickerSingleColumnFragment.drawTriangle = true;
        }
        mPickerSingleColumnFragment.context = context;
        mPickerSingleColumnFragment.marginTop = mPickerSingleColumnFragment.dpToPx(context, ptop);
        mPickerSingleColumnFragment.height = mPickerSingleColumnFragment.dpToPx(context, pHeight);
        mPickerSingleColumnFragment.marginLeft = mPickerSingleColumnFragment.dpToPx(context, pleft);
        mPickerSingleColumnFragment.width = mPickerSingleColumnFragment.dpToPx(context, width);

        // 如果宽度小于等于0，则用设备宽度
        if (width <= 0) {
            // 设备宽度
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            // 设置控件宽度适应屏幕宽度
            mPickerSingleColumnFragment.width = screenWidth;
        }
        // 填充选项
        Collections.addAll(mPickerSingleColumnFragment.items, data);
        mPickerSingleColumnFragment.selectedIndex = area;

        fragmentManager.beginTransaction().replace(R.id.normalPickerView, mPickerSingleColumnFragment).commit();
    }

    @JavascriptInterface
    public void removeNormalPicker() {
        // The fragment reference is kept after removal, so getNormalPicker still answers with the
        // last selection.
        if (mPickerSingleColumnFragment != null) {
            fragmentManager.beginTransaction().remove(mPickerSingleColumnFragment).commit();
        }
    }

    @JavascriptInterface
    public void removeDatePicker() {
        // Which fragment is removed depends on the static flag from the last puDatePicker call.
        // The second variant is marked initialized and its reference is cleared, so getDatePicker
        // then returns null for it. The first variant keeps its reference.
        if (useDatePickerFragment) {
            if (mPickerDateFragment != null) {
                fragmentManager.beginTransaction().remove(mPickerDateFragment).commit();
            }
        } else {
            if (mPickerToiletFragment != null) {
                mPickerToiletFragment.initialized = true;
                fragmentManager.beginTransaction().remove(mPickerToiletFragment).commit();
                mPickerToiletFragment = null;
            }
        }
    }

    @JavascriptInterface
    public String getNormalPicker() {
        if (mPickerSingleColumnFragment != null) {
            return mPickerSingleColumnFragment.items.get(mPickerSingleColumnFragment.selectedIndex);
        }
        return null;
    }

    @JavascriptInterface
    public String getDatePicker() {
        Thread.currentThread().getId();
        if (useDatePickerFragment) {
            if (mPickerDateFragment != null) {
                return mPickerDateFragment.dateFormat.format(mPickerDateFragment.calendar.getTime());
            } else {
                return null;
            }
        } else {
            if (mPickerToiletFragment != null) {
                Date date = null;
                try {
                    // 选中的年月日拼接后解析为日期
                    String text = (String) mPickerToiletFragment.yearItems.get(mPickerToiletFragment.yearIndex)
                            + (String) mPickerToiletFragment.monthItems.get(mPickerToiletFragment.monthIndex)
                            + (String) mPickerToiletFragment.dayItems.get(mPickerToiletFragment.dayIndex);
                    date = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).parse(text);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return mPickerToiletFragment.dateFormat.format(date);
            } else {
                return null;
            }
        }
    }

    @JavascriptInterface
    public void connectFailed() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                String msg = PopupHelper.getErrorMessage(code);
                if (PopupHelper.popupState != 1) {
                    PopupHelper.showPopup(activity, rootView, msg);
                }
            }
        });
    }

    @JavascriptInterface
    public void connectFailed(String code, String msg) {
        this.errorCode = Integer.valueOf(code);
        this.errorMessage = msg;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int code = errorCode;
                String msg = PopupHelper.getErrorMessage(code);
                String.valueOf(code);
                String message = errorMessage;
                if (PopupHelper.popupState != 1) {
                    PopupHelper.showPopup(activity, rootView, msg);
                }
            }
        });
    }

    @JavascriptInterface
    public void goback() {
        if (activity != null) {
            activity.finish();
        }
    }

    @JavascriptInterface
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @JavascriptInterface
    public String getHealthData() {
        apiName = "getHealthData";
        GetHealthInfoReqModel model = new GetHealthInfoReqModel();
        JSONObject data = new JSONObject();
        try {
            final String result = getValidVirtualCHUserList();
            final JSONObject object = new JSONObject(result);
            if (object.isNull("userList")) {
                data.put("arg2", object.toString());
                return data.toString();
            }
            final JSONArray jsonArray = object.getJSONArray("userList");

            data.put("arg1", result);
            DeviceUserInfo room = DataManager.instance.getRoomById(deviceId);
            // Chooses the user. If the stored room's userId appears in the list, that user id and
            // type are used; otherwise the first entry is used. With list ids [3, 7], room userId
            // 7 picks 7 and room userId 5 picks 3. An empty list falls back to user 0, type 1.
            if (jsonArray.length() != 0) {
                if (room != null) {
                    boolean useDefault = true;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        if (item.getInt("userId") == room.userId.intValue()) {
                            useDefault = false;
                            virtualUsrNo = room.userId;
                            virtualUsrType = room.userType;
                            break;
                        }
                    }
                    if (useDefault) {
                        virtualUsrNo = jsonArray.getJSONObject(0).getInt("userId");
                        virtualUsrType = jsonArray.getJSONObject(0).getInt("userType");
                    }
                } else {
                    virtualUsrNo = jsonArray.getJSONObject(0).getInt("userId");
                    virtualUsrType = jsonArray.getJSONObject(0).getInt("userType");
                }
            } else {
                virtualUsrNo = 0;
                virtualUsrType = 1;
            }
            model.virtualUsrNo = virtualUsrNo;
            // The integer type is converted with VirtualUsrType.getValue before it goes into the
            // request model.
            model.virtualUsrType = VirtualUsrType.getValue(virtualUsrType);
            model.deviceId = deviceId;
            // Count is 1 and each callback counts down once. await has no timeout, so the calling
            // thread waits until one callback runs. When called from JavaScript, this is the
            // WebView's bridge thread, not the UI thread.
            final CountDownLatch latch = new CountDownLatch(1);
            final ApiTagT apiTagT = Repository.getInstance().eventDao;
            ((HealthHistoryManager) apiTagT).requestHealthInfo(model, new ResponseCallback<DevGetHealthInfoResModel>() {
                @Override
                public void onResponse(Response<DevGetHealthInfoResModel> response) {
                    Gson gson = new Gson();
                    // Gson serializes a null body as the text null.
                    String json = gson.toJson(response.body());
                    healthDataResult = json;
                    latch.countDown();
                }

                @Override
                public void onFailure(Throwable t) {
                    healthDataResult = buildErrorJson(WebJsBridge.this, t);
                    latch.countDown();
                }
            });
            latch.await();
            data.put("arg2", healthDataResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data.toString();
    }

    /**
     * 获取马桶状态
     */
    @JavascriptInterface
    public void getTortevoStatus() {
        // When the repository is offline this returns without a request, and the page gets no
        // getStatusCallBack call.
        if(!Repository.getInstance().online){
            return;
        }
        apiName = "getTortevoStatus";
        GetTortevoStatusReqModel model = new GetTortevoStatusReqModel();

        try {
            model.deviceId = deviceId;
            ApiTagT apiTagT = Repository.getInstance().eventDao;
            ((HealthHistoryManager) apiTagT).requestTortevoStatus(model, new ResponseCallback<GetTortevoStatusResModel>() {
                @Override
                public void onResponse(Response<GetTortevoStatusResModel> response) {
                    Gson gson = new Gson();
                    tortevoStatusResult = gson.toJson(response.body());
                    // WebView methods must run on its UI thread, so the script load is posted
                    // there. The result reaches getStatusCallBack as a quoted string, so the page
                    // gets JSON text rather than an object.
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl(new StringBuilder()
                                    .append("javascript:")
                                    .append("getStatusCallBack(")
                                    .append(toJsStringLiteral(tortevoStatusResult))
                                    .append(")")
                                    .toString(), null);
                        }
                    });
                }

                @Override
                public void onFailure(Throwable t) {
                    tortevoStatusResult = buildErrorJson(WebJsBridge.this, t);
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Failures take the same route: the page receives the error JSON
                            // through the same callback name.
                            webView.loadUrl(new StringBuilder()
                                    .append("javascript:")
                                    .append("getStatusCallBack(")
                                    .append(toJsStringLiteral(tortevoStatusResult))
                                    .append(")")
                                    .toString(), null);
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取健康数据的历史数量
     */
    @JavascriptInterface
    public String getHealthHistoryCount(String data) {
        apiName = "getHealthHistoryCount";

        try {
            JSONObject jsonObject = new JSONObject(data);
            int type = jsonObject.getInt("type");
            int virtualUsrType = jsonObject.getInt("userType");
            int virtualUsrNo = jsonObject.getInt("userId");
            JsonObject dateParamsObj = JsonParser.parseString(jsonObject.getJSONObject("dateParams").toString()).getAsJsonObject();
            if (dateParamsObj.size() == 0) {
                return "{}";
            }

            final CountDownLatch latch = new CountDownLatch(1);
            GetHealthHistoryInfoCountReqModel model = new GetHealthHistoryInfoCountReqModel();
            model.dataType = type;
            model.dateParams = dateParamsObj;
            model.deviceId = deviceId;
            model.virtualUsrType = virtualUsrType;
            model.virtualUsrNo = virtualUsrNo;
            ApiTagT apiTagT = Repository.getInstance().eventDao;
            ((HealthHistoryManager) apiTagT).requestHealthHistoryCount(model, new ResponseCallback<GetHealthHistoryInfoCountResModel>() {
                @Override
                public void onResponse(Response<GetHealthHistoryInfoCountResModel> response) {
                    Gson gson = new Gson();
                    // Only the body's jsonObject member is serialized, not the whole body.
                    String object = gson.toJson(response.body().jsonObject);
                    healthHistoryCountResult = object;
                    latch.countDown();
                }

                @Override
                public void onFailure(Throwable t) {
                    healthHistoryCountResult = buildErrorJson(WebJsBridge.this, t);
                    latch.countDown();
                }
            });
            latch.await();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return healthHistoryCountResult;
    }

    @JavascriptInterface
    public String getHealthHistoryData(String param) {
        apiName = "getHealthHistoryData";

        try {
            GetHealthHistoryInfoReqModel model = new GetHealthHistoryInfoReqModel();
            JSONObject jsonObject = new JSONObject(param);
            int dataType = jsonObject.getInt("dataType");
            int dataState = jsonObject.getInt("dataState");
            int dataId = jsonObject.getInt("dataId");
            int virtualUsrType = jsonObject.getInt("userType");
            int virtualUsrNo = jsonObject.getInt("usrId");
            JSONArray date = jsonObject.getJSONArray("date");
            model.dataType = dataType;
            model.dataId = dataId;
            model.dataState = dataState;
            model.virtualUsrNo = virtualUsrNo;
            model.virtualUsrType = virtualUsrType;

            model.deviceId = deviceId;
            for (int i = 0; i < date.length(); i++) {
                // Dates arrive in seconds and are stored in milliseconds. getLong makes this long
                // arithmetic, so 1500000000 becomes 1500000000000 without int overflow.
                model.range[i] = 1000 * date.getLong(i);
            }
            final CountDownLatch latch = new CountDownLatch(1);
            ApiTagT apiTagT = Repository.getInstance().eventDao;
            ((HealthHistoryManager) apiTagT).requestHealthHistory(model, new ResponseCallback<GetHealthHistoryInfoResModel>() {
                @Override
                public void onResponse(Response<GetHealthHistoryInfoResModel> response) {
                    Gson gson = new Gson();
                    String result = gson.toJson(response.body());
                    healthHistoryResult = result;
                    latch.countDown();
                }

                @Override
                public void onFailure(Throwable t) {
                    healthHistoryResult = buildErrorJson(WebJsBridge.this, t);
                    latch.countDown();
                }
            });
            latch.await();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return healthHistoryResult;
    }

    @JavascriptInterface
    public String getHealthHistoryGraphData(String param) {
        apiName = "getHealthHistoryGraphData";

        try {
            GetHealthGraphHistoryInfoReqModel model = new GetHealthGraphHistoryInfoReqModel();
            JSONObject jsonObject = new JSONObject(param);
            int dataType = jsonObject.getInt("dataType");
            int virtualUsrType = jsonObject.getInt("userType");
            int virtualUsrNo = jsonObject.getInt("curUsr");
            int graphQL = jsonObject.getInt("graphType");
            JSONArray date = jsonObject.getJSONArray("date");

            model.dataType = dataType;
            model.virtualUsrNo = virtualUsrNo;
            model.virtualUsrType = virtualUsrType;
            model.graphQL = graphQL;
            model.deviceId = deviceId;

            for (int i = 0; i < date.length(); i++) {
                model.range[i] = 1000 * date.getLong(i);
            }
            final CountDownLatch latch = new CountDownLatch(1);
            ApiTagT apiTagT = Repository.getInstance().eventDao;
            ((HealthHistoryManager) apiTagT).requestGraphHistory(model, new ResponseCallback<GetHealthGraphHistoryInfoResModel>() {
                @Override
                public void onResponse(Response<GetHealthGraphHistoryInfoResModel> response) {
                    Gson gson = new Gson();
                    String result = gson.toJson(response.body());
                    healthGraphResult = result;
                    latch.countDown();
                }

                @Override
                public void onFailure(Throwable t) {
                    healthGraphResult = buildErrorJson(WebJsBridge.this, t);
                    latch.countDown();
                }
            });
            latch.await();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return healthGraphResult;
    }

    /**
     * 获取当前ch用户列表
     *
     * @return 当前ch用户列表
     */
    @JavascriptInterface
    public String getValidVirtualCHUserList() {
        apiName = "getValidVirtualCHUserList";
        GetTortevoVirtualUsrListReqModel model = new GetTortevoVirtualUsrListReqModel();
        model.deviceId = deviceId;
        final CountDownLatch latch = new CountDownLatch(1);
        final ApiTagT apiTagT = Repository.getInstance().eventDao;
        ResponseCallback<GetTortevoVirtualUsrListResModel> callback = new ResponseCallback<GetTortevoVirtualUsrListResModel>() {
            @Override
            public void onResponse(Response<GetTortevoVirtualUsrListResModel> response) {
                Gson gson = new Gson();
                String object = gson.toJson(response.body());
                validUserListResult = object;
                latch.countDown();
            }

            @Override
            public void onFailure(Throwable t) {
                validUserListResult = buildErrorJson(WebJsBridge.this, t);
                latch.countDown();
            }
        };
        HealthHistoryManager repository = (HealthHistoryManager) apiTagT;
        GetTortevoVirtualUsrListResModel resModel = new GetTortevoVirtualUsrListResModel(model.deviceId);
        String reqDeviceId = model.deviceId;
        StringBuilder builder = new StringBuilder();
        RepositoryInterfaceType interfaceType = RepositoryInterfaceType.getTortevoVirtualUsrList;
        // The key is the enum's string form followed by the device id, so requests for different
        // devices get different keys.
        String requestKey = builder.append(interfaceType).append(reqDeviceId).toString();
        // 同一请求仍在等待时不再重复发送
        if (!RequestTimeouts.addTimeoutIfAbsent(new TimeoutModel(requestKey, callback))) {
            // A stale request goes to the network with the session id. Otherwise the reply model
            // is filled from the local database and marked successful under the same key, without
            // a network call.
            if (repository.isRequestStale(interfaceType, reqDeviceId)) {
                ApiClient.getInstance()
                        .getTortevoVirtualUsrList(Repository.getInstance().userSession.sessionId, model.buildReqGetTortevoVirtualUsrListDto(),
                        new VirtualUsrListCallback(repository, resModel, requestKey, reqDeviceId));
            } else {
                resModel.initWithDataBase();
                resModel.success(requestKey);
            }
        }

        try {
            // If interrupted, this prints the trace and returns the field as it stands, which may
            // hold an earlier call's result.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return validUserListResult;
    }

    @JavascriptInterface
    public String getApiName() {
        return apiName;
    }

    /**
     * 设置默认用户信息
     */
    @JavascriptInterface
    public void setCurrentUsrData(final int usrNo) {
        DeviceUserInfo lastUser = DataManager.instance.getRoomById(deviceId);
        if (lastUser != null) {
            DataManager.instance.getRoomInfoDao().updateCurrentState(lastUser.userId, lastUser.deviceId, 0);
        }
        DataManager.instance.getRoomInfoDao().updateCurrentState(usrNo, deviceId, 1);
    }
}
