/*
 * Shows the device's four AI air modes as swipeable cards and lets the user start, stop or tune
 * the mode on the card being viewed. onActivityCreated registers an AiFragmentObserver on
 * InnovationStateManager's deviceData. onRefresh rebuilds the four cards from cached device
 * values, replaces the adapter and calls refreshView, which repaints the background, power icon
 * and temperature and humidity panel for currentMode. setupGallery, run on each resume, installs a
 * gallery layout manager whose selection callback moves currentIndex and currentMode. Taps go
 * through onClick, either to applyMode, which caches the new values through settingsHelper and
 * re-runs onRefresh, or to picker popups for the standard mode's set points.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.activity.InnovationHomeActivity;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.bean.InnovationDeviceBean;
import me.dralelor.autoscalinglayout.ASRelativeLayout;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.view.TouchLayout;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.view.gallery.GalleryLayoutManager;

import app.cache.ClickThrottle;
import innovation.fragment.ThrottledFragment;
import innovation.adapter.CardAdapter;
import innovation.listener2.AiFragmentObserver;
import innovation.listener2.AiHumidityListener;
import innovation.listener2.AiTemperatureListener;
import innovation.model.AirCardItem;
import app.innovation.support.DialogHelper;
import app.innovation.support.InnovationStateManager;
import app.innovation.support.InnovationStatusHandler;
import app.innovation.support.Throttle;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.view.gallery.GalleryTransformer;
import app.ui.wheel.popup.ListPicker;
import app.ui.wheel.popup.PickerBase;
import app.ui.wheel.popup.PickerPopup;
import app.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InnovationAIFragment extends ThrottledFragment {

    /**
     * Fallback gallery position, and also the aiM value applyMode sends when currentMode's name
     * matches no case.
     */
    public static final int defaultIndex = 0;


    public View rootView;
    public int aiMode; //模式（0：非ai模式；1-4：对应四种卡片模式，即设备中的 aiM 字段）
    /**
     * 选择的模式
     **/
    public AirCardItem currentMode;

    //卡片模式列表
    public List<AirCardItem> modes = new ArrayList<>();

    //标准模式的独立参数，设置时一起保存
    public int tempSetting;
    public int humiditySetting;
    /**
     * Mirrors aiM, teSet and humSet as read in onRefresh, so that applyMode can cache all three
     * together for the standard mode.
     */
    public HashMap<String, Integer> settingValues = new HashMap<>();

    public InnovationHomeActivity homeActivity;
    public InnovationStatusHandler settingsHelper;

    public int lastMode = -1;//上一次页面展示的模式， 如果模式有变化，且是 度假模式时，需要重新对 Gallery 进行重置
    /**
     * Read again on every onRefresh and dereferenced without a check there, so deviceData must
     * hold a value before onRefresh runs.
     */
    public InnovationDeviceBean deviceBean;

    /**
     *
     * 当前页面显示的 卡片模式索引（0-3，对应 标准模式，北海道模式，夏威夷模式，度假模式四种），手动切换
     **/
    public int currentIndex;
    public String lastModeName = "";//上次加载背景图时的模式名

    public RecyclerView mRecyclerView;
    public TextView mModeTitleTv;
    public TextView mTempTextTv;
    public TextView mHumidityTextTv;
    public RelativeLayout mTempRl;
    public RelativeLayout mHumidityRl;
    public TextView mTempValueTv;
    public TextView mHumidityValueTv;
    public TextView mTempUnitTv;
    public TextView mHumidityUnitTv;
    public ImageView mPowerImg;
    public ASRelativeLayout asRelativeLayout;
    public View tempCardView;
    public View humidityCardView;
    public ImageView gifBgImg;
    public TouchLayout scrollRl;

    /**
     * Recreated on each setupGallery call, which means on every resume and on each switch into
     * vacation mode.
     */
    public GalleryLayoutManager galleryLayoutManager;

    @Override
    public void onRefresh() {
        // Cached values win over the device snapshot: getCachedValue is given the bean's field as
        // the fallback.
        deviceBean = InnovationStateManager.getInstance().deviceData.getValue();
        modes.clear();

        //当前模式
        aiMode = InnovationStateManager.getInstance().getCachedValue("aiM", deviceBean.getAiM());
        // The gallery is reset only when the mode actually changes into vacation mode (4). For
        // example, lastMode 2 with aiMode 4 resets it, lastMode 4 with aiMode 4 does not, and the
        // first refresh (lastMode -1) never does.
        if (aiMode == 4 && lastMode != -1 && lastMode != aiMode) {
            setupGallery();
        }
        lastMode = aiMode;
        // While vacation mode runs, the layout's scrolling and the activity's home redirect are
        // both turned off.
        scrollRl.setScrollEnabled(lastMode != 4);
        homeActivity.homeRedirectEnabled = aiMode != 4;

        //标准模式的独立参数，设置时一起保存
        tempSetting = InnovationStateManager.getInstance().getCachedValue("teSet", deviceBean.getTeSet());
        humiditySetting = InnovationStateManager.getInstance().getCachedValue("humSet", deviceBean.getHumSet());
        // Refreshed on every call, so settingValues never carries values from before the last
        // refresh.
        settingValues.put("aiM", aiMode);
        settingValues.put("teSet", tempSetting);
        settingValues.put("humSet", humiditySetting);

        // Only the standard card shows the stored set points, as range labels; the other three
        // carry fixed display values. A card is selected only when aiMode equals its 1-based
        // position, so at most one card is selected, and none when aiMode is 0.
        AirCardItem item1 = new AirCardItem("标准模式", "自然舒适", R.mipmap.standard_mode, CommonUtil.getRangeLabel(tempSetting), CommonUtil.getAqiRangeLabel(humiditySetting), aiMode == 1);
        modes.add(item1);
        AirCardItem item2 = new AirCardItem("北海道模式", "夏日干爽", R.mipmap.north_sea_mode, "22", "40", aiMode == 2);
        modes.add(item2);
        AirCardItem item3 = new AirCardItem("夏威夷模式", "冬日温和", R.mipmap.hawaii_mode, "26", "50", aiMode == 3);
        modes.add(item3);
        AirCardItem item4 = new AirCardItem("度假模式", "休闲假日", R.mipmap.vacation_mode, "－", "50", aiMode == 4);
        modes.add(item4);

        // A new adapter is set on each refresh, so the cards are rebuilt rather than updated in
        // place.
        CardAdapter cardAdapter = new CardAdapter(getActivity(), modes);
        mRecyclerView.setAdapter(cardAdapter);

        // currentIndex is not reset here, so the card the user was viewing survives a refresh.
        // modes always holds four entries, so any index from 0 to 3 is valid.
        currentMode = modes.get(currentIndex);
        refreshView();
    }

    public final void setupGallery() {
        galleryLayoutManager = new GalleryLayoutManager(0);
        // The start position is the activity's remembered tab, overridden by the cached running
        // mode when it is 1 to 4 and mapped to aiM - 1 (aiM 3 gives card 2). Anything outside 0 to
        // 3 falls back to defaultIndex.
        int index = defaultIndex;
        if (homeActivity != null) {
            index = homeActivity.pendingTabIndex;
        }
        InnovationDeviceBean bean = InnovationStateManager.getInstance().deviceData.getValue();
        if (bean != null) {
            int cachedAiM = InnovationStateManager.getInstance().getCachedValue("aiM", bean.getAiM());
            if (cachedAiM > 0 && cachedAiM <= 4) {
                index = cachedAiM - 1;
            }
        }
        if (index >= 0 && index < 4) {
            galleryLayoutManager.moveToPosition(mRecyclerView, index);
        } else {
            galleryLayoutManager.moveToPosition(mRecyclerView, defaultIndex);
        }

        galleryLayoutManager.itemTransformer = new GalleryTransformer();
        // Choosing a card updates currentMode and currentIndex, stores the position on the
        // activity for the next setupGallery, and repaints. A position past the end of modes,
        // which includes every position while the list is empty, is ignored.
        galleryLayoutManager.onItemSelectedListener = new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                if (modes != null && modes.size() > position) {
                    currentMode = modes.get(position);
                    currentIndex = position;
                    updateModeTitle();
                    if (homeActivity != null) {
                        homeActivity.pendingTabIndex = position;//记录在tab里
                    }
                    refreshView();
                }
            }
        };
    }

    /**
     * 设置设备模式
     **/
    public final void applyMode() {
        //点击后下发命令
        int valueToSet = defaultIndex;

        // Each case toggles its mode. If the viewed card is already running, the value sent is 0
        // (off); otherwise it is that card's mode number, 1 to 4. When Throttle.tryAcquire
        // refuses, the method returns before deviceBean or the UI change.
        switch (currentMode.name) {
            case "标准模式":
                if (!Throttle.tryAcquire()) return;
                valueToSet = currentMode.selected ? 0 : 1;
                // Standard mode also carries its set points, so aiM is cached together with the
                // whole settingValues map, and teSet and humSet are cached on their own as well.
                settingValues.put("aiM", valueToSet);
                settingValues.put("teSet", tempSetting);
                settingValues.put("humSet", humiditySetting);

                settingsHelper.cacheValues("aiM", settingValues, valueToSet, 80000);
                settingsHelper.cacheValue("teSet", tempSetting, 80000);
                settingsHelper.cacheValue("humSet", humiditySetting, 80000);
                break;
            case "北海道模式":
                if (!Throttle.tryAcquire()) return;
                valueToSet = currentMode.selected ? 0 : 2;
                settingsHelper.cacheValue("aiM", valueToSet, 80000);
                break;
            case "夏威夷模式":
                if (!Throttle.tryAcquire()) return;
                valueToSet = currentMode.selected ? 0 : 3;
                settingsHelper.cacheValue("aiM", valueToSet, 80000);
                break;
            case "度假模式":
                if (!Throttle.tryAcquire()) return;
                valueToSet = currentMode.selected ? 0 : 4;
                settingsHelper.cacheValue("aiM", valueToSet, 80000);
                break;

            default:
                break;
        }

        // The local snapshot is updated at once and onRefresh rebuilds the cards, so the new mode
        // shows before the device reports back.
        deviceBean.setAiM(valueToSet);
        onRefresh();//更新
    }

    /**
     * 更新顶部标题栏
     **/
    public final void updateModeTitle() {
        String name = "";
        // INVISIBLE rather than GONE keeps the title's space in the layout when no mode runs.
        mModeTitleTv.setVisibility(aiMode == 0 ? View.INVISIBLE : View.VISIBLE);
        String currentName = currentMode.name;

        // Finds the running card. If that card is the one being viewed, the title says "current
        // mode" instead of repeating its name; if no card runs, name stays empty.
        for (AirCardItem item : modes) {
            if (item.selected) {
                name = item.name;
                if (currentName.equals(name)) {
                    name = "当前模式";
                }
                break;
            }
        }
        mModeTitleTv.setText(String.format("运行模式：%s", name));

    }

    public final void refreshView() {
        //中间背景
        if (currentMode.selected) {
            // The background loads only when the running mode differs from lastModeName, so
            // repeated refreshes of the same mode skip the reload. lastModeName is cleared when
            // the viewed card isn't running and in onPause, which forces a reload next time.
            gifBgImg.setVisibility(View.VISIBLE);
            if ("标准模式".equals(currentMode.name) && !lastModeName.equals("标准模式")) {
                CommonUtil.loadImage(homeActivity, R.mipmap.standard_bg, gifBgImg);
            } else if ("北海道模式".equals(currentMode.name) && !lastModeName.equals("北海道模式")) {
                CommonUtil.loadImage(homeActivity, R.mipmap.north_sea_bg, gifBgImg);
            } else if ("夏威夷模式".equals(currentMode.name) && !lastModeName.equals("夏威夷模式")) {
                CommonUtil.loadImage(homeActivity, R.mipmap.hawaii_bg, gifBgImg);
            } else if ("度假模式".equals(currentMode.name) && !lastModeName.equals("度假模式")) {
                CommonUtil.loadImage(homeActivity, R.mipmap.vacation_bg, gifBgImg);
            }
            lastModeName = currentMode.name;
        } else {
            lastModeName = "";
            gifBgImg.setVisibility(View.INVISIBLE);
        }

        //power
        mPowerImg.setImageResource(currentMode.selected ? R.mipmap.power_open : R.mipmap.power_close);

        //标准模式增加温湿度调节面板
        if ("标准模式".equals(currentMode.name)) {
            // The adjustment tiles appear only for the standard mode while it runs; the other
            // modes show fixed values under plain labels.
            mTempTextTv.setText("温度调节");
            mHumidityTextTv.setText("湿度调节");
            if (currentMode.selected) {
                tempCardView.setVisibility(View.VISIBLE);
                humidityCardView.setVisibility(View.VISIBLE);
            } else {
                tempCardView.setVisibility(View.GONE);
                humidityCardView.setVisibility(View.GONE);
            }

        } else {
            tempCardView.setVisibility(View.GONE);
            humidityCardView.setVisibility(View.GONE);
            mTempTextTv.setText("温度");
            mHumidityTextTv.setText("湿度");
        }
        // Cards that aren't running use the same colours with a 0x66 alpha prefix, roughly 40%
        // opacity.
        mTempTextTv.setTextColor(currentMode.selected ? Color.parseColor("#808698") : Color.parseColor("#66808698"));
        mHumidityTextTv.setTextColor(currentMode.selected ? Color.parseColor("#808698") : Color.parseColor("#66808698"));

        //模式选择
        updateModeTitle();
        //温度设置
        mTempUnitTv.setVisibility("度假模式".equals(currentMode.name) ? View.GONE : View.VISIBLE);

        // The vacation card's temperature is a dash, which is why its unit label is hidden just
        // above.
        mTempValueTv.setText(currentMode.temperature);
        mHumidityValueTv.setText(currentMode.humidity);
        //颜色
        mTempValueTv.setTextColor(currentMode.selected ? Color.parseColor("#464a56") : Color.parseColor("#66464a56"));
        mHumidityValueTv.setTextColor(currentMode.selected ? Color.parseColor("#464a56") : Color.parseColor("#66464a56"));
        mTempUnitTv.setTextColor(currentMode.selected ? Color.parseColor("#464a56") : Color.parseColor("#66464a56"));
        mHumidityUnitTv.setTextColor(currentMode.selected ? Color.parseColor("#464a56") : Color.parseColor("#66464a56"));

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // settingsHelper is created here, after onAttach, and applyMode depends on it. The
        // observer is bound to the view lifecycle, so it stops when the view is destroyed.
        settingsHelper = new InnovationStatusHandler((InnovationHomeActivity) getActivity(), InnovationStateManager.getInstance().deviceType);
        //监听设备变化
        InnovationStateManager.getInstance().deviceData.observe(getViewLifecycleOwner(), new AiFragmentObserver(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Under any other host, homeActivity stays null. setupGallery checks for that, but
        // onRefresh and the background loads use homeActivity directly.
        if (context instanceof InnovationHomeActivity) {
            homeActivity = (InnovationHomeActivity) context;
        }
    }

    public void onClick(View view) {
        // ClickThrottle gates every tap, ahead of the Throttle checks inside each case.
        if (!ClickThrottle.isClickAllowed()) return;
        switch (view.getId()) {
            case R.id.temp_rl:
                // The set-point pickers open only when the standard card is both the one shown and
                // running.
                if (currentMode != null && "标准模式".equals(currentMode.name) && currentMode.selected) {
                    if (!Throttle.tryAcquire()) return;

                    PickerPopup popup = new PickerPopup(getActivity());
                    String[] vals = new String[11];
                    int currentIdx = -1;
                    // Offers 17 to 27 °C at indices 0 to 10 and preselects the index whose value
                    // equals tempSetting, or -1 if none does; for example, tempSetting 22 gives
                    // index 5. Every temp in this range lies within -30 to 50, so rawVal always
                    // equals temp.
                    for (int i = 0; i < 11; i++) {
                        int temp = i + 17;
                        int rawVal = (temp >= -30 && temp <= 50) ? temp : 127;
                        if (tempSetting == rawVal) currentIdx = i;
                        vals[i] = String.valueOf(temp + "\u00baC");
                    }
                    PickerBase picker = new ListPicker(getActivity(), "温度", vals, currentIdx);
                    picker.listener = new AiTemperatureListener(this, popup);
                    popup.show(picker.createView(), rootView);
                }
                break;
            case R.id.humidity_rl:
                if (currentMode != null && "标准模式".equals(currentMode.name) && currentMode.selected) {
                    if (!Throttle.tryAcquire()) return;

                    PickerPopup popup = new PickerPopup(getActivity());
                    String[] vals = new String[41];
                    int currentIdx = -1;
                    // Humidity options run from 30% to 70% in steps of 1; for example,
                    // humiditySetting 45 preselects index 15, and a value outside the range leaves
                    // -1.
                    for (int i = 0; i < 41; i++) {
                        int temp = i + 30;
                        if (humiditySetting == temp) currentIdx = i;
                        vals[i] = String.valueOf(temp + "%");
                    }
                    PickerBase picker = new ListPicker(getActivity(), "湿度", vals, currentIdx);
                    picker.listener = new AiHumidityListener(this, popup);
                    popup.show(picker.createView(), rootView);
                }
                break;
            case R.id.power_img:
                // With a mode running, tapping power on that mode's card turns it off through
                // applyMode. On another card the tap asks before switching, except while vacation
                // mode runs, when only an acknowledgement dialog appears and nothing is applied.
                // With no mode running, the tap applies the viewed card directly.
                if (0 < aiMode) {
                    if (aiMode - 1 < modes.size()) {
                        if (currentMode.name.equals(modes.get(aiMode - 1).name)) {
                            applyMode();
                        } else {
                            if (aiMode == 4) { //度假模式
                                DialogHelper.getInstance().showAcknowledgeDialog(getActivity());

                            } else {
                                DialogHelper.getInstance().showTwoButtonDialog(getActivity(), "是否需要切换模式？", "确认", "取消", new DialogHelper.DialogCallback() {
                                    @Override
                                    public void onConfirm() {
                                        applyMode();
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            }
                        }
                    }
                } else {
                    applyMode();
                }
                break;

        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_innovation_ai, container, false);
        // Binding fills every view field from rootView; rootView is also the anchor the picker
        // popups are shown against.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing lastModeName makes the next refreshView reload the background image.
        lastModeName = "";
    }

    @Override
    public void onResume() {
        // The layout manager is rebuilt before super.onResume on every resume, so the gallery
        // starts at the running mode, or else at the remembered tab.
        setupGallery();
        super.onResume();
    }
}
