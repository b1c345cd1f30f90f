/*
 * Shows indoor and outdoor air readings, device control rows and fault codes for the device state
 * held in InnovationStateManager. ButterKnife fills the view fields in onCreateView.
 * onActivityCreated then wires the tab listener, an observer on deviceData and the keyController
 * used by the start and stop confirmation. onRefresh reads the current device bean and updates the
 * readings and background colours. It also rebuilds the bean's subItems list of ControlItem rows,
 * then sets the protection icons, fault codes and list adapter. onResume picks a tab from the
 * activity's exceptionFlag. outdoorPmLevel and indoorPmLevel carry the last shown PM value between
 * refreshes and are reset on pause.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.activity.InnovationHomeActivity;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.bean.InnovationDeviceBean;
import com.zennolor.healthyhousingsystem.ui.weight.CustomSunView;

import innovation.fragment.ThrottledFragment;
import innovation.adapter.ControlItemAdapter;
import innovation.model.ControlItem;
import innovation.model.ScheduleRecord;
import innovation.listener2.HomeControlClickListener;
import innovation.listener2.HomeFragmentObserver;
import innovation.listener2.HomeModeCheckListener;
import innovation.listener2.HomeSwitchListener;
import app.innovation.support.DialogHelper;
import app.innovation.support.ExceptionFilterCache;
import app.innovation.support.InnovationStateManager;
import app.innovation.support.InnovationStatusHandler;
import app.innovation.support.Throttle;
import app.util.CommonUtil;
import app.util.MathUtil;

import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Fragment whose view fields are public so that InnovationHomeFragment$$ViewBinder can assign and
 * clear them.
 */
public class InnovationHomeFragment
        extends ThrottledFragment
{
    public static final int DEFAULT_INDEX = 0;
    
    /**
     * Set in onAttach only when the host is an InnovationHomeActivity. onRefresh and onResume
     * dereference it without a null check.
     */
    public InnovationHomeActivity activity;
    
    /**
     * These view fields are filled by the view binder during onCreateView and nulled by its
     * unbind, so they are valid only while the view exists.
     */
    public RadioGroup mTabRadioGroup;
    
    public View mAirQualityLayout;
    
    public View mDeviceStatusLayout;
    
    public LinearLayout mProtectLayout;
    
    public LinearLayout exceptionCodeLayout;
    
    public View exceptionLayout;
    
    public TextView outdoorQualityTv;
    
    public TextView indoorQualityTv;
    
    public TextView outdoorPMTv;
    
    public TextView indoorPMTv;
    
    public TextView outdoorTempTv;
    
    public TextView outdoorUnitTv;
    
    public TextView indoorTempTv;
    
    public TextView indoorUnitTv;
    
    public TextView outdoorHumidityTv;
    
    public TextView indoorHumidityTv;
    
    public TextView indoorCO2Tv;
    
    public TextView indoorTVOCTv;
    
    public ImageView nanoeImg;
    
    public CustomSunView indoorBgImg;
    
    public CustomSunView outdoorBgImg;
    
    public TextView indoorTitleTv;
    
    public TextView outdoorTitleTv;
    
    public TextView outdoorTempUnitTv;
    
    public TextView indoorTempUnitTv;
    
    public TextView outdoorHumidityUnitTv;
    
    public TextView indoorHumidityUnitTv;
    
    public TextView indoorCo2UnitTv;
    
    public TextView tvocUnitTv;
    
    public TextView energySavingTv;
    
    public TextView co2SavingTv;
    
    public RecyclerView deviceListRv;
    
    public LinearLayout keysLayout;
    
    /**
     * Receives clicks forwarded by the binder's debounced listeners. The on layout (2131296778)
     * confirms with key value 0 and the off layout (2131296777) with key value 1. Any other id
     * does nothing.
     */
    public void onClick(View view)
    {
        switch (view.getId())
        {
            default: 
                break;
            case 2131296778: 
                showConfirmDialog("多个设备启动可能需要一点时间\n请耐心等待", 0);
                break;
            case 2131296777: 
                showConfirmDialog("多个设备关闭可能需要一点时间\n请耐心等待", 1);
                break;
        }
    }
    
    public LinearLayout offLayout;
    public LinearLayout onLayout;
    /**
     * Created in onActivityCreated. The confirm callback uses it, so a confirmation before that
     * point would dereference null.
     */
    public InnovationStatusHandler keyController;
    public View rootView;
    /**
     * Holds the last in-range outdoor PM value, or -1. -1 guarantees that the next in-range
     * reading repaints the background whatever its band.
     */
    public int outdoorPmLevel = -1;
    public int indoorPmLevel = -1;
    /**
     * Entry i is the icon drawn when bit i of the bean's proM is set. The five entries match the
     * five bits read in onRefresh.
     */
    public Integer[] protectIconIds = { Integer.valueOf(2131231062), Integer.valueOf(2131231061), Integer.valueOf(2131231063), Integer.valueOf(2131231064), Integer.valueOf(2131231060) };
    
    public InnovationHomeFragment() {}
    
    /**
     * Returns without showing anything when Throttle.tryAcquire refuses. Both callbacks are empty,
     * so the dialog only informs the user and changes no state.
     */
    public final void showAlertDialog(String message)
    {
        if (!Throttle.tryAcquire()) {
            return;
        }
        DialogHelper.getInstance().showConfirmDialog(getContext(), "我知道了", message, new DialogHelper.SimpleDialogCallback()
        {
            @Override
            public void onCancel() {}
            
            @Override
            public void onConfirm() {}
        });
    }
    
    /**
     * The key value is cached under "keyS" only when the user confirms. Cancelling, or a refused
     * Throttle.tryAcquire, leaves keyController untouched.
     */
    public final void showConfirmDialog(String message, final int keyValue)
    {
        if (!Throttle.tryAcquire()) {
            return;
        }
        DialogHelper.getInstance().showTwoButtonDialog(getContext(), message, "确定", "取消", new DialogHelper.DialogCallback()
        {
            @Override
            public void onCancel() {}
            
            @Override
            public void onConfirm()
            {
                InnovationHomeFragment.this.keyController.cacheValue("keyS", keyValue, 80000);
            }
        });
    }
    
    /**
     * Bounds are inclusive. INVISIBLE (4) is used instead of GONE, so the hidden unit label keeps
     * its space and the layout does not shift. For example, min -30, max 50 and value 51 hides the
     * label.
     */
    public final void setVisibleIfInRange(int min, int max, int value, TextView textView)
    {
        if ((value >= min) && (value <= max)) {
            textView.setVisibility(0);
        } else {
            textView.setVisibility(4);
        }
    }
    
    /**
     * The range check runs before the sentinel check, so a sentinel inside [min, max] would print
     * as a number. Every call here passes a sentinel above max. Example with -30, 50 and 126:
     * value 22 shows "22", value 126 shows "--", and value 200 hides the text.
     */
    public final void setRangedValueText(int min, int max, int invalidValue, int value, TextView textView)
    {
        if ((value >= min) && (value <= max))
        {
            textView.setVisibility(0);
            textView.setText(String.valueOf(value));
        }
        else if (value == invalidValue)
        {
            textView.setVisibility(0);
            textView.setText("--");
        }
        else
        {
            textView.setVisibility(4);
        }
    }
    
    /**
     * Runs after onCreateView, so the bound radio group is available. The observer is tied to the
     * view lifecycle and stops when the view is destroyed. getActivity() is cast to
     * InnovationHomeActivity, so any other host throws ClassCastException here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        this.mTabRadioGroup.setOnCheckedChangeListener(new HomeModeCheckListener(this));
        InnovationStateManager.getInstance().deviceData.observe(getViewLifecycleOwner(), new HomeFragmentObserver(this));
        this.keyController = new InnovationStatusHandler((InnovationHomeActivity)getActivity(), InnovationStateManager.getInstance().deviceType);
    }
    
    /**
     * A host of another type leaves activity null.
     */
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if ((context instanceof InnovationHomeActivity)) {
            this.activity = ((InnovationHomeActivity)context);
        }
    }
    
    /**
     * The binder must run before the title views are touched, because it is what fills those
     * fields. setFakeBoldText makes the paint draw the two titles in bold.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.rootView = inflater.inflate(2131493010, container, false);
        ButterKnife.bind(this, this.rootView);
        this.indoorTitleTv.getPaint().setFakeBoldText(true);
        this.outdoorTitleTv.getPaint().setFakeBoldText(true);
        return this.rootView;
    }
    
    /**
     * Forgetting the last PM values makes the first refresh after returning repaint both
     * backgrounds.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        this.outdoorPmLevel = -1;
        this.indoorPmLevel = -1;
    }
    
    /**
     * Reads the current deviceData value. A null bean leaves every view as it was. acAdded records
     * whether any per-room air conditioner row was added, which decides later whether the summary
     * rows stay.
     */
    @Override
    public void onRefresh()
    {
        InnovationDeviceBean deviceBean = InnovationStateManager.getInstance().deviceData.getValue();
        boolean acAdded = false;
        if (deviceBean != null)
        {
            // Only values from 0 to 999 show the background. Anything else hides it and resets the
            // stored level.
            int outdoorPm = deviceBean.getOaPMC();
            if ((outdoorPm >= 0) && (outdoorPm <= 999))
            {
                this.outdoorBgImg.setVisibility(0);
                // the background color only changes when the PM value moves into another band
                outdoorColor:
                {
                    // Trace: the previous value is 20 and the new value is 40. The first test
                    // fails because 40 ≥ 35. The second matches, and 20 < 35, so the background
                    // turns Yellow. With a previous value of 50, no band test passes and the
                    // colour stays as it was.
                    if ((outdoorPm >= 0) && (outdoorPm < 35))
                    {
                        int lastPm = this.outdoorPmLevel;
                        if ((lastPm < 0) || (lastPm >= 35))
                        {
                            this.outdoorBgImg.setCustomColor(CustomSunView.CustomColor.Blue);
                            break outdoorColor;
                        }
                    }
                    if ((outdoorPm >= 35) && (outdoorPm < 75))
                    {
                        int lastPm = this.outdoorPmLevel;
                        if ((lastPm < 35) || (lastPm >= 75))
                        {
                            this.outdoorBgImg.setCustomColor(CustomSunView.CustomColor.Yellow);
                            break outdoorColor;
                        }
                    }
                    if ((outdoorPm >= 75) && (outdoorPm < 150))
                    {
                        int lastPm = this.outdoorPmLevel;
                        if ((lastPm < 75) || (lastPm >= 150))
                        {
                            this.outdoorBgImg.setCustomColor(CustomSunView.CustomColor.Red);
                            break outdoorColor;
                        }
                    }
                    if ((outdoorPm >= 150) && (outdoorPm <= 999))
                    {
                        int lastPm = this.outdoorPmLevel;
                        if ((lastPm < 150) || (lastPm > 999)) {
                            this.outdoorBgImg.setCustomColor(CustomSunView.CustomColor.Pink);
                        }
                    }
                }
                // Stored after the colour decision so that the next refresh compares against this
                // reading.
                this.outdoorPmLevel = outdoorPm;
            }
            else
            {
                // Going out of range stores -1, so coming back into any band always sets a colour.
                this.outdoorPmLevel = -1;
                this.outdoorBgImg.setVisibility(4);
            }
            // The indoor reading uses the same bands and rules as the outdoor one, tracked through
            // indoorPmLevel.
            int indoorPm = deviceBean.getRaPMC();
            if ((indoorPm >= 0) && (indoorPm <= 999))
            {
                this.indoorBgImg.setVisibility(0);
                indoorColor:
                {
                    if ((indoorPm >= 0) && (indoorPm < 35))
                    {
                        int lastPm = this.indoorPmLevel;
                        if ((lastPm < 0) || (lastPm >= 35))
                        {
                            this.indoorBgImg.setCustomColor(CustomSunView.CustomColor.Blue);
                            break indoorColor;
                        }
                    }
                    if ((indoorPm >= 35) && (indoorPm < 75))
                    {
                        int lastPm = this.indoorPmLevel;
                        if ((lastPm < 35) || (lastPm >= 75))
                        {
                            this.indoorBgImg.setCustomColor(CustomSunView.CustomColor.Yellow);
                            break indoorColor;
                        }
                    }
                    if ((indoorPm >= 75) && (indoorPm < 150))
                    {
                        int lastPm = this.indoorPmLevel;
                        if ((lastPm < 75) || (lastPm >= 150))
                        {
                            this.indoorBgImg.setCustomColor(CustomSunView.CustomColor.Red);
                            break indoorColor;
                        }
                    }
                    if ((indoorPm >= 150) && (indoorPm <= 999))
                    {
                        int lastPm = this.indoorPmLevel;
                        if ((lastPm < 150) || (lastPm > 999)) {
                            this.indoorBgImg.setCustomColor(CustomSunView.CustomColor.Pink);
                        }
                    }
                }
                this.indoorPmLevel = indoorPm;
            }
            else
            {
                this.indoorPmLevel = -1;
                this.indoorBgImg.setVisibility(4);
            }
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // CommonUtil.getAqiLevelText must return a colour string such as "#rrggbb" for every
            // value, including out-of-range ones.
            this.outdoorQualityTv.setText(CommonUtil.getAqiLevelName(deviceBean.getOaPMC()));
            this.outdoorQualityTv.setTextColor(Color.parseColor(CommonUtil.getAqiLevelText(deviceBean.getOaPMC())));
            this.indoorQualityTv.setText(CommonUtil.getAqiLevelName(deviceBean.getRaPMC()));
            this.indoorQualityTv.setTextColor(Color.parseColor(CommonUtil.getAqiLevelText(deviceBean.getRaPMC())));
            // PM values from 0 to 999 are shown as numbers and 65532 as "--". Each unit label is
            // visible only for in-range values.
            setRangedValueText(0, 999, 65532, deviceBean.getOaPMC(), this.outdoorPMTv);
            setVisibleIfInRange(0, 999, deviceBean.getOaPMC(), this.outdoorUnitTv);
            this.outdoorPMTv.setTextColor(Color.parseColor(CommonUtil.getAqiLevelText(deviceBean.getOaPMC())));
            this.outdoorUnitTv.setTextColor(Color.parseColor(CommonUtil.getAqiLevelText(deviceBean.getOaPMC())));
            setRangedValueText(0, 999, 65532, deviceBean.getRaPMC(), this.indoorPMTv);
            setVisibleIfInRange(0, 999, deviceBean.getRaPMC(), this.indoorUnitTv);
            this.indoorPMTv.setTextColor(Color.parseColor(CommonUtil.getAqiLevelText(deviceBean.getRaPMC())));
            this.indoorUnitTv.setTextColor(Color.parseColor(CommonUtil.getAqiLevelText(deviceBean.getRaPMC())));
            // Temperatures are shown from -30 to 50, with 126 as the "--" sentinel. Humidity below
            // uses 0 to 100 with 254, and CO2 uses 0 to 5000 with 65532.
            setRangedValueText(-30, 50, 126, deviceBean.getOaTeC(), this.outdoorTempTv);
            setVisibleIfInRange(-30, 50, deviceBean.getOaTeC(), this.outdoorTempUnitTv);
            setRangedValueText(-30, 50, 126, deviceBean.getRaTeC(), this.indoorTempTv);
            setVisibleIfInRange(-30, 50, deviceBean.getRaTeC(), this.indoorTempUnitTv);
            setRangedValueText(0, 100, 254, deviceBean.getOaHumC(), this.outdoorHumidityTv);
            setVisibleIfInRange(0, 100, deviceBean.getOaHumC(), this.outdoorHumidityUnitTv);
            setRangedValueText(0, 100, 254, deviceBean.getRaHumC(), this.indoorHumidityTv);
            setVisibleIfInRange(0, 100, deviceBean.getRaHumC(), this.indoorHumidityUnitTv);
            setRangedValueText(0, 5000, 65532, deviceBean.getRaCO2C(), this.indoorCO2Tv);
            setVisibleIfInRange(0, 5000, deviceBean.getRaCO2C(), this.indoorCo2UnitTv);
            // A nanoe value of 0 hides the image (INVISIBLE). Any other value shows it.
            this.nanoeImg.setVisibility(deviceBean.getNaX() == 0 ? 4 : 0);
            // 254 removes the TVOC row and its unit with GONE. The row is found through
            // activity.findViewById, so it is looked up in the activity's view tree.
            if (deviceBean.getOxyC() == 254)
            {
                this.activity.findViewById(2131296810).setVisibility(8);
                this.tvocUnitTv.setVisibility(8);
            }
            else
            {
                this.activity.findViewById(2131296810).setVisibility(0);
                // Raw values from 0 to 200 are hundredths: 125 becomes 1.25f and is shown as
                // "1.25", while 120 shows "1.2".
                if ((deviceBean.getOxyC() >= 0) && (deviceBean.getOxyC() <= 200))
                {
                    this.indoorTVOCTv.setVisibility(0);
                    this.tvocUnitTv.setVisibility(0);
                    TextView tvocTv = this.indoorTVOCTv;
                    float tvoc = deviceBean.getOxyC() / 100.0F;
                    // getNumberInstance uses the default locale, so the decimal separator follows
                    // the device language.
                    NumberFormat numberFormat = NumberFormat.getNumberInstance();
                    numberFormat.setMaximumFractionDigits(2);
                    tvocTv.setText(numberFormat.format(tvoc));
                }
                else
                {
                    // 253 prints "--", and any other out-of-range value hides the number. In both
                    // cases the unit label is hidden.
                    if (deviceBean.getOxyC() == 253)
                    {
                        this.indoorTVOCTv.setVisibility(0);
                        this.indoorTVOCTv.setText("--");
                    }
                    else
                    {
                        this.indoorTVOCTv.setVisibility(4);
                    }
                    this.tvocUnitTv.setVisibility(4);
                }
            }
        }
        // The rows are rebuilt inside the bean's own subItems list, and the adapter later receives
        // that same list.
        InnovationDeviceBean itemBean = InnovationStateManager.getInstance().deviceData.getValue();
        if (itemBean != null)
        {
            // Clearing first keeps repeated refreshes from appending duplicate rows.
            if (itemBean.getSubItems().size() != 0) {
                itemBean.getSubItems().clear();
            }
            int ventilationMode = CommonUtil.checkSetting("vwcM", itemBean.getVwcM());
            ControlItem ventilationItem = new ControlItem(1, "全屋新风", new String[] { "vwcS", "vwcM", "tVS" }, 2131231025, CommonUtil.checkSetting("vwcS", itemBean.getVwcS()), ventilationMode, 0, CommonUtil.checkSetting("tVS", itemBean.gettVS()));
            // extraValue depends on the ventilation mode: 0 uses remAutoVo, 1 uses remHotVo and 2
            // uses remExVo. Any other mode leaves extraValue as ControlItem's constructor set it.
            if (ventilationMode == 0) {
                ventilationItem.extraValue = CommonUtil.checkSetting("remAutoVo", itemBean.getRemAutoVo());
            } else if (ventilationMode == 1) {
                ventilationItem.extraValue = CommonUtil.checkSetting("remHotVo", itemBean.getRemHotVo());
            } else if (ventilationMode == 2) {
                ventilationItem.extraValue = CommonUtil.checkSetting("remExVo", itemBean.getRemExVo());
            }
            // The row order is ventilation, humidity, temperature, whole-house air conditioner,
            // then one row per switched-on room.
            itemBean.getSubItems().add(ventilationItem);
            int humidityStatus = CommonUtil.getDeviceStatus(itemBean);
            itemBean.getSubItems().add(new ControlItem(2, "调湿", new String[] { "hcS", "hum", "tHS" }, 2131231042, humidityStatus, CommonUtil.checkSetting("hum", itemBean.getHum()), 0, CommonUtil.checkSetting("tHS", itemBean.gettHS())));
            int temperatureState = CommonUtil.getDeviceState(itemBean);
            ControlItem temperatureItem = new ControlItem(3, "新风调温", new String[] { "vwcTeS", "vwcTe", "tVTS" }, 2131231025, temperatureState, CommonUtil.checkSetting("vwcTe", itemBean.getVwcTe()), 0, CommonUtil.checkSetting("tVTS", itemBean.gettVTS()));
            itemBean.getSubItems().add(temperatureItem);
            // The references to this row and to the temperature row are kept so that both can be
            // removed when no room unit is on.
            ControlItem airConditionerItem = new ControlItem(0, "全屋空调", new String[] { "acS", "acTe", "tAS" }, 2131231070, CommonUtil.checkSetting("acS", itemBean.getAcS()), CommonUtil.checkSetting("acTe", itemBean.getAcTe()), 0, CommonUtil.checkSetting("tAS", itemBean.gettAS()));
            itemBean.getSubItems().add(airConditionerItem);
            ArrayMap<Integer, String> roomNames = CommonUtil.getAirConditioningNames();
            // one item per switched-on indoor air conditioner (acS1 .. acS18)
            for (int index = 1; index < 19; index++)
            {
                // The field is read by name through reflection, so a bean without a field such as
                // "acS7", or one with a non-Integer value, skips that room.
                Object switchValue = CommonUtil.getFieldValue(InnovationDeviceBean.class, itemBean, "acS" + index);
                if ((switchValue != null) && (switchValue instanceof Integer))
                {
                    int switchState = ((Integer)switchValue).intValue();
                    if (switchState != 0)
                    {
                        Object temperatureValue = CommonUtil.getFieldValueOrZero(InnovationDeviceBean.class, itemBean, "acTe" + index);
                        Object timerValue = CommonUtil.getFieldValueOrZero(InnovationDeviceBean.class, itemBean, "tAS" + index);
                        // A missing or non-Integer temperature or timer value falls back to 0.
                        int temperature = ((temperatureValue != null) && (temperatureValue instanceof Integer)) ? ((Integer)temperatureValue).intValue() : 0;
                        int timerState = ((timerValue != null) && (timerValue instanceof Integer)) ? ((Integer)timerValue).intValue() : 0;
                        // The room name comes from the map keyed by room index. A missing name
                        // shows "--".
                        String roomName = roomNames.get(Integer.valueOf(index)) != null ? roomNames.get(Integer.valueOf(index)) : "--";
                        ControlItem roomItem = new ControlItem(0, roomName, new String[] { MathUtil.concat("acS", index), MathUtil.concat("acTe", index), MathUtil.concat("tAS", index) }, 2131231025, CommonUtil.checkSetting("acS" + index, switchState), CommonUtil.checkSetting("acTe" + index, temperature), 0, CommonUtil.checkSetting("tAS" + index, timerState));
                        // Records the room index, so the row built from acS7 carries 7.
                        roomItem.stepValue = index;
                        itemBean.getSubItems().add(roomItem);
                        acAdded = true;
                    }
                }
            }
            // When no room unit is on, the whole-house air conditioner and temperature rows are
            // removed, leaving only the ventilation and humidity rows.
            if (!acAdded)
            {
                itemBean.getSubItems().remove(airConditionerItem);
                itemBean.getSubItems().remove(temperatureItem);
            }
        }
        if (itemBean != null)
        {
            TextView energyTv = this.energySavingTv;
            int energySaving = itemBean.geteSave();
            // Values from 0 to 65534 are shown as numbers. Anything else shows "--".
            energyTv.setText(((energySaving >= 0) && (energySaving <= 65534)) ? String.valueOf(energySaving) : "--");
            // proM 0 replaces the icons with a single centred text label (gravity 17). Any other
            // value draws one icon per set bit.
            if (itemBean.getProM() == 0)
            {
                this.mProtectLayout.removeAllViews();
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -1);
                TextView offText = new TextView(this.activity);
                offText.setText("未开启");
                offText.setGravity(17);
                offText.setTextSize(CommonUtil.pxToSp(this.activity, 14.0F));
                offText.setTextColor(Color.parseColor("#464a55"));
                offText.setLayoutParams(textParams);
                this.mProtectLayout.addView(offText);
            }
            else
            {
                int protectMode = itemBean.getProM();
                // Builds a 32-character binary string with bit 0 at bits[31]. Example: proM 5
                // gives '1' at bits[31] and bits[29], so the flags become [1,0,1,0,0] and icons 0
                // and 2 are drawn.
                char[] bits = new char[32];
                for (int bit = 0; bit < 32; bit++)
                {
                    bits[(31 - bit)] = ((char)((protectMode >> bit & 0x1) + 48));
                }
                // the lowest five bits select the protection icons
                ArrayList<Integer> protectFlags = new ArrayList<>();
                for (int bit = 0; bit < 5; bit++)
                {
                    protectFlags.add(Integer.valueOf(Integer.parseInt(String.valueOf(bits[(31 - bit)]))));
                }
                if (protectFlags.size() == 5)
                {
                    this.mProtectLayout.removeAllViews();
                    // One LayoutParams object, with a 4 px margin on each side, is shared by all
                    // icons added in this pass.
                    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(-2, -1);
                    iconParams.setMargins(4, 0, 4, 0);
                    for (int position = 0; position < protectFlags.size(); position++)
                    {
                        if (protectFlags.get(position).intValue() == 1)
                        {
                            ImageView icon = new ImageView(getContext());
                            icon.setBackgroundResource(this.protectIconIds[position].intValue());
                            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            icon.setLayoutParams(iconParams);
                            this.mProtectLayout.addView(icon);
                        }
                    }
                }
            }
            CommonUtil.getScreenHeightRatio(this.activity, 122);
            // The bottom margin is a screen-height ratio converted through dp2px. It leaves room
            // below the list view for the key buttons.
            float bottomMargin = CommonUtil.getScreenHeightRatio(this.activity, 115);
            RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(-1, -1);
            listParams.setMargins(0, 0, 0, CommonUtil.dp2px(this.activity, bottomMargin));
            // Rule 3 is RelativeLayout.BELOW, so the list area sits under exceptionLayout
            // (2131296776).
            listParams.addRule(3, 2131296776);
            this.activity.findViewById(2131296786).setLayoutParams(listParams);
            float keyHeight = CommonUtil.getScreenHeightRatio(this.activity, 60);
            // Width 0 with weight 1 makes the on and off keys share the row equally, and both use
            // the same height derived from the screen.
            LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(0, CommonUtil.dp2px(this.activity, keyHeight), 1.0F);
            this.onLayout.setLayoutParams(keyParams);
            this.offLayout.setLayoutParams(keyParams);
            TextView co2Tv = this.co2SavingTv;
            int co2Saving = itemBean.getCoSave();
            // CO2 savings from 0 to 5000 are shown as numbers. Anything else shows "--".
            co2Tv.setText(((co2Saving >= 0) && (co2Saving <= 5000)) ? String.valueOf(co2Saving) : "--");
            // The fault list is built in a fixed order: ctlEr, vwcEr, hcEr, then either acRcmEr or
            // the first acErN found from 1 to 18. A null entries map makes the list null, which
            // hides the fault area.
            ExceptionFilterCache exceptionCache = ExceptionFilterCache.getInstance();
            ArrayList<ScheduleRecord> exceptionList;
            if (exceptionCache.entries != null)
            {
                exceptionList = new ArrayList<>();
                if (exceptionCache.entries.containsKey("ctlEr")) {
                    exceptionList.add((ScheduleRecord)exceptionCache.entries.get("ctlEr"));
                }
                if (exceptionCache.entries.containsKey("vwcEr")) {
                    exceptionList.add((ScheduleRecord)exceptionCache.entries.get("vwcEr"));
                }
                if (exceptionCache.entries.containsKey("hcEr")) {
                    exceptionList.add((ScheduleRecord)exceptionCache.entries.get("hcEr"));
                }
                if (exceptionCache.entries.containsKey("acRcmEr"))
                {
                    exceptionList.add((ScheduleRecord)exceptionCache.entries.get("acRcmEr"));
                }
                else
                {
                    // only the first indoor unit error is shown
                    for (int index = 1; index < 19; index++)
                    {
                        if (exceptionCache.entries.containsKey("acEr" + index))
                        {
                            exceptionList.add((ScheduleRecord)exceptionCache.entries.get("acEr" + index));
                            break;
                        }
                    }
                }
            }
            else
            {
                exceptionList = null;
            }
            // The fault area is made visible only while the device status tab is shown. When there
            // are no faults, the area is hidden but its old code views are left in place.
            if ((exceptionList != null) && (exceptionList.size() > 0))
            {
                this.exceptionCodeLayout.removeAllViews();
                if (this.mDeviceStatusLayout.getVisibility() == 0) {
                    this.exceptionLayout.setVisibility(0);
                }
                for (ScheduleRecord record : exceptionList)
                {
                    TextView codeView = new TextView(getContext());
                    // Each code shows its record label. Tapping it passes that record to
                    // HomeControlClickListener.
                    codeView.setText(record.label);
                    codeView.setTextSize(CommonUtil.pxToSp(this.activity, 14.0F));
                    codeView.setPadding(5, 0, 10, 0);
                    codeView.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
                    codeView.setGravity(16);
                    this.exceptionCodeLayout.addView(codeView);
                    codeView.setOnClickListener(new HomeControlClickListener(this, record));
                }
            }
            else
            {
                this.exceptionLayout.setVisibility(8);
            }
            // A new layout manager and adapter are created on every refresh. The adapter is built
            // over the bean's subItems, so it shows the rows built above.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            this.deviceListRv.setLayoutManager(layoutManager);
            ControlItemAdapter adapter = new ControlItemAdapter(getActivity(), itemBean.getSubItems());
            this.deviceListRv.setAdapter(adapter);
            this.deviceListRv.setNestedScrollingEnabled(false);
            // The listener is assigned after setAdapter and receives this bean, so row actions
            // refer to the state read in this refresh.
            adapter.listener = new HomeSwitchListener(this, itemBean);
        }
    }
    
    /**
     * The null check skips tab selection while the views are not bound. activity must already be
     * set, because exceptionFlag is read from it.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        RadioGroup tabRadioGroup = this.mTabRadioGroup;
        if (tabRadioGroup != null) {
            if (this.activity.exceptionFlag != 0)
            {
                // A non-zero exceptionFlag opens the device status tab with the keys shown.
                // exceptionLayout is left as onRefresh last set it.
                tabRadioGroup.check(2131296785);
                this.mAirQualityLayout.setVisibility(8);
                this.mDeviceStatusLayout.setVisibility(0);
                this.keysLayout.setVisibility(0);
            }
            else
            {
                // The air quality tab hides the status area, the fault area and the keys.
                tabRadioGroup.check(2131296766);
                this.mAirQualityLayout.setVisibility(0);
                this.mDeviceStatusLayout.setVisibility(8);
                this.exceptionLayout.setVisibility(8);
                this.keysLayout.setVisibility(8);
            }
        }
    }
}
