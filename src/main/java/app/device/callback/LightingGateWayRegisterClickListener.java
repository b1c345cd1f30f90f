/*
 * Starts a light-gateway scan-and-bind when the register button is clicked. After the throttle
 * check, it shows a loading dialog with the Registering text. It then passes the activity's view
 * model and guest flag to a new LightGwBindingCallback2. That callback is wrapped in a
 * ScanAndBindLightGWCallback together with the repository's LightGatewayManager and a fresh result
 * model, and the scan runs on that manager.
 */
package app.device.callback;

import android.content.Context;
import android.view.View;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.ScanAndBindLightGWResModel;
import com.zennolor.healthyhousingsystem.ui.activity.device.LightingGateWayRegister;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.data2.LightGatewayManager;
import app.data2.ScanAndBindLightGWCallback;
import app.cache.ClickThrottle;
import app.devices.LightGwBindViewModel;
import app.devices.LightGwBindingCallback2;

import java.util.Objects;

public final class LightingGateWayRegisterClickListener implements View.OnClickListener {

  public final LightingGateWayRegister activity;

  public LightingGateWayRegisterClickListener(LightingGateWayRegister paramLightingGateWayRegister) {
    this.activity = paramLightingGateWayRegister;
  }

  @Override
  public final void onClick(View paramView) {
    LightingGateWayRegister lightingGateWayRegister = this.activity;
    Objects.requireNonNull(lightingGateWayRegister);
    // A click the throttle rejects returns before any dialog is shown or any scan is started.
    if (!ClickThrottle.isClickAllowed())
      return;
    AlertDialogUtil alertDialogUtil = AlertDialogUtil.getInstance();
    Context context = paramView.getContext();
    alertDialogUtil.showLoadingWithText(context, lightingGateWayRegister.getString(R.string.Registering));
    LightGwBindViewModel lightGwBindViewModel = lightingGateWayRegister.viewModel;
    boolean guest = lightingGateWayRegister.guest;
    // The view model is checked only after the loading dialog is already showing.
    Objects.requireNonNull(lightGwBindViewModel);
    LightGatewayManager lightingSource = Repository.getInstance().lightingPresenter;
    LightGwBindingCallback2 lightGwBindingCallback2 = new LightGwBindingCallback2(lightGwBindViewModel, guest);
    LightGatewayManager lightGatewayManager = (LightGatewayManager)lightingSource;
    Objects.requireNonNull(lightGatewayManager);
    // Each click builds a new ScanAndBindLightGWResModel, so no result state carries over between
    // attempts.
    lightGatewayManager.startScan(1, 5000L, new ScanAndBindLightGWCallback(lightGatewayManager, lightGwBindingCallback2, new ScanAndBindLightGWResModel()));
  }
}
