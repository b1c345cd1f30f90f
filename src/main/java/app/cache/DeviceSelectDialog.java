/*
 * Dialog anchored to the bottom of the screen that lists entries in a RecyclerView and uses the
 * device's name as its title. The constructor stores the context, the device model and a listener.
 * onCreate inflates the layout, adds a one-unit divider decoration and a vertical linear layout
 * manager, and then registers this dialog as the click callback of a new VirtualUserAdapter.
 */
package app.cache;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.BaseHealthDataInfoModel;

import ui.adapter.health.VirtualUserAdapter;

public class DeviceSelectDialog extends Dialog implements VirtualUserAdapter.VirtualUserClickCallback {

    public final Context context;
    public BaseHealthDataInfoModel deviceInfo;
    public final SelectListener listener;

    public DeviceSelectDialog(Context context, BaseHealthDataInfoModel device, int themeResId, SelectListener listener) {
        super(context, themeResId);
        this.context = context;
        this.deviceInfo = device;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_select_layout);

        // A touch outside the window cancels the dialog.
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        // getWindow can return null, so the gravity is set only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }

        RecyclerView listView = findViewById(R.id.recycleView);  // 获取 RecyclerView 引用
        TextView title = findViewById(R.id.tv_title);
        RecyclerView.ItemDecoration decoration = new GridDividerItemDecoration(1, 1, 0xFF);
        listView.addItemDecoration(decoration);

        // The layout manager uses the stored context, which is the one passed to the constructor.
        listView.setLayoutManager(new LinearLayoutManager(context));

        VirtualUserAdapter adapter = new VirtualUserAdapter();
        adapter.callback = this;
        listView.setAdapter(adapter);
        // deviceInfo must be non-null by this point, or setting the title throws.
        title.setText(deviceInfo.deviceName);
    }

    public interface SelectListener {
    }
}
