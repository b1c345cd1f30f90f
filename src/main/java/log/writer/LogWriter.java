/*
 * Base for log writers that append text to files on a four-thread pool and take their context from
 * the LogUploader singleton. Each WriteTask reads the whole target file, appends its content and
 * rewrites the file. The constructor reads the uploader's context and, if it is an Activity,
 * replaces it on the uploader itself with the application context.
 */
package log.writer;

import android.app.Activity;
import android.content.Context;

import app.util.CommonUtil;

import com.calsalio.log.Logc;

import log.core.LogUploader;

import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class LogWriter {
    public Context context;
    public ExecutorService executor = Executors.newFixedThreadPool(4);
    public String logDir;

    static {
        new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
    }

    public class WriteTask implements Runnable {
        public String content = "";
        public String prefix = "";

        public WriteTask(String t, String c) {
            content = c;
            prefix = t;
        }

        @Override
        public void run() {
            try {
                // prefix is the file path. The file is read whole and rewritten, not opened in
                // append mode.
                content = CommonUtil.readFileToString(prefix).append(content).toString();
                try (FileWriter writer = new FileWriter(prefix)) {
                    writer.write(content);
                }
            } catch (Exception e) {
                // Any failure while reading or writing is only logged, and that task's content is
                // dropped.
                e.printStackTrace();
                Logc.b(e.getMessage());
            }
        }
    }

    public LogWriter() {
        LogUploader uploader = LogUploader.getInstance();
        Context uploaderContext = uploader.context;
        Context appContext;
        if (uploaderContext == null) {
            appContext = null;
            // A missing uploader context leaves this writer's context null.
            Logc.k("HetLogSdk", "context can not be null!", null);
        } else {
            // Keep the application context instead of an activity
            if (uploaderContext instanceof Activity) {
                uploader.context = uploaderContext.getApplicationContext();
            }
            appContext = uploader.context;
        }
        this.context = appContext;
    }

}
