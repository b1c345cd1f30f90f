/*
 * Shows the lighting scenes of up to two lighting gateways in two lists, with a two-button switch
 * choosing the visible list and an empty-state text for missing gateways, devices or scenes.
 * bindViews registers lifecycle-bound observers for scene execution and two shared live-data
 * holders. observeData builds one adapter per list, and scene taps in either adapter call
 * viewModel.executeScene. onDataReady turns the view model's error map into hidden lists, empty
 * texts and toasts. The select methods read lightingGwList by index and use the adapters, so
 * observeData must have run and the list must be filled first.
 */
package com.zennolor.healthyhousingsystem.ui.fragment.device;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import app.util.CommonUtil;
import app.data2.LightGWListCallback;
import app.data2.DeviceSettingRepository;
import app.device.adapter.LightingSceneAdapter;
import app.device.adapter.LightingSceneAdapter.SceneViewHolder;
import app.ui.fragment.support.BaseFragment;
import app.device.lightinggateway.LightingGatewayListObserver;
import app.device.lightinggateway.LightingGatewayStatusObserver;
import app.device.lightinggateway.LightingGatewayStopObserver;
import app.cache.CustomToast;
import app.devices.LightingGwListCallback;
import app.devices.LanvaTecViewModel;
import app.config.LightingGwLiveData;
import app.config.StringLiveData;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.device.SelectSettingLightingGwActivity;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;

public class LightingGatewayFragment extends BaseFragment {
    public LanvaTecViewModel viewModel;

    public LinearLayout lightingGwSwitchLayout;
    public Button lightingGateway1;
    public Button lightingGateway2;
    public RecyclerView recyclerView;
    public RecyclerView recyclerView_2;
    public ImageView setting;
    public TextView emptyLayout;
    public TextView localRegisterFailText_1;
    public NestedScrollView nestScrollView1;
    public TextView localRegisterFail2;
    public NestedScrollView nestScrollView2;
    /**
     * Gateways in display order: index 0 backs the first button and recyclerView, and index 1
     * backs the second button and recyclerView_2. selectGateway1 needs at least one entry and
     * selectGateway2 at least two, or get throws.
     */
    public ArrayList<LightingGwModel> lightingGwList;
    //現在選択しているゲートウェイデバイスID
    public String currentDeviceId;
    //現在選択しているゲートウェイ・場面リスト
    public LightingSceneAdapter adapter1;
    public LightingSceneAdapter adapter2;
    /**
     * The scene rows last tapped in each list, null until the first tap. They are kept so that
     * switching gateways or resuming can hand them back to adapter.resetView.
     */
    public SceneViewHolder holder1;
    public SceneViewHolder holder2;
    // 　選択が1か2か （初期値：1）
    public int selectedGateway = 1;
    /**
     * One timer per list; stopTimer1 and stopTimer2 cancel and null them.
     */
    public Timer timer1;
    public Timer timer2;
    /**
     * Bumped on every gateway switch, pause and resume, and passed to executeScene, so each scene
     * request carries the count that was current when it was sent.
     */
    public int refreshCount = 0;
    //最新画面 true
    public boolean isResumed = false;

    /**
     * Set by the error observer when loading a gateway's scenes failed. A selected gateway with no
     * scenes then shows the no-device text instead of the no-settings text.
     */
    public boolean gw1Empty = false;
    public boolean gw2Empty = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lighting_gateway;
    }

    @Override
    public void bindViews(View view) {

        //Layoutの設定
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView_2.setLayoutManager(new LinearLayoutManager(getContext()));

        // Scoped to this fragment, so every observer and adapter callback here shares one view
        // model instance.
        viewModel = new ViewModelProvider(this).get(LanvaTecViewModel.class);
        //照明場面execute状態監視
        viewModel.sceneExecuteState.observe(this, new LightingGatewayStatusObserver(this));
        //照明化gw状態変化監視
        LightingGwLiveData.LightingGwHolder.INSTANCE.observe(this, new LightingGatewayListObserver(this));
        //画面切断
        StringLiveData.StringHolder.INSTANCE.observe(this, new LightingGatewayStopObserver(this));

        // The settings icon starts disabled. In this class it is enabled only by a sceneExecute
        // error whose code is outside the listed set.
        setting.setEnabled(false);

    }

    /**
     * Dispatches by view ID for the three clickable views wired in the view binder; any other ID
     * does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lighting_gateway_1:
                selectGateway1();
                break;
            case R.id.lighting_gateway_2:
                selectGateway2();
                break;
            case R.id.setting:
                if (app.cache.ClickThrottle.isClickAllowed()) {
                    startActivity(new Intent(getActivity(), SelectSettingLightingGwActivity.class));
                }
                break;
        }
    }

    /**
     * clearAnimPending is cleared before the null check, so calling this with no running timer
     * still reopens the first list to scene taps. adapter1 must already exist, which observeData
     * ensures.
     */
    public final void stopTimer1() {
        adapter1.clearAnimPending = false;
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
    }

    /**
     * Same as stopTimer1, applied to the second list and timer2.
     */
    public final void stopTimer2() {
        adapter2.clearAnimPending = false;
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
    }

    /**
     * button1を選択する
     */
    public final void selectGateway1() {
        nestScrollView2.setVisibility(View.GONE);
        CustomToast.cancelCurrent();
        // Switching changes refreshCount, so a scene request still in flight carries an older
        // count than any request made after the switch.
        refreshCount = refreshCount + 1;
        // Both stored rows go back through resetView, whichever gateway is being left.
        if (holder1 != null) {
            adapter1.resetView(holder1);
        }
        if (holder2 != null) {
            adapter2.resetView(holder2);
        }
        adapter2.clearAnimPending = false;
        stopTimer2();
        lightingGateway1.setBackground(getResources().getDrawable(R.drawable.btn_left_slip_selected, null));
        lightingGateway2.setBackground(getResources().getDrawable(R.drawable.btn_right_slip_normal, null));
        // With no scenes, the empty text depends on gw1Empty. False gives the no-settings message,
        // and true (a failed load) gives the no-device message.
        if (lightingGwList.get(0).lightingSceneList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            nestScrollView1.setVisibility(View.GONE);
            if (!gw1Empty) {
                emptyLayout.setText(R.string.txt_no_fnc_setting_new);
            } else {
                emptyLayout.setText(getString(R.string.txt_no_dev));
            }

            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            nestScrollView1.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }

        // The register-failure notice shows only for AuthError or Zombie; any other status hides
        // it.
        if (lightingGwList.get(0).registerStatus == DeviceRegisterStatus.AuthError
                || lightingGwList.get(0).registerStatus == DeviceRegisterStatus.Zombie) {
            localRegisterFailText_1.setVisibility(View.VISIBLE);
        } else {
            localRegisterFailText_1.setVisibility(View.GONE);
        }

        // Scene taps in either adapter send currentDeviceId to executeScene, so it must follow the
        // selection.
        currentDeviceId = lightingGwList.get(0).getHashedDeviceId();
        selectedGateway = 1;
        // The selected button stops taking clicks, so tapping it again does not repeat the reset.
        lightingGateway1.setClickable(false);
        lightingGateway2.setClickable(true);
    }

    /**
     * button2を選択する
     */
    public final void selectGateway2() {
        nestScrollView1.setVisibility(View.GONE);
        CustomToast.cancelCurrent();
        refreshCount = refreshCount + 1;
        if (holder1 != null) {
            adapter1.resetView(holder1);
        }
        if (holder2 != null) {
            adapter2.resetView(holder2);
        }
        adapter1.clearAnimPending = false;
        stopTimer1();
        lightingGateway2.setBackground(getResources().getDrawable(R.drawable.btn_right_slip_selected, null));
        lightingGateway1.setBackground(getResources().getDrawable(R.drawable.btn_left_slip_normal, null));
        // Same empty-text choice as for the first gateway, driven here by gw2Empty.
        if (lightingGwList.get(1).lightingSceneList.size() == 0) {
            recyclerView_2.setVisibility(View.GONE);
            nestScrollView2.setVisibility(View.GONE);
            if (!gw2Empty) {
                emptyLayout.setText(R.string.txt_no_fnc_setting_new);
            } else {
                emptyLayout.setText(getString(R.string.txt_no_dev));
            }
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView_2.setVisibility(View.VISIBLE);
            nestScrollView2.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }

        if (lightingGwList.get(1).registerStatus == DeviceRegisterStatus.AuthError
                || lightingGwList.get(1).registerStatus == DeviceRegisterStatus.Zombie) {
            localRegisterFail2.setVisibility(View.VISIBLE);
        } else {
            localRegisterFail2.setVisibility(View.GONE);
        }

        currentDeviceId = lightingGwList.get(1).getHashedDeviceId();
        selectedGateway = 2;
        // Keeps up to 20 off-screen rows of the second list instead of rebinding them; the first
        // list gets no such setting.
        recyclerView_2.setItemViewCacheSize(20);
        lightingGateway2.setClickable(false);
        lightingGateway1.setClickable(true);
    }

    @Override
    public void observeData() {

        // Creates the list and both adapters. Every select method, timer stop and click listener
        // below dereferences them, so this must run before any of those.
        lightingGwList = new ArrayList<>();
        adapter1 = new LightingSceneAdapter(getContext());
        adapter2 = new LightingSceneAdapter(getContext());
        adapter1.clickListener = new LightingSceneAdapter.SceneClickListener() {
            @Override
            public void onSceneClick(SceneViewHolder holder, String hashedLightingSceneId, int targetOS, int swipeNumber) {
                // Taps are ignored while this list's clearAnimPending flag is set. Otherwise the
                // tapped row is remembered and the scene runs with the current gateway ID, the
                // row's swipe number and target OS, refreshCount and the selected gateway number.
                if (!adapter1.clearAnimPending) {
                    holder1 = holder;
                    viewModel.executeScene(currentDeviceId, swipeNumber, targetOS, refreshCount, selectedGateway);
                }

            }
        };

        adapter2.clickListener = new LightingSceneAdapter.SceneClickListener() {
            @Override
            public void onSceneClick(SceneViewHolder holder, String hashedLightingSceneId, int targetOS, int swipeNumber) {
                // Like the first listener, this sends the fragment's currentDeviceId and
                // selectedGateway, not values tied to its own list.
                if (!adapter2.clearAnimPending) {
                    holder2 = holder;
                    viewModel.executeScene(currentDeviceId, swipeNumber, targetOS, refreshCount, selectedGateway);
                }
            }
        };
        recyclerView.setAdapter(adapter1);
        recyclerView_2.setAdapter(adapter2);
    }

    @Override
    public void onDataReady() {
        viewModel.errorMap.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The map's key names the failed operation and its value carries the code. Under
                // "get", the value is also compared against device IDs.
                Map<String, String> errorList = (Map<String, String>) o;
                if (null != errorList) {
                    // Errors that arrive while the fragment is not resumed are dropped, not queued
                    // for later.
                    if (!isResumed) return;
                    if (errorList.containsKey("get")) {
                        String deviceId = errorList.get("get");
                        // The value under "get" is first checked against the listed codes, which
                        // only raise a toast. Any other value is treated as the hashed ID of the
                        // gateway whose scenes failed to load.
                        switch (deviceId) {
                            case "502":
                            case "4100":
                            case "4102":
                            case "4106":
                            case "4117":
                                CommonUtil.handleErrorCodeToast(errorList.values().toString(), getContext(), "");
                                break;
                            default:
                                // With a single gateway, any other value marks the first gateway
                                // empty without comparing IDs. With two, only the gateway whose ID
                                // matches is marked, and the empty text appears only if that
                                // gateway is the selected one.
                                if (lightingGwList.size() == 1) {
                                    gw1Empty = true;
                                    nestScrollView1.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    emptyLayout.setText(getString(R.string.txt_no_dev));
                                } else if (deviceId.equals(lightingGwList.get(0).getHashedDeviceId())) {
                                    gw1Empty = true;
                                    nestScrollView1.setVisibility(View.GONE);
                                    if (selectedGateway == 1) {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        emptyLayout.setText(getString(R.string.txt_no_dev));
                                    }
                                } else if (deviceId.equals(lightingGwList.get(1).getHashedDeviceId())) {
                                    gw2Empty = true;
                                    nestScrollView2.setVisibility(View.GONE);
                                    if (selectedGateway == 2) {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        emptyLayout.setText(getString(R.string.txt_no_dev));
                                    }
                                }
                                break;
                        }
                    } else if (errorList.containsKey("getAllFailed")) {
                        // The values collection prints as, for example, [4100], and removing
                        // brackets and spaces yields 4100, which matches a case. Two values such
                        // as [4100, 502] become 4100,502 and fall to the default branch.
                        String errorCode = errorList.values().toString().replaceAll("[\\[ \\]]", "");
                        switch (errorCode) {
                            case "502":
                            case "4100":
                            case "4102":
                            case "4106":
                            case "4117":
                                CommonUtil.handleErrorCodeToast(errorList.values().toString(), getContext(), "");
                                break;
                            default:
                                // Any other code marks both gateways empty and shows the no-device
                                // text, whichever gateway is selected.
                                gw1Empty = true;
                                gw2Empty = true;
                                nestScrollView1.setVisibility(View.GONE);
                                nestScrollView2.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyLayout.setText(getString(R.string.txt_no_dev));
                                break;
                        }
                    } else if (errorList.containsKey("getGWFailed")) {
                        // Failing to fetch the gateways empties lightingGwList and hides the
                        // switch, so the select methods must not run again until the list is
                        // refilled. A toast always follows in this branch, with no code filter.
                        lightingGwList.clear();
                        gw1Empty = true;
                        gw2Empty = true;
                        nestScrollView1.setVisibility(View.GONE);
                        nestScrollView2.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        lightingGwSwitchLayout.setVisibility(View.GONE);
                        emptyLayout.setText(getString(R.string.txt_no_gateway));
                        setting.setEnabled(false);
                        CommonUtil.handleErrorCodeToast(errorList.values().toString(), getContext(), "");
                    } else if (errorList.containsKey("sceneExecute")) {
                        String errorCode = errorList.values().toString().replaceAll("[\\[ \\]]", "");
                        // Listed codes only raise a toast; any other code re-enables the settings
                        // icon.
                        switch (errorCode) {
                            case "502":
                            case "4100":
                            case "4102":
                            case "4106":
                            case "4117":
                                CommonUtil.handleErrorCodeToast(errorList.values().toString(), getContext(), "");
                                break;
                            default:
                                setting.setEnabled(true);
                                break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing isResumed makes the error observer ignore errors until onResume. Both timers
        // stop, and refreshCount rises so requests made before the pause carry an older count.
        isResumed = false;
        CustomToast.cancelCurrent();
        stopTimer1();
        stopTimer2();
        refreshCount = refreshCount + 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        refreshCount = refreshCount + 1;
        // The adapter null checks let this run even before the adapters exist, unlike the select
        // methods.
        if (holder1 != null && adapter1 != null) {
            adapter1.resetView(holder1);
        }
        if (holder2 != null && adapter2 != null) {
            adapter2.resetView(holder2);
        }
        // Both register-failure notices are hidden here and shown again only when a gateway is
        // selected.
        localRegisterFailText_1.setVisibility(View.GONE);
        localRegisterFail2.setVisibility(View.GONE);
        CustomToast.cancelCurrent();
        // Refetches the bound device list only when StringLiveData.StringHolder.INSTANCE yields
        // "devicefragment".
        if ("devicefragment".equals(StringLiveData.StringHolder.INSTANCE.getValue())) {
            // 紐付けデバイスリストを再取得する
            DeviceSettingRepository dataSource = Repository.getInstance().deviceSetting;
            GetBindDeviceListReqModel model = new GetBindDeviceListReqModel();
            LightingGwListCallback callback = new LightingGwListCallback(viewModel);
            DeviceSettingRepository repository = (DeviceSettingRepository) dataSource;
            // The fetch result passes through LightGWListCallback to a LightingGwListCallback
            // built around this fragment's view model.
            repository.getBindDeviceList(model, new LightGWListCallback(repository, callback), 0);
        }
    }

    /**
     * Puts the fragment into the no-gateway state: the list is cleared, the switch, lists and
     * notices are hidden, and the no-gateway text is shown. gw1Empty, gw2Empty, selectedGateway
     * and the settings icon's enabled state are left unchanged. Afterwards the select methods need
     * a refilled lightingGwList.
     */
    public static void resetView(LightingGatewayFragment fragment) {
        fragment.currentDeviceId = "";
        fragment.lightingGwSwitchLayout.setVisibility(View.GONE);
        fragment.lightingGwList.clear();
        fragment.recyclerView.setVisibility(View.GONE);
        fragment.recyclerView_2.setVisibility(View.GONE);
        fragment.nestScrollView1.setVisibility(View.GONE);
        fragment.nestScrollView2.setVisibility(View.GONE);
        fragment.emptyLayout.setText(R.string.txt_no_gateway);
        fragment.emptyLayout.setVisibility(View.VISIBLE);
        fragment.localRegisterFailText_1.setVisibility(View.GONE);
        fragment.localRegisterFail2.setVisibility(View.GONE);
    }
}
