/*
 * Models the S12 state, reported as the Registered registration status, in which the gateway is
 * ready and scene execution goes through device.gwConnectionState. Registration replies with an
 * empty success, binding queries reply from the device id, scan binding appends the device to the
 * result, and unbinding uses the inherited unbindCloud and scanAndDelete. Pause and app logout
 * drop to AuthErrorState, and a forbidden local binding leads to RegisterErrorState. A cloud
 * unregister leads to NormalState, and a local removal or sub-system unregister to LightGWS8State.
 * Its constructor does not call device.offLine().
 */
package app.gateway.state;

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

import retrofit2.Response;

public class RegisteredState extends LightGWController implements GWStateContract {
	public RegisteredState(GWModuleInfoModel device) {
		super(device);
	}

	@Override
	public GWLocalState getLocalState() {
		return GWLocalState.GWLocalStateS12;
	}

	@Override
	public DeviceRegisterStatus getRegisterStatus() {
		return DeviceRegisterStatus.Registered;
	}

	@Override
	public String label() {
		return "S12";
	}

	/**
	 * Replies at once with an empty LightGWRegisterResModel, and no request is sent.
	 */
	@Override
	public void registerLight(LightGWRegisterReqModel request, ResponseCallback<LightGWRegisterResModel> callback) {
		callback.onResponse(Response.success(new LightGWRegisterResModel()));
	}

	@Override
	public boolean isReady() {
		return true;
	}

	/**
	 * Enters the connection state; onStart and register are the calls that invoke its onLeave.
	 */
	@Override
	public void checkDevice() {
		device.gwConnectionState.onEnter();
	}

	/**
	 * Uses the inherited fetchSceneInfo, as RegisterErrorState does; S1 fails this call, and S11
	 * and S15 go through the lighting presenter.
	 */
	@Override
	public void getSceneInfo(GetLanvaTecInfoReqModel request, ResponseCallback<GetLanvaTecInfoResModel> callback) {
		request.getHashedDeviceId();
		fetchSceneInfo(request, callback);
	}

	@Override
	public void runScene(SceneExecuteReqModel model, ResponseCallback<SceneExecuteResModel> callback) {
		device.gwConnectionState.executeScene(model, callback);
	}

	@Override
	public void fetchBinding(ResponseCallback<CloudLightGWBindingResModel> callback) {
		callback.onResponse(Response.success(new CloudLightGWBindingResModel(device.getDeviceId())));
	}

	/**
	 * Changes the caller's request in place by adding this device, then returns that same object
	 * as the success body.
	 */
	@Override
	public void bindScanned(ScanAndBindLightGWResModel request, ResponseCallback<ScanAndBindLightGWResModel> callback) {
		request.mGwModuleInfoModels.add(device);
		callback.onResponse(Response.success(request));
	}

	@Override
	public void disconnect() {
		device.gwConnectionState.onEnter();
	}

	@Override
	public void removeLocal() {
		device.changeState(new LightGWS8State(device));
	}

	@Override
	public void unbind(ResponseCallback<DeleteLightGWResModel> callback) {
		unbindCloud(callback);
	}

	@Override
	public void unbindDevice(ResponseCallback<DeleteLightGWResModel> callback) {
		scanAndDelete(callback);
	}

	@Override
	public void onStart() {
		device.gwConnectionState.onLeave();
	}

	@Override
	public void onResume() {
		// do nothing
	}

	/**
	 * Pausing leaves S12 for AuthErrorState, whose constructor marks the device offline;
	 * onAppLogout makes the same move.
	 */
	@Override
	public void onPause() {
		device.changeState(new AuthErrorState(device));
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
	 * A local binding success changes nothing while in S12.
	 */
	@Override
	public void onLocalBindingSuccess() {
	}

	@Override
	public void onSubSystemUnregister() {
		device.changeState(new LightGWS8State(device));
	}

	/**
	 * The only route from S12 to RegisterErrorState.
	 */
	@Override
	public void onLocalBindingForbidden() {
		device.changeState(new RegisterErrorState(device));
	}

	@Override
	public void onCloudUnregister() {
		device.changeState(new NormalState(device));
	}

	@Override
	public void onAppLogout() {
		device.changeState(new AuthErrorState(device));
	}

	@Override
	public void register() {
		device.gwConnectionState.onLeave();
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
