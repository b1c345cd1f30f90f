/*
 * Models the S15 state, reported as the Zombie registration status, in which the gateway is marked
 * offline, not ready and not scanning. Its request handling matches AuthErrorState. Registration
 * and scan binding go to repository singletons, scene info comes from the lighting presenter,
 * scenes run through GWStateBase.runScene, and binding queries reply locally from the device id.
 * Its transitions differ from S11: a local binding success leads to RegisterErrorState and
 * onDestroy to AuthErrorState. A cloud unregister, sub-system unregister or local removal goes to
 * NormalState or LightGWS7State, as in S11.
 */
package app.gateway.state;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.enums.GWLocalState;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.DeleteLightGWResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.LightGWRegisterReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.LightGWRegisterResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.CloudLightGWBindingResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.ScanAndBindLightGWResModel;

import app.data2.LightGatewayManager;
import app.data2.LightingGwController;

import app.data.api.ResponseCallback;

import retrofit2.Response;

public class ZombieState extends LightGWController implements GWStateContract {
	public ZombieState(GWModuleInfoModel device) {
		// Each transition into S15 marks the device offline here, before any later call reaches
		// the state.
		super(device);
		device.offLine();
	}

	@Override
	public GWLocalState getLocalState() {
		return GWLocalState.GWLocalStateS15;
	}

	@Override
	public DeviceRegisterStatus getRegisterStatus() {
		return DeviceRegisterStatus.Zombie;
	}

	@Override
	public String label() {
		return "S15";
	}

	/**
	 * Forwards to the lighting gateway API cast to LightingGwController, the same path S11 and S1
	 * use.
	 */
	@Override
	public void registerLight(LightGWRegisterReqModel request, ResponseCallback<LightGWRegisterResModel> callback) {
		((LightingGwController) Repository.getInstance().lightingGwApi).registerLightGw(request, callback);
	}

	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public void checkDevice() {
		String hashedDeviceId = device.hashedDeviceId;
	}

	/**
	 * Loads scene info through the lighting presenter instead of the inherited fetchSceneInfo.
	 */
	@Override
	public void getSceneInfo(GetLanvaTecInfoReqModel request, ResponseCallback<GetLanvaTecInfoResModel> callback) {
		request.getHashedDeviceId();
		((LightGatewayManager) Repository.getInstance().lightingPresenter).loadLanvaTecInfo(request, callback);
	}

	/**
	 * Runs through the static GWStateBase.runScene, not through device.gwConnectionState.
	 */
	@Override
	public void runScene(SceneExecuteReqModel model, ResponseCallback<SceneExecuteResModel> callback) {
		GWStateBase.runScene(model, callback);
	}

	@Override
	public void fetchBinding(ResponseCallback<CloudLightGWBindingResModel> callback) {
		callback.onResponse(Response.success(new CloudLightGWBindingResModel(device.getDeviceId())));
	}

	@Override
	public void bindScanned(ScanAndBindLightGWResModel request, ResponseCallback<ScanAndBindLightGWResModel> callback) {
		((LightGatewayManager) Repository.getInstance().lightingPresenter).bindGateway(device, request, callback);
	}

	@Override
	public void disconnect() {
		device.gwConnectionState.onEnter();
	}

	/**
	 * Switches to LightGWS7State first and then runs the count lookup by hashed id; the lookup's
	 * result plays no part in the transition.
	 */
	@Override
	public void removeLocal() {
		device.changeState(new LightGWS7State(device));
		DataManager.instance.getCountByName(device.hashedDeviceId);
	}

	@Override
	public void unbind(ResponseCallback<DeleteLightGWResModel> callback) {
		unbindCloud(callback);
	}

	/**
	 * Wraps the callback so that a response from the cloud unbind deletes the device before the
	 * caller hears of it, whatever the response carries; a failure skips deletion and passes the
	 * Throwable on.
	 */
	@Override
	public void unbindDevice(ResponseCallback<DeleteLightGWResModel> callback) {
		unbindCloud(new ResponseCallback<DeleteLightGWResModel>() {
			@Override
			public void onResponse(Response<DeleteLightGWResModel> response) {
				device.delete();
				callback.onResponse(response);
			}
			@Override
			public void onFailure(Throwable t) {
				callback.onFailure(t);
			}
		});
	}

	@Override
	public void onStart() {
		// do nothing
	}

	@Override
	public void onResume() {
		// do nothing
	}

	@Override
	public void onPause() {
		// do nothing
	}

	@Override
	public void onStop() {
		// do nothing
	}

	@Override
	public boolean isScanning() {
		return false;
	}

	/**
	 * A local binding success from S15 lands in RegisterErrorState, not in RegisteredState, the
	 * state that AuthErrorState moves to on the same event.
	 */
	@Override
	public void onLocalBindingSuccess() {
		device.changeState(new RegisterErrorState(device));
	}

	@Override
	public void onSubSystemUnregister() {
		device.changeState(new LightGWS7State(device));
	}

	/**
	 * Further forbidden bindings, like logout and leave, keep the device in S15.
	 */
	@Override
	public void onLocalBindingForbidden() {
		// do nothing
	}

	@Override
	public void onCloudUnregister() {
		device.changeState(new NormalState(device));
	}

	@Override
	public void onAppLogout() {
		// do nothing
	}

	@Override
	public void register() {
		String hashedDeviceId = device.hashedDeviceId;
	}

	/**
	 * Destroying in S15 moves the device to AuthErrorState, whose constructor marks it offline
	 * again.
	 */
	@Override
	public void onDestroy() {
		device.changeState(new AuthErrorState(device));
	}

	@Override
	public void onLeave() {
		// do nothing
	}

	@Override
	public void onIdle() {
		// do nothing
	}
}
