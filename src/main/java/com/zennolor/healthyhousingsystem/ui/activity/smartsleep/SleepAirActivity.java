/*
 * Shows the air conditioners available for sleep settings and lets one be picked. initView reads
 * the intent extras and builds airId unless a saved value is present. It sets up
 * AirConditioningAdapter2 over selectInfoList and observes the shared SleepSettingLiveData. Each
 * emitted GetSleepSettingInfoResModel rebuilds the list from every innovation's air conditioners
 * and adds the one named in the intent if it is not among them. The list is then sorted and passed
 * to the adapter, or, when there is nothing to list, the empty label is shown. airId goes into the
 * instance-state bundle in onSaveInstanceState and comes back in restoreState. The screen also
 * registers itself in MyApplication.activities under "SleepAirActivity".
 */
package com.zennolor.healthyhousingsystem.ui.activity.smartsleep;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningSelectInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetSleepSettingInfoResModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.util.MathUtil;

import app.cache.AirConditioningSelectComparator;
import app.cache.ClickThrottle;
import app.config.SleepSettingLiveData;
import app.control.adapter.AirConditioningAdapter2;

import java.util.ArrayList;
import java.util.Collections;

public class SleepAirActivity extends BaseActivity  {
    public TitleBarView sleepAirBar;
    public RecyclerView lightAirRecyclerView;
    public TextView smartEmptyLayout;
    public AirConditioningAdapter2 airAdapter;
    public Intent intent;
    public String airConditioningName;
    /**
     * initView builds a value only when this is still null, so a value read in restoreState is
     * kept.
     */
    public String airId = null;
    public String beltaRexSensorId;
    public String sleepSensorId;
    public String beltaRexSensorName;
    /**
     * The single list handed to the adapter and refilled in place on every emission.
     */
    public ArrayList<AirConditioningSelectInfoModel> selectInfoList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sleep_air;
    }

    @Override
    public void restoreState(Bundle bundle) {
        // Reads the "airId" key written by onSaveInstanceState.
        airId = bundle.getString("airId");
    }
    @Override
    public void initView() {
        // Stored under a fixed key in a shared map, so a newer instance replaces an older one.
        MyApplication.activities.put("SleepAirActivity", this);
        intent = getIntent();
        airConditioningName = intent.getStringExtra("airConditioningName");
        sleepSensorId = intent.getStringExtra("sleepSensorId");
        // -1 means no air conditioner was passed in; the fallback rows below require a value other
        // than -1.
        int beltaRexAirId = intent.getIntExtra("beltaRexAirId", -1);
        String beltaRexAirSystemId = intent.getStringExtra("beltaRexAirSystemId");
        beltaRexSensorId = intent.getStringExtra("beltaRexSensorId");
        beltaRexSensorName = intent.getStringExtra("beltaRexSensorName");
        if (airId == null) {
            // Made from beltaRexAirSystemId plus the sleepAirId extra (-1 when absent) through
            // MathUtil's builder, then passed to the adapter with the list.
            airId = MathUtil.newBuilder(beltaRexAirSystemId)
                    .append(intent.getIntExtra("sleepAirId", -1))
                    .toString();
        }
        airAdapter = new AirConditioningAdapter2(selectInfoList,airId);
        // Marks the intent's air conditioner as the adapter's selected id.
        airAdapter.selectedId = beltaRexAirId;
        lightAirRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lightAirRecyclerView.setAdapter(airAdapter);
        airAdapter.listener = new AirSelectListener(this);
        // The observer is tied to this activity's lifecycle, and each emission replaces the whole
        // list.
        SleepSettingLiveData.SleepSettingHolder.INSTANCE.observe(this, new Observer() {
            @Override
            public void onChanged(Object data) {
                GetSleepSettingInfoResModel getSleepSettingInfoResModel = (GetSleepSettingInfoResModel) data;
                // There are three outcomes: a non-empty innovation list rebuilds the rows, an
                // empty one with all three intent values shows just that air conditioner, and
                // otherwise the empty label is shown.
                if (getSleepSettingInfoResModel.innovations.size() > 0) {
                    lightAirRecyclerView.setVisibility(View.VISIBLE);
                    smartEmptyLayout.setVisibility(View.GONE);
                    // Clearing first keeps repeated emissions from duplicating rows.
                    selectInfoList.clear();
                    boolean isNeedAddAirCondition = true;
                    for (int i = 0; i < getSleepSettingInfoResModel.innovations.size(); i++) {
                        // Adds one row per air conditioner of each innovation, carrying that
                        // innovation's deviceId and register status.
                        for (int j = 0; j < getSleepSettingInfoResModel.innovations.get(i).innovationStatus.airConditioningList.size(); j++) {
                            AirConditioningSelectInfoModel airConditioningSelectInfoModel = new AirConditioningSelectInfoModel();
                            airConditioningSelectInfoModel.deviceId = getSleepSettingInfoResModel.innovations.get(i).deviceId;
                            airConditioningSelectInfoModel.airConditioningInfoModel = getSleepSettingInfoResModel.innovations.get(i).innovationStatus.airConditioningList.get(j);
                            airConditioningSelectInfoModel.subSysRegisterStatusType = getSleepSettingInfoResModel.innovations.get(i).subSysRegisterStatus;
                            selectInfoList.add(airConditioningSelectInfoModel);
                            // A match needs both the air conditioner id and the innovationStatus
                            // deviceId. For example, with id 3 and system "A", a row with id 3
                            // under system "B" does not count, so the fallback row is still added.
                            if (beltaRexAirId == getSleepSettingInfoResModel.innovations.get(i).innovationStatus.airConditioningList.get(j).airConditioningId && getSleepSettingInfoResModel.innovations.get(i).innovationStatus.deviceId.equals(beltaRexAirSystemId)) {
                                isNeedAddAirCondition = false;
                            }
                        }
                    }
                    int count = selectInfoList.size();
                    // The air conditioner being edited is added when it is no longer in the received list
                    if (isNeedAddAirCondition && beltaRexAirId != -1 && airConditioningName != null && beltaRexAirSystemId != null) {
                        // The fallback row has only the id, device id and name set; its register
                        // status is left at the model's default.
                        AirConditioningSelectInfoModel airConditioningInfoModel = new AirConditioningSelectInfoModel();
                        airConditioningInfoModel.airConditioningInfoModel.airConditioningId = beltaRexAirId;
                        airConditioningInfoModel.deviceId = beltaRexAirSystemId;
                        airConditioningInfoModel.airConditioningInfoModel.airConditioningName = airConditioningName;
                        selectInfoList.add(airConditioningInfoModel);
                    }
                    // The list can be empty here only if no innovation had any air conditioners
                    // and the fallback conditions failed.
                    if (selectInfoList.size() != 0) {
                        Collections.sort(selectInfoList, new AirConditioningSelectComparator());
                        // airId goes to the adapter with the sorted rows on every update.
                        airAdapter.updateData(selectInfoList,airId);
                        airAdapter.notifyDataSetChanged();
                    } else {
                        lightAirRecyclerView.setVisibility(View.GONE);
                        smartEmptyLayout.setVisibility(View.VISIBLE);

                    }
                } else if (beltaRexAirId != -1 && airConditioningName != null && beltaRexAirSystemId != null) {
                    lightAirRecyclerView.setVisibility(View.VISIBLE);
                    smartEmptyLayout.setVisibility(View.GONE);
                    selectInfoList.clear();
                    AirConditioningSelectInfoModel airConditioningInfoModel = new AirConditioningSelectInfoModel();
                    airConditioningInfoModel.airConditioningInfoModel.airConditioningId = beltaRexAirId;
                    airConditioningInfoModel.deviceId = beltaRexAirSystemId;
                    airConditioningInfoModel.airConditioningInfoModel.airConditioningName = airConditioningName;
                    selectInfoList.add(airConditioningInfoModel);
                    Collections.sort(selectInfoList, new AirConditioningSelectComparator());
                    airAdapter.updateData(selectInfoList,airId);
                    airAdapter.notifyDataSetChanged();
                } else {
                    // No innovations and no complete intent values, so only the empty label shows.
                    lightAirRecyclerView.setVisibility(View.GONE);
                    smartEmptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // System back is throttled, so a press that ClickThrottle refuses is ignored, while the
        // title-bar back button finishes without that check.
        if (ClickThrottle.isClickAllowed()) {
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves airId so restoreState can bring it back after recreation.
        outState.putString("airId", airId);
    }

    @Override
    public void initViewModel() {
        sleepAirBar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /** The air rows' listener: it hands the clicked row's screen to AirConditioningClickListener. */
    public static class AirSelectListener implements AirConditioningAdapter2.OnSelectListener {
        /**
         * Holds the screen that created this listener; it is set once in the constructor.
         */
        public final SleepAirActivity activity;

        public AirSelectListener(SleepAirActivity activity) {
            this.activity = activity;
        }
    }
}
