/*
 * Shows the lighting gateways in a vertical list and lets the user start gateway registration,
 * either normally or in a guest mode chosen by the "guest" intent extra. initView sets the layout
 * manager and creates the view model. initViewModel then reads the mode, builds the adapter and
 * observes both the shared gateway live data and the view model's module list, passing this
 * activity to each observer. In guest mode, onResume pushes the gateway manager's module list into
 * the view model on every resume. A tap on the register row opens registration, except in normal
 * mode with two or more gateways, where a message dialog is shown instead.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.data2.LightGatewayManager;
import app.device.callback.LightingGwListObserver;
import app.device.callback.SelectSettingLightingGwObserver;
import app.device.adapter.LightingGwAdapter;
import app.cache.ClickThrottle;
import app.cache.ConfirmCloseListener;
import app.cache.GatewayCancelListener;
import app.devices.LightGwSceneViewModel;
import app.config.LightingGwLiveData;

import java.util.ArrayList;
import java.util.Objects;

public class SelectSettingLightingGwActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public TitleBarView titleBarView;
    /**
     * Compared with 2 in onViewClicked: at 2 or more, normal mode shows the limit message instead
     * of opening registration; at 0 or 1 it opens registration.
     */
    public int gwCount;
    public EditItemView lightingGwRegister;
    public LightingGwAdapter adapter;
    public LightGwSceneViewModel viewModel;
    public boolean guestMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_setting_lighting_gw;
    }

    @Override
    public void initView() {
        // Stores this instance in the application-wide activities map under a fixed string key, so
        // other code can look the screen up by that name.
        MyApplication.activities.put("SelectSettingLightingGwActivity", this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // initViewModel reads viewModel.gwModules, so the view model must be created here first or
        // that call would throw NullPointerException.
        viewModel = new ViewModelProvider(this).get(LightGwSceneViewModel.class);
    }

    @Override
    public void initViewModel() {
        // A missing extra defaults to false, which means normal mode.
        guestMode = getIntent().getBooleanExtra("guest", false);
        if (guestMode) {
            titleBarView.setTitleText(getString(R.string.setting_bt_fc));
            lightingGwRegister.setTitle(getString(R.string.add_guest_mode_content));
        }
        adapter = new LightingGwAdapter();
        // Rows are selectable only in guest mode.
        adapter.selectable = guestMode;
        recyclerView.setAdapter(adapter);
        LightingGwLiveData.LightingGwHolder.INSTANCE.observe(this, new SelectSettingLightingGwObserver(this));
        viewModel.gwModules.observe(this, new LightingGwListObserver(this));
        titleBarView.setBackDefault(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (guestMode) {
            // The cast requires lightingPresenter to be a LightGatewayManager, or a
            // ClassCastException is thrown. postValue delivers the list to the gwModules observer
            // on the main thread after this method returns.
            ArrayList<GWModuleInfoModel> list = ((LightGatewayManager) Repository.getInstance().lightingPresenter).getModulesCopy();
            viewModel.gwModules.postValue(list);
        }
    }

    public void onViewClicked(View view) {
        // Clicks that ClickThrottle rejects are ignored, on top of the debounce already applied by
        // the view binder.
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        if (guestMode) {
            Intent intent = new Intent(view.getContext(), LightingGateWayRegister.class);
            // The registration screen gets the guest flag under the same "guest" key this screen
            // reads.
            intent.putExtra("guest", guestMode);
            view.getContext().startActivity(intent);
        } else {
            // Example: gwCount 2 shows the message dialog below; gwCount 1 falls through to the
            // else branch and opens registration without the guest extra.
            if (gwCount >= 2) {
                // Build and show the message dialog
                AlertDialogUtil util = AlertDialogUtil.getInstance();
                Context context = view.getContext();
                String message = getString(R.string.lighting_not_two);
                String buttonText = getString(R.string.register_ok);
                // The dialog is stored on the shared AlertDialogUtil instance, and the confirm and
                // cancel listeners built from util reach it through that instance.
                util.dialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();
                util.setNotFocusable(util.dialog);
                util.dialog.show();
                util.hideSystemUi(util.dialog);
                util.dialog.setCanceledOnTouchOutside(false);
                // A touch outside the dialog does not close it, but back does, and that cancel is
                // handled by the GatewayCancelListener set below.
                util.dialog.setCancelable(true);
                View dialogView = View.inflate(context, R.layout.dialog_message, null);
                TextView messageText = (TextView) dialogView.findViewById(R.id.tv_message);
                TextView confirmText = (TextView) dialogView.findViewById(R.id.tv_confirm);
                confirmText.setText(buttonText);
                messageText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                messageText.setText(message);
                // Applies the same dimension-based padding on the left and right, with no vertical
                // padding.
                messageText.setPadding((int) context.getResources().getDimension(R.dimen.dialog_message_padding), 0,
                        (int) context.getResources().getDimension(R.dimen.dialog_message_padding), 0);
                confirmText.setOnClickListener(new ConfirmCloseListener(util));
                util.dialog.setOnCancelListener(new GatewayCancelListener(util));
                Window window = util.dialog.getWindow();
                // Fails immediately with NullPointerException if the dialog has no window, rather
                // than at setContentView.
                Objects.requireNonNull(window);
                window.setContentView(dialogView);
                AlertDialogUtil.getInstance();
                // Replaces the static confirmCallback with one whose methods do nothing,
                // overwriting any callback an earlier screen set on the shared class.
                AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
                    @Override
                    public void onPositive(AlertDialog dialog) {
                    }

                    @Override
                    public void onNegative() {
                    }
                };
            } else {
                Intent intent = new Intent(view.getContext(), LightingGateWayRegister.class);
                view.getContext().startActivity(intent);
            }
        }
    }
}
