/*
 * Class initialization builds a Handler on the loading thread's looper, which must exist. On
 * message code 999 it asks the LogUploader singleton to start its upload service. DEFAULT_VALUE is
 * zero.
 */
package log.constants;

import android.os.Handler;
import android.os.Message;

import log.core.LogUploader;

import java.util.HashMap;

public class LogConstants {
    public static final int DEFAULT_VALUE = 0;

    static {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 999:
                        // 启动日志上传服务
                        LogUploader.getInstance().startUploadService();
                        break;
                }
            }
        };
        new HashMap<>();
    }
}
