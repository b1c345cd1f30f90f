/*
 * Holds the account screen's state as LiveData and runs the account actions behind it: deleting
 * the account, logging out, checking master authority and reading the home label. Network calls
 * take the session id from Repository, turn a request DTO into JSON with Gson and enqueue it.
 * Retrofit is handed a wrapper around a local ResponseCallback, and that callback posts to the
 * LiveData fields. Failures go to errors as a one-entry map keyed by the operation. The record
 * helpers at the end each fetch or create the user's DeleteAccountRecord, change one field and
 * write it back.
 */
package app.home.viewmodel;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqExecutPscAccountDeleteDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqUsrLogOutDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.AccountInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.ExecutPscAccountDeleteReqModel;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.ExecutPscAccountDeleteResModel;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.UserLogoutReqModel;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.UserLogoutResModel;

import app.data2.AccountSession;
import app.data2.DeleteAccountCallback2;
import app.data2.FamilyAuthorityCallback;
import app.data2.FamilyRepo;
import app.data2.RequestTimeouts;
import app.data2.UserLogoutCallback;
import app.data.api.ResponseCallback;
import app.data.model.DeleteAccountRecord;
import app.api.callbacks.ApiClient;
import app.api.callbacks.ExecutPscAccountDeleteCallback;
import app.api.callbacks.UsrLogOutCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class AccountViewModel extends ViewModel {

	/**
	 * Starts as false; LockCheckCallback posts true to it when its request answers.
	 */
	public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
	public MutableLiveData<String> label = new MutableLiveData<>();
	public MutableLiveData<AccountInfoModel> accountInfo = new MutableLiveData<>();
	public MutableLiveData<Integer> masterAuthority = new MutableLiveData<>();
	public MutableLiveData<Boolean> logoutDone = new MutableLiveData<>();
	/**
	 * Each failure posts a new map with a single entry: the key names the failed call, such as
	 * exitApp for logout, and the value is the throwable's message, which may be null.
	 */
	public MutableLiveData<Map<String, String>> errors = new MutableLiveData<>();

	/**
	 * Posted by ReadyDeleteCallback, deleteAccount and DeleteStatusCallback, each only when the
	 * response body is non-null.
	 */
	public MutableLiveData<Boolean> readyDelete = new MutableLiveData<>();
	public MutableLiveData<Boolean> deleteDone = new MutableLiveData<>();
	public MutableLiveData<Integer> deleteStatus = new MutableLiveData<>();

	/**
	 * Posted true once loadMasterAuthority has stored a non-null authority value in preferences.
	 */
	public MutableLiveData<Boolean> masterUpdated = new MutableLiveData<>();

	/**
	 * Executes API request to initiate account deleted.
	 */
	public void deleteAccount() {
		ExecutPscAccountDeleteReqModel reqModel = new ExecutPscAccountDeleteReqModel();

		ResponseCallback cb = new ResponseCallback<ExecutPscAccountDeleteResModel>() {
			@Override
			public void onResponse(Response<ExecutPscAccountDeleteResModel> response) {
				ExecutPscAccountDeleteResModel resModel = response.body();
				// A null body posts nothing to deleteDone or errors, so observers see no change.
				if (resModel != null) {
					deleteDone.postValue(true);
				}
			}

			@Override
			public void onFailure(Throwable e) {
				Map<String, String> messages = new HashMap<>(1);
				messages.put("executPscAccountDelete", e.getMessage());
				errors.postValue(messages);
			}
		};

		// sessionDao must be an AccountSession, or this cast throws ClassCastException.
		AccountSession accountManager = (AccountSession) Repository.getInstance().sessionDao;
		ApiClient client = ApiClient.getInstance();
		String sessionId = Repository.getInstance().accountInfo.sessionId;
		ReqExecutPscAccountDeleteDto dto = reqModel.buildReqExecutPscAccountDeleteDto();
		// cb is nested twice: DeleteAccountCallback2 holds it with the session, and
		// ExecutPscAccountDeleteCallback holds that together with the client and the DTO; the
		// outer object is what Retrofit calls when the request completes.
		DeleteAccountCallback2 deleteCallback = new DeleteAccountCallback2(accountManager, cb);
		String json = new Gson().toJson(dto);
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
		// enqueue returns at once and the callbacks run later; results go out through postValue,
		// which may be called from any thread.
		client.apiService.executPscAccountDelete(sessionId, body)
				.enqueue(new ExecutPscAccountDeleteCallback(client, deleteCallback, dto));
	}

	/**
	 * Logs the user out, either locally or through an API request.
	 */
	public void logout(boolean forceLogout) {
		new UserLogoutReqModel();
		ResponseCallback cb = new ResponseCallback<UserLogoutResModel>() {
			@Override
			public void onResponse(Response<UserLogoutResModel> response) {
				// The body is ignored; any response counts as a finished logout.
				logoutDone.postValue(true);
			}

			@Override
			public void onFailure(Throwable t) {
				Map<String, String> messages = new HashMap<>(1);
				messages.put("exitApp", t.getMessage());
				errors.postValue(messages);
			}
		};

		// The cast runs on every path, even when no request is sent, so sessionDao must be an
		// AccountSession here too.
		AccountSession accountManager = (AccountSession) Repository.getInstance().sessionDao;
		// An empty result model, wrapped in Response.success on the local paths so cb runs just as
		// for a server answer.
		UserLogoutResModel resModel = new UserLogoutResModel();
		// Not logged in: success is reported at once and the request cache is cleared afterwards,
		// so logoutDone is posted before the clear.
		if (!Repository.getInstance().isLoggedIn()) {
			cb.onResponse(Response.success(resModel));
			RequestTimeouts.clearRequestCache();
		} else if (forceLogout) {
			accountManager.logout();
			cb.onResponse(Response.success(resModel));
		} else {
			// A normal logout sends the user id to the server; logoutDone is posted only if the
			// wrappers pass the result on to cb.
			ReqUsrLogOutDto dto = new ReqUsrLogOutDto();
			dto.params.usrId = Repository.getInstance().accountInfo.userId;
			ApiClient client = ApiClient.getInstance();
			String sessionId = Repository.getInstance().accountInfo.sessionId;
			UserLogoutCallback logoutCallback = new UserLogoutCallback(accountManager, cb, resModel);
			String json = new Gson().toJson(dto);
			RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
			client.apiService.usrLogOut(sessionId, body).enqueue(new UsrLogOutCallback(client, logoutCallback, dto));
		}
	}

	/**
	 * Takes the IDs from Repository.accountInfo, unlike loadHomeLabel, which reads them from
	 * AccountSession and calls getCurrentHomeName.
	 */
	public String getHomeLabel() {
		// Runs the lookup on the calling thread and returns the label directly instead of posting
		// it to label.
		return DataManager.instance.getSensorDao().getHomeLabel(Repository.getInstance().accountInfo.userId,
				Repository.getInstance().accountInfo.currentHomeId);
	}

	/**
	 * Retrieves the master authority state for the user. If it is different from
	 * the stored value, then request cache is cleared.
	 */
	public void loadMasterAuthority() {
		ResponseCallback cb = new ResponseCallback<Integer>() {
			@Override
			public void onResponse(Response<Integer> response) {
				// Posted before the null check, so a null body reaches masterAuthority as null
				// while masterUpdated is not posted.
				masterAuthority.postValue(response.body());

				if (response.body() != null) {
					boolean masterDb = DataManager.instance.hasMasterAuthority(Repository.getInstance().accountInfo.userId);
					// Only the value 1 counts as master; 0, 2 or any other integer gives false.
					boolean masterApi = response.body() == 1;

					// Example: stored true, server returns 0, so masterApi is false, the values
					// differ and the request cache is cleared; equal values keep the cache.
					if (masterApi != masterDb) {
						RequestTimeouts.clearRequestCache();
					}

					DataManager dataManager = DataManager.instance;
					String userId = Repository.getInstance().accountInfo.userId;
					SharedPreferences.Editor editor = dataManager.preferences.edit();
					// The key is the user id followed by MasterAuthority, for example
					// u42MasterAuthority for user u42; apply writes to disk in the background.
					editor.putBoolean(userId + "MasterAuthority", masterApi);
					editor.apply();
					masterUpdated.postValue(true);
				}
			}

			@Override
			public void onFailure(Throwable t) {
				t.printStackTrace();
				Map<String, String> messages = new HashMap<>(1);
				messages.put("getCurrentMasterAuthority", t.getMessage());
				errors.postValue(messages);
			}
		};

		FamilyRepo service = (FamilyRepo) Repository.getInstance().recordDao;
		// FamilyAuthorityCallback wraps cb; recordDao must be a FamilyRepo for this cast.
		service.getFamilyMember(new FamilyAuthorityCallback(service, cb), 0);
	}

	/**
	 * Retrieves the home's label for the current user from the database.
	 */
	public void loadHomeLabel() {
		AccountSession accountManager = (AccountSession) Repository.getInstance().sessionDao;
		String currentHomeId = accountManager.getAccountInfo().currentHomeId;
		// Both ids come from the session's account info rather than from Repository.accountInfo.
		String userId = accountManager.getAccountInfo().userId;
		label.postValue(DataManager.instance.getSensorDao().getCurrentHomeName(userId, currentHomeId));
	}

	/**
	 * Completely removes the record from the database.
	 */
	public void removeRecord(String userId) {
		DataManager dataManager = DataManager.instance;
		// Fetching or creating the record means there is always an entity to pass to delete, even
		// for a user with no stored record.
		DeleteAccountRecord record = dataManager.getOrCreateDeleteRecord(userId);
		dataManager.getRecordQueryDao().delete(record);
	}

	/**
	 * Sets the given record to be inactive.
	 */
	public void markInactive(String userId) {
		DataManager dataManager = DataManager.instance;
		DeleteAccountRecord record = dataManager.getOrCreateDeleteRecord(userId);
		// The retry flag is stored as an int: 0 marks no retry pending.
		record.deleteRetryFlag = 0;
		// The record is read first so the write carries its other fields unchanged; markActive,
		// markFlagged and setRecordStatus use the same read, change and insert order.
		dataManager.getRecordQueryDao().insert(record);
	}

	/**
	 * Sets the given record's status.
	 */
	public void setRecordStatus(String userId, int status) {
		DataManager dataManager = DataManager.instance;
		DeleteAccountRecord record = dataManager.getOrCreateDeleteRecord(userId);
		// The status is written to deleteCount without any range check.
		record.deleteCount = status;
		dataManager.getRecordQueryDao().insert(record);
	}

	/**
	 * Sets the given record to be active.
	 */
	public void markActive(String userId) {
		DataManager dataManager = DataManager.instance;
		DeleteAccountRecord record = dataManager.getOrCreateDeleteRecord(userId);
		// The retry flag is stored as an int: 1 marks a retry pending.
		record.deleteRetryFlag = 1;
		dataManager.getRecordQueryDao().insert(record);
	}

	/**
	 * Sets the given record to be flagged.
	 */
	public void markFlagged(String userId) {
		DataManager dataManager = DataManager.instance;
		DeleteAccountRecord record = dataManager.getOrCreateDeleteRecord(userId);
		// Deleting is stored as the int 1.
		record.deletingFlag = 1;
		dataManager.getRecordQueryDao().insert(record);
	}

}
