/*
 * Models the S16 state, reported as the RegisterError registration status, in which the gateway
 * counts as ready and its scene and connection work goes through the device's gwConnectionState.
 * Registration succeeds locally, binding queries go to the device-setting repository, and
 * unbinding uses the inherited unbindCloud and scanAndDelete. Pause and app logout move to
 * ZombieState, while idle and destroy move to RegisteredState. A cloud unregister leads to
 * NormalState, and a local removal or sub-system unregister to LightGWS8State. Unlike S1, S11 and
 * S15, its constructor does not call device.offLine().
 */
package app.gateway.state;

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

import app.data2.DeviceSettingRepository;

import app.data.api.ResponseCallback;

import retrofit2.Response;

public class RegisterErrorState extends LightGWController implements GWStateContract {
	public RegisterErrorState(GWModuleInfoModel device) {
		super(device);
	}

	@Override
	public GWLocalState getLocalState() {
		return GWLocalState.GWLocalStateS16;
	}

	@Override
	public DeviceRegisterStatus getRegisterStatus() {
		return DeviceRegisterStatus.RegisterError;
	}

	@Override
	public String label() {
		return "S16";
	}

	/**
	 * Reports success with an empty LightGWRegisterResModel and does not call the lighting gateway
	 * API.
	 */
	@Override
	public void registerLight(LightGWRegisterReqModel request, ResponseCallback<LightGWRegisterResModel> callback) {
		callback.onResponse(Response.success(new LightGWRegisterResModel()));
	}

	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public void checkDevice() {
		String hashedDeviceId = device.hashedDeviceId;
		device.gwConnectionState.onEnter();
	}

	@Override
	public void getSceneInfo(GetLanvaTecInfoReqModel request, ResponseCallback<GetLanvaTecInfoResModel> callback) {
		request.getHashedDeviceId();
		fetchSceneInfo(request, callback);
	}

	/**
	 * Scenes run through the device's connection state; checkDevice and disconnect call its
	 * onEnter, and onStart and register call its onLeave.
	 */
	@Override
	public void runScene(SceneExecuteReqModel model, ResponseCallback<SceneExecuteResModel> callback) {
		device.gwConnectionState.executeScene(model, callback);
	}

	/**
	 * The only state shown whose binding query goes through the device-setting repository instead
	 * of replying from the device id.
	 */
	@Override
	public void fetchBinding(ResponseCallback<CloudLightGWBindingResModel> callback) {
		((DeviceSettingRepository) Repository.getInstance().deviceSettingRepo).bindLightGateway(device, callback);
	}

	/**
	 * Adds this device to the scan result's gateway list and returns the same request object as
	 * the success body, so the caller sees the list changed in place.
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

	/**
	 * Unlike unbind, which goes through unbindCloud, this uses the inherited scanAndDelete.
	 */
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
	 * Pausing in S16 moves the gateway to ZombieState, whose constructor marks it offline.
	 */
	@Override
	public void onPause() {
		device.changeState(new ZombieState(device));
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
	 * Local binding results, success or forbidden, leave the state unchanged, as does onLeave.
	 */
	@Override
	public void onLocalBindingSuccess() {

	}

	@Override
	public void onSubSystemUnregister() {
		device.changeState(new LightGWS8State(device));
	}

	@Override
	public void onLocalBindingForbidden() {

	}

	@Override
	public void onCloudUnregister() {
		device.changeState(new NormalState(device));
	}

	@Override
	public void onAppLogout() {
		device.changeState(new ZombieState(device));
	}

	@Override
	public void register() {
		String hashedDeviceId = device.hashedDeviceId;
		device.gwConnectionState.onLeave();
	}

	/**
	 * Both destroy and idle promote the gateway to RegisteredState.
	 */
	@Override
	public void onDestroy() {
		device.changeState(new RegisteredState(device));
	}

	@Override
	public void onLeave() {

	}

	@Override
	public void onIdle() {
		device.changeState(new RegisteredState(device));
	}
}
