/*
 * Shows the scenes of one selected lighting gateway and lets the user run them. onResume drives
 * each visit: it shows the loading view, settles the selected gateway, requests its scenes,
 * registers the fragment as a weak module-info listener and republishes the gateway list. onPause
 * and onNoData unregister it. Three observers read and write the public fields directly, with
 * selectedDeviceId filtering results and resumeCount counting visits. pendingDeviceMap allows one
 * scene run per gateway at a time, until ResetAuthTask clears the entry.
 */
package app.device.lightinggateway;

import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.calsalio.basic.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.GWSearchStatus;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.device.SelectSettingLightingGwActivity;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import app.util.CommonUtil;
import app.data2.LightGatewayManager;
import app.data.api.ModuleInfoCallback;
import app.ui.fragment.support.BaseFragment;
import app.device.adapter.LightingSceneAdapter;
import app.cache.ClickThrottle;
import app.cache.CustomToast;
import app.cache.GatewayDialogBinder;
import app.cache.GatewayDialogBuilder;
import app.cache.GatewaySelectDialog;
import app.devices.LightGwSceneViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;

public class LightingGwFragment extends BaseFragment implements ModuleInfoCallback, View.OnClickListener

{
    /**
     * Index of the gateway used when no valid selection exists, which is the first in the list.
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * Replaced wholesale by GwListObserver; its size decides whether the switch link shows in
     * GwSceneInfoObserver and showNotFoundState.
     */
    public ArrayList<GWModuleInfoModel> gwModuleList;
    /**
     * Rows for the gateway selection dialog. GwListObserver rebuilds them, and onClick re-marks
     * them against selectedDeviceId before the dialog opens.
     */
    public ArrayList<LightingGwModel> selectableGwList;
    public LightingSceneAdapter gwAdapter;
    public ImageView addButton;
    public TextView switchText;
    /**
     * Incremented on each onResume and passed to each scene run; GwStatusObserver acts only on
     * results whose pageSize equals it.
     */
    public int resumeCount;
    public RecyclerView gwRecyclerView;
    public RelativeLayout emptyLayout;
    public Animation loadingAnimation;
    public ImageView loadingImage;
    public TextView titleText;
    public LightGwSceneViewModel viewModel;
    /**
     * Row whose animation GwStatusObserver stops when the matching execution result arrives.
     */
    public LightingSceneAdapter.SceneViewHolder selectedHolder;
    /**
     * Hashed id of the gateway whose scenes are shown, and the filter for scene and status
     * results. onResume empties it when the manager does not know the gateway or it is not
     * authorized.
     */
    public String selectedDeviceId;
    public Timer resetTimer;
    /**
     * True while a scene run for that gateway is waiting, false once ResetAuthTask has fired; a
     * missing key means no run yet during this visit.
     */
    public Map<String, Boolean> pendingDeviceMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.devices_lighting_gw_fragment;
    }

    @Override
    public void observeData() {
        selectableGwList = new ArrayList<>();
        gwModuleList = new ArrayList<>();
        this.gwAdapter = new LightingSceneAdapter(getContext());
        gwAdapter.gwSearchEnabled = true;
        gwRecyclerView.setAdapter(gwAdapter);
        gwAdapter.clickListener = new LightingSceneAdapter.SceneClickListener() {
            @Override
            public void onSceneClick(LightingSceneAdapter.SceneViewHolder holder, String gatewayId, int pos, int sceneIndex) {
                // A tap runs a scene only when the gateway has no entry or its entry is false. The
                // entry becomes true at once, so further taps on that gateway are dropped until
                // ResetAuthTask resets it three seconds after the status result.
                if (pendingDeviceMap.containsKey(gatewayId)) {
                    Boolean spot = pendingDeviceMap.get(gatewayId);
                    if (spot != null && !spot) {
                        selectedHolder = holder;
                        gwAdapter.startAnimation(holder, pos);
                        viewModel.executeScene(gatewayId, sceneIndex, resumeCount);
                        pendingDeviceMap.put(gatewayId, true);
                    }
                } else {
                    selectedHolder = holder;
                    gwAdapter.startAnimation(holder, pos);
                    viewModel.executeScene(gatewayId, sceneIndex, resumeCount);
                    pendingDeviceMap.put(gatewayId, true);
                }
            }
        };
        // viewModel is assigned in bindViews, so bindViews must have run before these
        // registrations.
        this.viewModel.sceneExecuteState.observe(this, new GwStatusObserver(this));
        this.viewModel.gwModules.observe(this, new GwListObserver(this));
        this.viewModel.sceneInfo.observe(this, new GwSceneInfoObserver(this));
    }

    @Override
    public void bindViews(View view) {
        emptyLayout = view.findViewById(R.id.light_ctrl_error_layout);
        viewModel = new ViewModelProvider(this).get(LightGwSceneViewModel.class);
        addButton = view.findViewById(R.id.light_ctrl_add);
        gwRecyclerView = view.findViewById(R.id.light_ctrl_recyclerView);
        gwRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        switchText = view.findViewById(R.id.light_ctrl_switch);
        loadingImage = view.findViewById(R.id.loading_animation);
        titleText = view.findViewById(R.id.light_ctrl_title);
        loadingAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.loading_rotate);
        addButton.setOnClickListener(this);
        switchText.setOnClickListener(this);
        // The switch link and add button stay hidden and disabled until GwListObserver delivers
        // the first list.
        switchText.setVisibility(View.GONE);
        addButton.setEnabled(false);
    }

    /**
     * Puts the page in the loading state: attaches the rotate animation if none is set, shows the
     * spinner and hides the empty layout and scene list. The result observers, showEmptyState and
     * showNotFoundState undo this.
     */
    public final void showLoading() {
        if (this.loadingImage.getAnimation() == null) {
            this.loadingImage.setAnimation(this.loadingAnimation);
        }
        this.loadingImage.setVisibility(View.VISIBLE);
        this.emptyLayout.setVisibility(View.GONE);
        this.gwRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (!ClickThrottle.isClickAllowed()) return;
        int id = view.getId();
        if (id == R.id.light_ctrl_add) {
            Intent i = new Intent(getActivity(), SelectSettingLightingGwActivity.class);
            i.putExtra("guest", true);
            startActivity(i);

        } else if (id == R.id.light_ctrl_switch) {
            // Re-marks the chosen row from selectedDeviceId, because the selection may have
            // changed since GwListObserver built the rows.
            for (LightingGwModel model : selectableGwList) {
                model.isChoose = model.getHashedDeviceId().equals(selectedDeviceId);
            }

            GatewayDialogBuilder builder = new GatewayDialogBuilder(getContext());
            builder.gateways = selectableGwList;
            builder.listener = new GwDialogListener(this);
            GatewaySelectDialog dialog = builder.dialog = new GatewaySelectDialog(builder.context, builder.gateways, R.style.devices_style_ee, new GatewayDialogBinder(builder));
            dialog.setCancelable(true);

            // Order matters here. The dialog is shown while its window is non-focusable, the
            // full-screen and hide-navigation flags are then applied to the shown window, and only
            // after that is focus allowed.
            Window w = dialog.getWindow();
            if (w != null) {
                w.setWindowAnimations(R.style.devices_style_ed);
                w.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.show();
                w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                w.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }

            // Sizes the dialog to the full real screen width and three quarters of its height. For
            // example, a 1080x2400 display gives 1080x1800. Multiplying before dividing leaves the
            // integer truncation to the last step.
            final Display display = Objects.requireNonNull(dialog.getWindow()).getWindowManager().getDefaultDisplay();
            final WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            Point outSize = new Point();
            display.getRealSize(outSize);
            layoutParams.width = outSize.x;
            layoutParams.height = outSize.y * 3 / 4;

            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the fragment from the gateway manager's weak listener list so module callbacks
        // stop while the page is hidden; onResume adds it back.
        CustomToast.cancelCurrent();
        LightGatewayManager gwManager = Repository.getInstance().lightingPresenter;
        WeakReference<ModuleInfoCallback> reference = gwManager.findListenerReference(this);
        if (reference != null) gwManager.listeners.remove(reference);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Emptying the map at the start of each visit lets every gateway run a scene again, even
        // if a ResetAuthTask from the last visit never fired.
        pendingDeviceMap.clear();
        resumeCount++;
        //重新上到这页的时候，重新显示加载动画
        showLoading();
        ArrayList<GWModuleInfoModel> gatewayList = Repository.getInstance().lightingPresenter.getModulesCopy();
        for (GWModuleInfoModel gw : gatewayList) {
            // Each listed gateway in the found-but-offline status is set back to found.
            if (gw.hasBeenFound == GWSearchStatus.GWSearchStatusFindOffLine) {
                gw.hasBeenFound = GWSearchStatus.GWSearchStatusFind;
            }

            new StringBuilder("onResume status :").append(gw.hasBeenFound).append(" ").append(gw.hashedDeviceId).toString();
        }
        // The previous selection survives only if the manager still knows it and it is authorized;
        // otherwise it is blanked, and the next step falls back to the first gateway. For example,
        // with gateways A and B and an unauthorized B selected, selectedDeviceId becomes A's id.
        GWModuleInfoModel selectedModel = Repository.getInstance().lightingPresenter.findModule(selectedDeviceId);
        if (gatewayList.size() == 0 || selectedModel == null || !selectedModel.isAuthorized()) {

            selectedDeviceId = "";
        }
        //假如存在，且空的 话 ，存第一个
        if (gatewayList.size() > 0 && TextUtils.isEmpty(selectedDeviceId)) {
            selectedDeviceId = gatewayList.get(DEFAULT_POSITION).hashedDeviceId;
            selectedModel = Repository.getInstance().lightingPresenter.findModule(selectedDeviceId);
        }
        //假如指定的是 正常的，触发
        if (selectedModel != null && selectedModel.hasBeenFound == GWSearchStatus.GWSearchStatusFind && selectedModel.isAuthorized()) {
            // Scenes are requested here only for a found, authorized gateway. Otherwise the page
            // stays loading until GwListObserver or a module callback answers.
            showLoading();
            GetLanvaTecInfoReqModel reqModel = new GetLanvaTecInfoReqModel(selectedModel);
            this.viewModel.loadSceneInfo(reqModel);
        }
        // 0 marks a fresh visit; GwSceneInfoObserver keeps it at 0 until onNoData sets it to 1 or
        // 2.
        gwAdapter.searchState = 0;
        Repository pr = Repository.getInstance();
        LightGatewayManager gwManager = (LightGatewayManager) pr.lightingPresenter;
        //假如还没报名的话，加入名单
        WeakReference<ModuleInfoCallback> reference = gwManager.findListenerReference(this);
        // Checked first so repeated resumes never add the fragment twice. The weak reference does
        // not keep the fragment alive.
        if (reference == null) {
            gwManager.listeners.add(new WeakReference<>(this));
        }
        // Republishing makes GwListObserver rebuild the dialog rows and request scenes again, even
        // if the list is unchanged.
        this.viewModel.gwModules.postValue(Repository.getInstance().lightingPresenter.getModulesCopy());
    }

    @Override
    public void onModuleInfo(GWModuleInfoModel moduleInfo) {
        moduleInfo.getDeviceId();
        // The comparison is by identity with the manager's record of the selected gateway, so only
        // an update to that object reloads the scenes. The reload is posted to the UI thread
        // because it changes views.
        if (Repository.getInstance().lightingPresenter.findModule(selectedDeviceId) == moduleInfo && moduleInfo.isAuthorized()) {
            moduleInfo.getDeviceId();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoading();
                    GetLanvaTecInfoReqModel reqModel = new GetLanvaTecInfoReqModel(moduleInfo);
                    viewModel.loadSceneInfo(reqModel);
                }
            });

        } else {
            moduleInfo.getDeviceId();
        }
    }

    @Override
    public void onNoData() {
        // Unregisters first, so no further module callbacks arrive until the next onResume.
        Repository pr = Repository.getInstance();
        LightGatewayManager gwManager = (LightGatewayManager) pr.lightingPresenter;
        WeakReference<ModuleInfoCallback> reference = gwManager.findListenerReference(this);
        if (reference != null) gwManager.listeners.remove(reference);

        Repository.getInstance().lightingPresenter.getModulesCopy().forEach(model -> model.getDeviceId());
        GWModuleInfoModel gwInfoModel = Repository.getInstance().lightingPresenter.findModule(selectedDeviceId);
        if (gwInfoModel == null) return;
        // If the selected gateway is still in found status, searchState becomes 1. Any other
        // status gives 2 and, if the gateway is authorized, a scene reload posted to the UI
        // thread. Nothing changes when the selected id is unknown.
        if (gwInfoModel.hasBeenFound == GWSearchStatus.GWSearchStatusFind) {
            this.gwAdapter.searchState = 1;
        } else {
            this.gwAdapter.searchState = 2;
            if (gwInfoModel.isAuthorized()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GetLanvaTecInfoReqModel reqModel = new GetLanvaTecInfoReqModel(gwInfoModel);
                        viewModel.loadSceneInfo(reqModel);
                    }
                });

            }
        }
    }

    @Override
    public void onDataReady() {
        this.viewModel.sceneError.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Map<String, String> map = (Map<String, String>) o;
                if (map != null) {
                    // A failed scene load ("get") shows the empty state and keeps the add button
                    // disabled. A failed execution ("sceneExecute") re-enables the button and
                    // shows a toast only for the five listed codes; other execution errors stay
                    // silent.
                    if (map.containsKey("get")) {
                        showEmptyState(LightingGwFragment.this);
                        addButton.setEnabled(false);
                        CommonUtil.handleErrorCodeToast(map.values().toString(), getContext(), "");
                    } else if (map.containsKey("sceneExecute")) {
                        addButton.setEnabled(true);
                        if (map.containsValue("502")
                                || map.containsValue("4102")
                                || map.containsValue("4100")
                                || map.containsValue("4106")
                                || map.containsValue("4117")) {
                            CommonUtil.handleErrorCodeToast(map.values().toString(), getContext(), "");
                        }
                    }
                }
            }
        });
    }

    /**
     * Static so the observers can switch the page to the empty state. The title is set only when
     * it differs, and both the list and the switch link are removed with GONE.
     */
    public static void showEmptyState(LightingGwFragment f) {
        if (f.loadingImage.getAnimation() != null) {
            f.loadingImage.clearAnimation();
        }
        if (!f.titleText.getText().equals(f.getString(R.string.devices_string_1fd))) {
            f.titleText.setText(R.string.devices_string_1fd);
        }
        f.loadingImage.setVisibility(View.GONE);
        f.emptyLayout.setVisibility(View.VISIBLE);
        f.gwRecyclerView.setVisibility(View.GONE);
        f.switchText.setVisibility(View.GONE);
    }

    /**
     * Like showEmptyState but with the not-found title. The switch link stays visible when more
     * than one gateway exists, so the user can pick another; with one it is INVISIBLE.
     */
    public static void showNotFoundState(LightingGwFragment f) {
        if (f.loadingImage.getAnimation() != null) {
            f.loadingImage.clearAnimation();
        }
        f.loadingImage.setVisibility(View.GONE);
        f.emptyLayout.setVisibility(View.VISIBLE);
        if (!f.titleText.getText().equals(f.getString(R.string.devices_string_1ff))) {
            f.titleText.setText(R.string.devices_string_1ff);
        }
        if (f.gwModuleList.size() > 1)
            f.switchText.setVisibility(View.VISIBLE);
        else f.switchText.setVisibility(View.INVISIBLE);
        f.gwRecyclerView.setVisibility(View.GONE);
    }
}
