/*
 * Card showing one device's health data. It is built from a HealthDataFragment and a
 * BaseHealthDataInfoModel. The second constructor inflates the layout, gets the fragment-scoped
 * HealthDataViewModel and calls bindViews. bindViews fills in the device name, the user selector,
 * the unbind styling, the summary list and, for HealthDataTypeTortevo, the fat, ECG, blood and
 * uran rows. Sleep sensors skip the user selector and unbind styling. Taps on the user name and on
 * the tips text go to HealthDataClickListener and HealthDataAlertListener, each handed this view.
 */
package com.zennolor.healthyhousingsystem.ui.weight.combine;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.enums.HealthDataType;
import com.zennolor.healthyhousingsystem.repository.enums.SubSysRegisterStatusType;
import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.BaseHealthDataInfoModel;
import com.zennolor.healthyhousingsystem.ui.fragment.HealthDataFragment;

import ui.adapter.health.HealthSummaryAdapter;
import app.cache.DeviceDialogBuilder;
import app.weight.health.HealthDataAlertListener;
import app.weight.health.HealthDataClickListener;
import app.health.HealthDataViewModel;

import java.lang.ref.WeakReference;
import java.util.List;

/** 健康数据小卡片界面显示 */
public class HealthDataView extends LinearLayout {

    /* Data */
    public HealthDataViewModel viewModel;
    /**
     * Source of the activity context and owner of the view model; bindViews needs it.
     */
    public HealthDataFragment fragment;
    /**
     * Data this card renders, read throughout bindViews.
     */
    public BaseHealthDataInfoModel healthDataInfo;

    /**
     * Never assigned in this class; the WeakReference doesn't keep the builder alive.
     */
    public WeakReference<DeviceDialogBuilder> weakViewRef;

    /**
     * Only inflates: fragment, healthDataInfo and viewModel stay null, and bindViews is not
     * called.
     */
    public HealthDataView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_health_data_view, this);
    }

    public HealthDataView(HealthDataFragment fragment, BaseHealthDataInfoModel healthDataInfoModel) {
        // The fragment must be attached, because its activity is the context for the view and the
        // inflater.
        super(fragment.getActivity());
        this.fragment = fragment;
        this.healthDataInfo = healthDataInfoModel;
        LayoutInflater.from(fragment.getActivity()).inflate(R.layout.layout_health_data_view, this);
        // Scoped to the fragment, so every card created from the same fragment shares one
        // HealthDataViewModel instance.
        viewModel = new ViewModelProvider(this.fragment).get(HealthDataViewModel.class);
        // Runs last, since bindViews reads fragment and healthDataInfo.
        bindViews();
    }

    /** 界面View绑定 */
    public final void bindViews() {
        TextView deviceNameView = findViewById(R.id.device_name);
        TextView selUsrNameView = findViewById(R.id.select_usr);
        TextView tipsView = findViewById(R.id.txt_tips);

        TextView fatDateView = findViewById(R.id.fat_date);
        TextView fatTimeView = findViewById(R.id.fat_time);
        TextView fatView = findViewById(R.id.value_fat);
        LinearLayout linearFat = findViewById(R.id.linear_fat);
        // The fat, ECG and blood rows start hidden. Only the HealthDataTypeTortevo branch below
        // shows them, and only when that item has data.
        linearFat.setVisibility(GONE);

        TextView ecgDateView = findViewById(R.id.ecg_date);
        TextView ecgTimeView = findViewById(R.id.ecg_time);
        TextView ecgView = findViewById(R.id.value_ecg);
        LinearLayout linearEcg = findViewById(R.id.linear_ecg);
        linearEcg.setVisibility(GONE);

        TextView bloodDateView = findViewById(R.id.blood_date);
        TextView bloodTimeView = findViewById(R.id.blood_time);
        TextView bloodView = findViewById(R.id.value_blood);
        LinearLayout linearBlood = findViewById(R.id.linear_blood);
        linearBlood.setVisibility(GONE);

        TextView uranDateView = findViewById(R.id.uran_date);
        TextView uranTimeView = findViewById(R.id.uran_time);

        RecyclerView summaryRecyclerView = findViewById(R.id.recyclerview_summary);
        TextView noDataView = findViewById(R.id.hint_nodata);
        /**
         * 加载健康所有的项目数据（主要用于马桶设备）
         */
        // ************************** Device Name ************************** //
        deviceNameView.setText(healthDataInfo.deviceName);
        // ************************** Time ************************** //
        if (healthDataInfo.healthDataType != HealthDataType.HealthDataTypeTortevo) {
            uranDateView.setText(healthDataInfo.getMeasureDateString());
            uranTimeView.setText(healthDataInfo.getMeasureTimeString());
        }

        // ************************** Select User ************************** //
        if (healthDataInfo.healthDataType != HealthDataType.HealthDataTypeSleepSensor) {
            selUsrNameView.setVisibility(VISIBLE);
            // 已经选择用户
            if (healthDataInfo.hasSelectedVirtualUsrNo()) {
                selUsrNameView.setText(healthDataInfo.virtualUsrName);
            } else {
                // 没有选择用户，并且手机中也没有用户，提示前往增加用户
                if (healthDataInfo.virtualUsrList.isEmpty()) {
                    selUsrNameView.setVisibility(GONE);
                    tipsView.setVisibility(VISIBLE);
                    tipsView.setText(getContext().getText(R.string.smart_text_14e));
                } else {
                    // 没有选择用户，但还是显示
                    selUsrNameView.setVisibility(VISIBLE);
                    tipsView.setVisibility(GONE);
                    selUsrNameView.setText(getContext().getText(R.string.smart_text_14f));
                }
            }
        }

        // ************************** Register Status ************************** //
        if ((healthDataInfo.healthDataType != HealthDataType.HealthDataTypeSleepSensor) &&
                (healthDataInfo.subSysRegisterStatus == SubSysRegisterStatusType.SubSysRegisterStatusTypeUnbind)) {
            deviceNameView.setTextColor(getContext().getColor(R.color.text_card_selected));
            selUsrNameView.setVisibility(VISIBLE);
            tipsView.setVisibility(GONE);
            selUsrNameView.setEnabled(false);
            selUsrNameView.setBackground(getContext().getResources().getDrawable(R.drawable.lighting_guest_gw_name_bg_40, null));
            selUsrNameView.setTextColor(getContext().getColor(R.color.text_card_selected));
            selUsrNameView.setText(getContext().getText(R.string.smart_text_14f));
        } else {
            deviceNameView.setTextColor(getContext().getColor(R.color.text_card_normal));
            selUsrNameView.setEnabled(true);
            selUsrNameView.setBackground(getContext().getResources().getDrawable(R.drawable.lighting_guest_gw_name_bg, null));
            selUsrNameView.setTextColor(getContext().getColor(R.color.text_card_normal));
        }
        // ************************** Data List **************************//
        if(((healthDataInfo.isHasData()) && (healthDataInfo.getSubSysRegisterStatus() != SubSysRegisterStatusType.SubSysRegisterStatusTypeUnbind))){
            // This layout manager reports no vertical scrolling, so the summary list never scrolls
            // inside the card.
            summaryRecyclerView.setLayoutManager(
                    new NoScrollLayoutManager(HealthDataView.this, fragment.getActivity(),
                            LinearLayoutManager.VERTICAL, false));  // 设置线性布局
            summaryRecyclerView.setAdapter(new HealthSummaryAdapter(fragment.getActivity(), healthDataInfo));
            summaryRecyclerView.setVisibility(VISIBLE);
            noDataView.setVisibility(GONE);
            uranDateView.setVisibility(VISIBLE);
            uranTimeView.setVisibility(VISIBLE);

            /*当前设备为马桶*/
            if (healthDataInfo.healthDataType == HealthDataType.HealthDataTypeTortevo) {
                /*尿项目界面显示*/
                // fat
                if(healthDataInfo.fatHasData()){
                    linearFat.setVisibility(VISIBLE);
                    // Fat, ECG, blood and uran times are Unix seconds, split into a date and a
                    // time text.
                    fatDateView.setText(DateHelper.formatUnixSeconds(healthDataInfo.getFatTime(), "yyyy/MM/dd"));
                    fatTimeView.setText(DateHelper.formatUnixSeconds(healthDataInfo.getFatTime(), "HH:mm"));
                    List<HealthSummaryAdapter.HealthSummaryItem> fatList = healthDataInfo.getHealthFat(fragment.requireContext());
                    // Only the first item is shown, so getHealthFat must return at least one item
                    // whenever fatHasData is true; the same holds for ECG and blood below.
                    fatView.setText(fatList.get(0).value + fatList.get(0).unit);
                }
                // ecg
                if(healthDataInfo.ecgHasData()){
                    linearEcg.setVisibility(VISIBLE);
                    ecgDateView.setText(DateHelper.formatUnixSeconds(healthDataInfo.getEcgTime(), "yyyy/MM/dd"));
                    ecgTimeView.setText(DateHelper.formatUnixSeconds(healthDataInfo.getEcgTime(), "HH:mm"));
                    List<HealthSummaryAdapter.HealthSummaryItem> ecgList = healthDataInfo.getHealthEcg(fragment.requireContext());
                    ecgView.setText(ecgList.get(0).value + ecgList.get(0).unit);
                }
                // blood
                if(healthDataInfo.bloodHasData()){
                    linearBlood.setVisibility(VISIBLE);
                    bloodDateView.setText(DateHelper.formatUnixSeconds(healthDataInfo.getBloodTime(), "yyyy/MM/dd"));
                    bloodTimeView.setText(DateHelper.formatUnixSeconds(healthDataInfo.getBloodTime(), "HH:mm"));
                    List<HealthSummaryAdapter.HealthSummaryItem> bloodList = healthDataInfo.getHealthBlood(fragment.requireContext());
                    bloodView.setText(bloodList.get(0).value + bloodList.get(0).unit);
                }
                // uran
                if(!healthDataInfo.uranHasData()){
                    // The no-data hint stays hidden as well, so a card whose only data is fat, ECG
                    // or blood shows just those rows.
                    summaryRecyclerView.setVisibility(GONE);
                    uranDateView.setVisibility(GONE);
                    uranTimeView.setVisibility(GONE);
                    noDataView.setVisibility(GONE);
                } else {
                    summaryRecyclerView.setVisibility(VISIBLE);
                    uranDateView.setVisibility(VISIBLE);
                    uranTimeView.setVisibility(VISIBLE);
                    uranDateView.setText(DateHelper.formatUnixSeconds(healthDataInfo.getUranTime(), "yyyy/MM/dd"));
                    uranTimeView.setText(DateHelper.formatUnixSeconds(healthDataInfo.getUranTime(), "HH:mm"));
                }
            }
        } else {
            // No data, or an unbound device: the list and uran time are hidden and the no-data
            // hint is shown.
            summaryRecyclerView.setVisibility(GONE);
            noDataView.setVisibility(VISIBLE);
            uranDateView.setVisibility(GONE);
            uranTimeView.setVisibility(GONE);
        }

        // Both listeners are attached even when the target view is hidden or disabled.
        selUsrNameView.setOnClickListener(
                new HealthDataClickListener(this));

        tipsView.setOnClickListener(
                new HealthDataAlertListener(this));
    }

}
