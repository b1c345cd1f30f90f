/*
 * Dialog anchored to the bottom of the screen that lists lighting gateways in a vertical
 * RecyclerView. The constructor keeps the context, the gateway list and a listener. onCreate
 * inflates the layout and lets an outside touch cancel the dialog. It then binds a new
 * LightingGwListAdapter that uses this dialog as its item listener and the stored list as its
 * data.
 */
package app.cache;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import app.device.adapter.LightingGwListAdapter;

import java.util.ArrayList;

public class GatewaySelectDialog extends Dialog implements LightingGwListAdapter.GwItemListener {

    public Context context;
    public ArrayList<LightingGwModel> gateways;
    public SelectListener listener;

    public GatewaySelectDialog(Context context, ArrayList<LightingGwModel> gw, int themeResId, SelectListener listener) {
        super(context, themeResId);
        this.context = context;
        this.gateways = gw;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gateway_select_layout);

        // 设置点击外部是否可取消，false则不能取消，true则可以取消
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        // getWindow may return null, so gravity is applied only when a window is present.
        if (window != null) {
            // 位置
            window.setGravity(Gravity.BOTTOM);
        }

        RecyclerView v = findViewById(R.id.recycleView);  // 获取 RecyclerView 引用
        // The list scrolls vertically, and the layout manager is built from the constructor's
        // context.
        v.setLayoutManager(new LinearLayoutManager(context));

        LightingGwListAdapter localVirtualUserAdapter = new LightingGwListAdapter();
        localVirtualUserAdapter.listener = this;   // 设置回调
        // The adapter receives the same list object that was passed to the constructor.
        localVirtualUserAdapter.devices = gateways;    // 提供数据
        localVirtualUserAdapter.notifyDataSetChanged();
        // The listener and data are set before setAdapter, so the first bind already has both.
        v.setAdapter(localVirtualUserAdapter);
    }

    public interface SelectListener {
    }
}
