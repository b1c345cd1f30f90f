/*
 * Models the gateway's S11 state, reported as the AuthError registration status, in which the
 * gateway is marked offline, not ready and not scanning. Each state object is bound to one
 * GWModuleInfoModel and answers the shared GWStateContract in one of three ways: it calls a
 * repository singleton, replies at once through the callback, or hands the device a new state
 * object through changeState. From here, a local binding success leads to RegisteredState, a
 * forbidden local binding to ZombieState and a cloud unregister to NormalState. A sub-system
 * unregister or a local removal leads to LightGWS7State.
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

import app.data.api.ResponseCallback;
import app.data2.LightGatewayManager;
import app.data2.LightingGwController;

import retrofit2.Response;

public class AuthErrorState extends LightGWController implements GWStateContract {
	/**
	 * Constructing this state marks the device offline, so every transition into S11 does this
	 * before any other call reaches the state.
	 */
	public AuthErrorState(GWModuleInfoModel device) {
		super(device);
		device.offLine();
	}

	@Override
	public GWLocalState getLocalState() {
		return GWLocalState.GWLocalStateS11;
	}

	@Override
	public DeviceRegisterStatus getRegisterStatus() {
		return DeviceRegisterStatus.AuthError;
	}

	@Override
	public String label() {
		return "S11";
	}

	/**
	 * Forwards to the lighting gateway API held by Repository; the cast throws ClassCastException
	 * if that field holds another type.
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
	 * Scene info is loaded through the lighting presenter, not through the inherited
	 * fetchSceneInfo that RegisteredState and RegisterErrorState use.
	 */
	@Override
	public void getSceneInfo(GetLanvaTecInfoReqModel request, ResponseCallback<GetLanvaTecInfoResModel> callback) {
		request.getHashedDeviceId();
		((LightGatewayManager) Repository.getInstance().lightingPresenter).loadLanvaTecInfo(request, callback);
	}

	/**
	 * Goes through the static GWStateBase.runScene, not through the device's gwConnectionState.
	 */
	@Override
	public void runScene(SceneExecuteReqModel model, ResponseCallback<SceneExecuteResModel> callback) {
		GWStateBase.runScene(model, callback);
	}

	/**
	 * Replies synchronously, before returning, with a success response built from the device id.
	 */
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
	 * The count lookup by hashed id runs before the switch to LightGWS7State; ZombieState does the
	 * same two steps in the opposite order.
	 */
	@Override
	public void removeLocal() {
		DataManager.instance.getCountByName(device.hashedDeviceId);
		device.changeState(new LightGWS7State(device));
	}

	@Override
	public void unbind(ResponseCallback<DeleteLightGWResModel> callback) {
		unbindCloud(callback);
	}

	/**
	 * The device is deleted only when the cloud unbind reaches onResponse, whatever that response
	 * holds; on onFailure the device is kept and the Throwable is passed on unchanged.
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
	 * From S11, a successful local binding moves straight to RegisteredState, where isReady
	 * returns true.
	 */
	@Override
	public void onLocalBindingSuccess() {
		device.changeState(new RegisteredState(device));
	}

	@Override
	public void onSubSystemUnregister() {
		device.changeState(new LightGWS7State(device));
	}

	@Override
	public void onLocalBindingForbidden() {
		device.changeState(new ZombieState(device));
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

	@Override
	public void onLeave() {
		// do nothing
	}

	@Override
	public void onIdle() {
		// do nothing
	}

	@Override
	public void onDestroy() {
		// do nothing
	}
}
