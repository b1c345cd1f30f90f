/*
 * Lists sleep meters and reports load errors for them. bindViews wires the adapter, the add button
 * and two shared LiveData holders: meter lists go to SleepMeterListObserver and a string tag goes
 * to DeviceTagObserver. isResumed gates error toasts; onResume sets it, and onPause or a tag other
 * than "devicefragment" clears it. onResume reloads the meters only while that tag is
 * "devicefragment".
 */
package app.device.lightinggateway;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.calsalio.basic.R;

import app.util.CommonUtil;
import app.ui.fragment.support.BaseFragment;
import app.device.adapter.SleepMeterAdapter;
import app.cache.CustomToast;
import app.devices.SleepMeterViewModel;
import app.config.SleepMeterLiveData;
import app.config.StringLiveData;

import java.util.Map;

public class SleepMeterListFragment extends BaseFragment {
    public RecyclerView sleepRecyclerView;
    public SleepMeterAdapter adapter;
    public ImageView addButton;
    public boolean isResumed=false;
    public TextView emptyText;
    public SleepMeterViewModel viewModel;

    @Override
    public int getLayoutId() {
        return 2131492966;
    }

    @Override
    public void observeData() {

    }
    @Override
    public void onDataReady() {
        this.viewModel.errorMessages.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Map<String, String> map=(Map<String, String>)o;
                if(map!=null){
                    // Either load error key swaps the list for the empty text. The toast shows
                    // only while the page is resumed. Any error disables the add button until
                    // SleepMeterListObserver receives the next list.
                    if(map.containsKey("get")||map.containsKey("loadData")){
                        sleepRecyclerView.setVisibility(View.GONE);
                        emptyText.setVisibility(View.VISIBLE);
                    }
                    if(isResumed) {
                        CommonUtil.handleErrorCodeToast(map.values().toString(), getContext(), "");
                    }
                    addButton.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void bindViews(View view) {
        addButton=view.findViewById(R.id.light_ctrl_add);
        sleepRecyclerView=view.findViewById(R.id.sleep_ctrl_recyclerView);
        emptyText=view.findViewById(R.id.light_ctrl_error_layout);
        sleepRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter=new SleepMeterAdapter(getContext());
        sleepRecyclerView.setAdapter(adapter);
        addButton.setOnClickListener(new SleepMeterSettingClickListener(this));
        this.viewModel=new ViewModelProvider(this).get(SleepMeterViewModel.class);
        // Observed with this fragment as lifecycle owner, so updates stop with its lifecycle and
        // the latest value is delivered once it becomes active again.
        SleepMeterLiveData.SleepMeterHolder.INSTANCE.observe(this, new SleepMeterListObserver(this));
        // 设定监听
        StringLiveData.StringHolder.INSTANCE.observe(this, new DeviceTagObserver(this));
        // Stays disabled until SleepMeterListObserver receives a list.
        addButton.setEnabled(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed=false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed=true;
        CustomToast.cancelCurrent();
        // With any other tag, no reload happens and the page keeps the last list delivered by
        // SleepMeterLiveData.
        if("devicefragment".equals(StringLiveData.StringHolder.INSTANCE.getValue())){
            this.viewModel.loadSleepMeters();
        }
    }

}
