/*
 * Turns each message into one JSON report: the message and its caller go into the shared Logc
 * buffer, and a LogBean gathers device and app details, a stack trace and the encoded buffer. The
 * JSON then goes to the registry's LogWriter. Afterwards the buffer is emptied and the upload
 * service started.
 */
package app.log2;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.calsalio.log.Logc;

import java.util.UUID;

import app.util.CommonUtil;
import log.LogBean;
import log.core.LogUploader;
import log.constants.LogConstants;
import log.gson.GsonHolder;
import log.writer.LogWriter;
import log.writer.registry.LogReportRegistry;
import module.listener.message.MessageListener;

public class LogReporter implements MessageListener {
    @Override
    public void onMessage(String message) {
        // 记录调用位置和消息
        boolean enabled = Logc.enabled;
        StackTraceElement currentStack = null;
        Thread thread = Thread.currentThread();
        StackTraceElement[] stackTraceElements;
        // Takes the fifth frame of the current thread's stack as the caller; fewer than five
        // frames leave it null.
        if (thread != null && (stackTraceElements = thread.getStackTrace()) != null && stackTraceElements.length >= 5) {
            currentStack = stackTraceElements[4];
        }

        Logc.logBuffer.append(Logc.formatCaller(currentStack)).append(Logc.separator).append(message).append(Logc.lineEnd);

        // 组装上报数据
        Throwable throwable = new Throwable();
        LogWriter writer = LogReportRegistry.getInstance();
        Context context = writer.context;
        LogBean bean;
        // Without a writer context, only the fields set after this block are filled.
        if (context == null) {
            bean = new LogBean();
        } else {
            bean = new LogBean();
            String deviceId;
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                // The SIM serial is used only when READ_PHONE_STATE is not reported denied (-1);
                // otherwise an empty string is hashed.
                String simSerial = ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != -1
                        ? "" + telephonyManager.getSimSerialNumber() : "";
                // Concatenation turns a null Android ID into the text "null", so hashCode always
                // has a string to work on.
                String androidId = "" + Settings.Secure.getString(context.getContentResolver(), "android_id");
                // The high half comes from the Android ID hash and the low half from the SIM
                // serial hash, so the same inputs give the same ID.
                deviceId = new UUID(androidId.hashCode(), (long) 0 << 32 | simSerial.hashCode()).toString();
            } catch (Exception e) {
                Logc.logError("get imei error", e.toString(), null);
                deviceId = "";
            }
            bean.deviceId = deviceId;
            bean.time = System.currentTimeMillis();
            Context versionContext = writer.context;
            String versionName;
            try {
                versionName = versionContext.getPackageManager().getPackageInfo(versionContext.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
                Logc.printError(e.getMessage());
                versionName = "";
            }
            bean.appVersion = versionName;
            Context packageContext = writer.context;
            bean.packageName = packageContext != null ? packageContext.getPackageName() : "";
            bean.model = Build.MODEL;
            bean.osVersion = Build.VERSION.RELEASE;
            int mode = LogConstants.mode;
            bean.extra = "";
            bean.platform = "Android";
        }

        // Joins the frames of the Throwable made above with newlines, with none after the last,
        // then prefixes its toString plus Logc.lineEnd.
        StringBuilder stackBuilder = new StringBuilder();
        StackTraceElement[] elements = throwable.getStackTrace();
        for (int i = 0; i < elements.length; i++) {
            StackTraceElement element = elements[i];
            if (i == elements.length - 1) {
                stackBuilder.append(element.toString());
            } else {
                stackBuilder.append(element.toString() + "\n");
            }
        }
        stackBuilder.insert(0, throwable.toString() + Logc.lineEnd);
        bean.exceptionName = throwable.toString();
        // A Throwable built without arguments has a null message.
        bean.message = throwable.getMessage();
        bean.tag = Logc.tag;
        bean.type = "Log";
        bean.stackTrace = CommonUtil.encode(stackBuilder.toString());
        bean.logs = CommonUtil.encode(Logc.logBuffer.toString());

        // 写入日志
        LogWriter logWriter = LogReportRegistry.getInstance();
        // Lazy creation; the second check inside the lock stops two racing threads from each
        // building a GsonHolder.
        if (GsonHolder.instance == null) {
            synchronized (GsonHolder.class) {
                if (GsonHolder.instance == null) {
                    GsonHolder.instance = new GsonHolder();
                }
            }
        }
        String json = GsonHolder.instance.gson.toJson(bean);
        String content = json + "\n";
        if (!TextUtils.isEmpty(content)) {
            logWriter.content = content;
        }
        if (!TextUtils.isEmpty(logWriter.content)) {
            // The content is handed to the task as an argument, and the write runs on the writer's
            // executor, not this thread.
            logWriter.executor.execute(logWriter.new WriteTask("", logWriter.content));
        }

        StringBuilder logBuffer = Logc.logBuffer;
        // Clearing comes after the buffer was encoded into the bean; clearing earlier would drop
        // this message from the report.
        logBuffer.delete(0, logBuffer.length());
        LogUploader.getInstance().startUploadService();
    }
}
