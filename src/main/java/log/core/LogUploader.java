/*
 * Singleton that starts the log upload service as a foreground service in the context's own
 * package, once a context has been assigned.
 */
package log.core;

import android.content.Context;
import android.content.Intent;

import com.calsalio.log.Logc;

public class LogUploader {
    public Context context;
    public Intent uploadIntent;
    public static LogUploader instance;

    public static LogUploader getInstance() {
        if (instance == null) {
            synchronized (LogUploader.class) {
                if (instance == null) {
                    instance = new LogUploader();
                }
            }
        }
        return instance;
    }

    public void startUploadService() {
        if (context == null) {
            // Without a context nothing is started, and the problem is only logged.
            Logc.k("HetLogSdk", "context can not be null!", null);
            return;
        }

        uploadIntent = new Intent("com.calsalio.log.action.startLogUploadService");
        // Limiting the intent to this package makes it explicit, since Android rejects implicit
        // service intents.
        uploadIntent.setPackage(context.getPackageName());
        context.startForegroundService(uploadIntent);
    }
}
