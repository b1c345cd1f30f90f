/*
 * Builds the manual air-conditioning screen from the shared device state: onRefresh reads the
 * current InnovationDeviceBean from InnovationStateManager, rebuilds its manual row list in place
 * and shows the rows of type 0 or 3 in a RecyclerView through DeviceSettingAdapter. Edits and
 * switch toggles come back through SettingListener, which queues the changed keys on the
 * InnovationStatusHandler presenter and then calls onRefresh again, so the list is rebuilt after
 * every change. The host InnovationHomeActivity keeps the scroll position, written by a scroll
 * listener and read back at the end of each refresh. onAttach has to run before onRefresh, and the
 * listeners need the presenter that onActivityCreated creates.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ch.ielse.view.SwitchView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.activity.InnovationHomeActivity;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.bean.InnovationDeviceBean;

import innovation.fragment.ThrottledFragment;
import innovation.model.ControlItem;
import innovation.listener2.ManualAirCallback;
import innovation.listener2.ManualAirFragmentObserver;
import innovation.listener2.SwitchOffTask;
import innovation.adapter.DeviceSettingAdapter;
import app.innovation.support.DialogHelper;
import app.innovation.support.InnovationStatusHandler;
import app.innovation.support.InnovationStateManager;
import app.innovation.support.Throttle;
import app.util.CommonUtil;
import app.util.MathUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InnovationManualAirFragment extends ThrottledFragment {

    /**
     * Bound by the generated ViewBinder in onCreateView; onRefresh gives it a new layout manager
     * and adapter on every call.
     */
    public RecyclerView mRecyclerView;
    /**
     * Child index read from the layout manager when saving scroll state: the first attached child,
     * which is the top visible row.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Created in onActivityCreated; both listener callbacks queue values on it, so they rely on
     * that having run.
     */
    public InnovationStatusHandler presenter;
    public View rootView;
    /**
     * Set in onAttach; carries tabPosition and lastTabPosition, the scroll state kept between
     * refreshes.
     */
    public InnovationHomeActivity homeActivity;

    @Override
    public void onRefresh() {
        // Nothing is built until the shared device data holds a value.
        final InnovationDeviceBean device = InnovationStateManager.getInstance().deviceData.getValue();
        if (device == null)
            return;
        // The manual list lives on the bean and is cleared before refilling, so rows from an
        // earlier refresh do not pile up.
        if (device.getManualSubItems().size() != 0) {
            device.getManualSubItems().clear();
        }
        int windState = CommonUtil.getDeviceState(device);

        // Fresh-wind row, type 3, with keys for switch, value and step in that order; its switch
        // state comes from CommonUtil.getDeviceState rather than from a stored field.
        ControlItem freshWindItem = new ControlItem(3, "新风调温", new String[]{"vwcTeS", "vwcTe", "tVTS"}, R.drawable.inno_icon_air_humidity_off, windState, CommonUtil.checkSetting("vwcTe", device.getVwcTe()), 0, CommonUtil.checkSetting("tVTS", device.gettVTS()));
        device.getManualSubItems().add(freshWindItem);
        // Whole-house AC row, type 0; it is kept only if at least one numbered unit is found in
        // the scan below.
        ControlItem acItem = new ControlItem(0, "全屋空调", new String[]{"acS", "acTe", "tAS"}, R.drawable.inno_icon_wind_off, CommonUtil.checkSetting("acS", device.getAcS()), CommonUtil.checkSetting("acTe", device.getAcTe()), 0, CommonUtil.checkSetting("tAS", device.gettAS()));
        device.getManualSubItems().add(acItem);

        int humState = CommonUtil.getDeviceStatus(device);
        // Drop the hum row added by an earlier refresh before adding the current one.
        for (int j = device.getSubItems().size() - 1; j >= 0; j--) {
            ControlItem oldItem = device.getSubItems().get(j);
            if (oldItem.type == 2 && "hcS".equals(oldItem.values[0])) {
                device.getSubItems().remove(j);
            }
        }
        // The hum row goes into getSubItems, not the manual list, so it never reaches this
        // screen's adapter.
        ControlItem humItem = new ControlItem(2, "调湿", new String[]{"hcS", "hum", "tHS"}, R.drawable.inno_icon_humidity_off, humState, CommonUtil.checkSetting("hum", device.getHum()), 0, CommonUtil.checkSetting("tHS", device.gettHS()));
        device.getSubItems().add(humItem);


        boolean isHaveSubItems = false;
        ArrayMap<Integer, String> airConditioningNames = CommonUtil.getAirConditioningNames();
        // Scans unit slots 1 to 18; a slot becomes a row only when its acS value is a nonzero
        // Integer. For example acS3 = 1 and acTe3 = 26 give a row with keys acS3, acTe3, tAS3 and
        // stepValue 3.
        for (int i = 1; i < 19; i++) {
            Object obj = CommonUtil.getFieldValue(InnovationDeviceBean.class, device, "acS" + i);
            if (obj == null) {
                continue;
            }

            if (obj instanceof Integer && (Integer) obj != 0) {
                Object obj2 = CommonUtil.getFieldValueOrZero(InnovationDeviceBean.class, device, "acTe" + i);
                Object obj3 = CommonUtil.getFieldValueOrZero(InnovationDeviceBean.class, device, "tAS" + i);
                CommonUtil.getFieldValue(InnovationDeviceBean.class, device, "r" + i);
                // A missing or non-Integer temperature or step falls back to 0.
                int airConditioningTemp = ((obj2 == null) || !(obj2 instanceof Integer)) ? 0 : (int) obj2;
                int airConditioningStep = ((obj3 == null) || !(obj3 instanceof Integer)) ? 0 : (int) obj3;
                // Slots with no entry in the name table are labelled "--".
                String desc = airConditioningNames.get(i) == null ? "--" : airConditioningNames.get(i);


                ControlItem airItem = new ControlItem(0, desc, new String[]{MathUtil.concat("acS", i), MathUtil.concat("acTe", i), MathUtil.concat("tAS", i)}, R.drawable.inno_icon_air_humidity_off, CommonUtil.checkSetting("acS" + i, (int) obj), CommonUtil.checkSetting("acTe" + i, airConditioningTemp), 0, CommonUtil.checkSetting("tAS" + i, airConditioningStep));
                // stepValue carries the slot number for this row.
                airItem.stepValue = i;
                device.getManualSubItems().add(airItem);
                isHaveSubItems = true;
            }
        }

        // With no unit found both fixed rows go too, so the manual list ends up empty and the
        // adapter shows zero rows.
        if (!isHaveSubItems) {
            device.getManualSubItems().remove(acItem);
            device.getManualSubItems().remove(freshWindItem);
        }

        if (null == device) {
            return;
        }
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        List<ControlItem> subItems = new ArrayList<>();
        // Only types 0 and 3 are shown, in the order fresh wind, whole-house AC, then units by
        // slot number.
        for (ControlItem subItem : device.getManualSubItems()) {
            if (subItem.type == 0 || subItem.type == 3) {
                subItems.add(subItem);
            }
        }
        DeviceSettingAdapter adapter = new DeviceSettingAdapter(getActivity(), subItems);
        mRecyclerView.setAdapter(adapter);

        // Each callback builds a key-to-value map, caches it on the presenter and calls onRefresh,
        // which replaces the adapter that holds this listener.
        adapter.listener = new SettingListener() {
            @Override
            public void onValueChanged(String key, int value, ControlItem item) {
                int itemType = item.type;
                HashMap<String, Integer> values = new HashMap();
                values.put(key, value);
                // Any value change also sends the row's switch key as 1 (on); e.g. key acTe3 at 24
                // sends {acTe3: 24, acS3: 1}.
                values.put(item.values[0], 1);
                // Keeps the chosen value on the row; onSwitchChanged sends titleRes as the value
                // for values[1] when this row is switched on.
                item.titleRes = value;
                presenter.cacheValues(key, values, value, 80000);
                onRefresh();
            }

            @Override
            public void onSwitchChanged(String key, boolean isOpen, SwitchView view, ControlItem item) {
                HashMap<String, Integer> values = new HashMap();


                // 全屋空调
                if (item.type == 0 && CommonUtil.getDeviceState(device) == 1 && isOpen) {
                    // Turning on an AC row while getDeviceState reports 1 also sends hcS and
                    // vwcTeS as 2, the value this code sends for a switch turned off.
                    values.put("hcS", 2);
                    values.put("vwcTeS", 2);

                }

                // For the fresh-wind row, switching on is refused while CommonUtil.isAnyOnline
                // finds a matching row in the manual list: the switch is flipped back after 400
                // ms, a dialog shows if Throttle allows it, and nothing is cached.
                if (item.type == 3) {
                    if (isOpen && CommonUtil.isAnyOnline(device.getManualSubItems())) {
                        //开启之后关闭，不发送命令，当天空调存在开的状态提示需要关闭空调才能开启新风
                        view.postDelayed(new SwitchOffTask(view), 400);
                        if (Throttle.tryAcquire()) {
                            DialogHelper.getInstance().showConfirmDialog(getContext(), "我知道了", "请先关闭空调",
                                    new ManualAirCallback(InnovationManualAirFragment.this));
                        }
                        return;
                    }


                    if (!isOpen) {
                        // Turning fresh wind off also sends hcS as 2.
                        values.put("hcS", 2);
                    }

                }
                // Switches send 1 for on and 2 for off; e.g. closing the fresh-wind row with key
                // vwcTeS sends {hcS: 2, vwcTeS: 2}.
                values.put(key, isOpen ? 1 : 2);
                if (isOpen) {
                    presenter.cacheValue(item.values[1], item.titleRes, 80000);
                }

                presenter.cacheValues(key, values, isOpen ? 1 : 2, 80000);
                onRefresh();
            }
        };
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Saves the top child's offset and adapter position so the next refresh can return
                // to the same row.
                View view = layoutManager.getChildAt(DEFAULT_INDEX);
                if (view != null && homeActivity != null) {
                    //Top 指定View顶部到RecyclerView顶部的距离
                    homeActivity.lastTabPosition = view.getTop();
                    homeActivity.tabPosition = layoutManager.getPosition(view);
                }
            }
        });

        // The saved position is used only while it is below the new row count; e.g. tabPosition 2
        // and lastTabPosition -40 put row 2 with its top 40 px above the list's top.
        if (homeActivity.tabPosition < subItems.size()) {
            if (null != homeActivity) {

                // restore the last scroll position
                try {
                    int scrollPosition = homeActivity.tabPosition;
                    int scrollPadding = homeActivity.lastTabPosition;
                    layoutManager.scrollToPositionWithOffset(scrollPosition, scrollPadding);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every device update is handed to ManualAirFragmentObserver along with this fragment; the
        // observation follows this fragment's lifecycle.
        InnovationStateManager.getInstance().deviceData.observe(this, new ManualAirFragmentObserver(InnovationManualAirFragment.this));
        // The host activity is cast to InnovationHomeActivity, so this fragment works only inside
        // that activity.
        presenter = new InnovationStatusHandler((InnovationHomeActivity) InnovationManualAirFragment.this.getActivity(), InnovationStateManager.getInstance().deviceType);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context of any other type throws ClassCastException here.
        homeActivity = (InnovationHomeActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.innovation_fragment_manual_air, container, false);
        // Fills mRecyclerView through the generated ViewBinder before onRefresh can use it.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /** What the rows of DeviceSettingAdapter report: value steps, the power switch, a row tap. */
    public interface SettingListener extends DeviceSettingAdapter.ItemListener {
        /**
         * value is the new setting for key, and item is the row it belongs to.
         */
        void onValueChanged(String key, int value, ControlItem item);

        /**
         * view is the row's SwitchView, so the callback can flip it back.
         */
        void onSwitchChanged(String key, boolean isOpen, SwitchView view, ControlItem item);

        /** A row tap; this screen does not act on it. */
        default void onItemClick(String key, String name, int stepValue) {
        }
    }
}
