/*
 * Models the S1 state, reported as the Normal registration status, in which the gateway is marked
 * offline and not ready, and is the one state here whose isScanning returns true. Most requests
 * are answered at once through the callback, without a repository call. Binding queries and both
 * unbind calls succeed with locally built models, while scene info always fails. Registration and
 * scan binding still go to the repository singletons. Besides re-entering itself on onLeave, the
 * only transition out of S1 is on local binding success.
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

public class NormalState extends LightGWController implements GWStateContract {
	/**
	 * The constructor marks the device offline, and this happens again each time onLeave installs
	 * a fresh NormalState.
	 */
	public NormalState(GWModuleInfoModel device) {
		super(device);
		device.offLine();
	}

	@Override
	public GWLocalState getLocalState() {
		return GWLocalState.GWLocalStateS1;
	}

	@Override
	public DeviceRegisterStatus getRegisterStatus() {
		return DeviceRegisterStatus.Normal;
	}

	@Override
	public String label() {
		return "S1";
	}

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
	 * Always fails through the callback with an "S1 error" exception, then prints the stack of a
	 * second exception with the same message; callers get no scene data in S1.
	 */
	@Override
	public void getSceneInfo(GetLanvaTecInfoReqModel request, ResponseCallback<GetLanvaTecInfoResModel> callback) {
		request.getHashedDeviceId();
		callback.onFailure(new Exception("S1 error"));
		new Exception("S1 error").printStackTrace();
	}

	@Override
	public void runScene(SceneExecuteReqModel model, ResponseCallback<SceneExecuteResModel> callback) {
		GWStateBase.runScene(model, callback);
	}

	/**
	 * Answers synchronously with a success built from the device id.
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
	 * Only looks up a count by hashed id; unlike the other states shown, the device stays in S1
	 * afterwards.
	 */
	@Override
	public void removeLocal() {
		DataManager.instance.getCountByName(device.hashedDeviceId);
	}

	/**
	 * Both unbind paths succeed at once with an empty DeleteLightGWResModel; neither calls
	 * unbindCloud, and the device is not deleted here.
	 */
	@Override
	public void unbind(ResponseCallback<DeleteLightGWResModel> callback) {
		callback.onResponse(Response.success(new DeleteLightGWResModel()));
	}

	@Override
	public void unbindDevice(ResponseCallback<DeleteLightGWResModel> callback) {
		callback.onResponse(Response.success(new DeleteLightGWResModel()));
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

	/**
	 * Returns true here, against false in each of the other four states shown.
	 */
	@Override
	public boolean isScanning() {
		return true;
	}

	@Override
	public void onLocalBindingSuccess() {
		// Bound on the LAN (a guest's registration): the gateway is ready in S4, as S3 goes there on the same event.
		device.changeState(new LightGWS4State(device));
	}

	/**
	 * Unregister, forbidden-binding and logout events all keep the device in S1.
	 */
	@Override
	public void onSubSystemUnregister() {
		// do nothing
	}

	@Override
	public void onLocalBindingForbidden() {
		// do nothing
	}

	@Override
	public void onCloudUnregister() {
		// do nothing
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
	public void onDestroy() {
		// do nothing
	}

	/**
	 * Replaces this state with a new NormalState for the same device, so the constructor runs
	 * again and the device is marked offline once more.
	 */
	@Override
	public void onLeave() {
		device.changeState(new NormalState(device));
	}

	@Override
	public void onIdle() {
		// do nothing
	}
}
