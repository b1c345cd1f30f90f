/*
 * Holds the context together with the device model, select dialog and listener for building a
 * device selection dialog. The constructor sets only the context.
 */
package app.cache;

import android.content.Context;

import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.BaseHealthDataInfoModel;

public class DeviceDialogBuilder {

    public DeviceSelectDialog dialog;
    public DialogListener listener;

    public BaseHealthDataInfoModel deviceInfo;
    public final Context context;

    public DeviceDialogBuilder(Context context) {
        this.context =  context;
    }

    public interface DialogListener {
    }
}
