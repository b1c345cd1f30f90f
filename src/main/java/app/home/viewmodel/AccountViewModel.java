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

import app.main.core.data.AccountManager;
import app.main.core.data.DeleteAccountCallback;
import app.data2.FamilyAuthorityCallback;
import app.data2.FamilyMemberService;
import app.data2.RequestTimeouts;
import app.data2.UserLogoutCallback;
import app.main.core.data.api.ResponseCallback;
import app.data.model.DeleteAccountRecord;
import app.api.callbacks.ApiClient;
import app.api.callbacks.ExecutPscAccountDeleteCallback;
import app.api.callbacks.UsrLogOutCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Account screen state. Network results arrive through the LiveData fields; the record helpers
 * change DeleteAccountRecord rows directly.
 */
public class AccountViewModel extends ViewModel {

	public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
	public MutableLiveData<String> label = new MutableLiveData<>();
	public MutableLiveData<AccountInfoModel> accountInfo = new MutableLiveData<>();
	public MutableLiveData<Integer> masterAuthority = new MutableLiveData<>();
	public MutableLiveData<Boolean> logoutDone = new MutableLiveData<>();
	public MutableLiveData<Map<String, String>> errors = new MutableLiveData<>();

	public MutableLiveData<Boolean> readyDelete = new MutableLiveData<>();
	public MutableLiveData<Boolean> deleteDone = new MutableLiveData<>();
	public MutableLiveData<Integer> deleteStatus = new MutableLiveData<>();

	public MutableLiveData<Boolean> masterUpdated = new MutableLiveData<>();

	/**
	 * Executes API request to initiate account deleted.
	 */
	public void deleteAccount() {
		ExecutPscAccountDeleteReqModel reqModel = new ExecutPscAccountDeleteReqModel();

		ResponseCallback cb = new ResponseCallback<ExecutPscAccountDeleteResModel>() {
			@Override
			public void onResponse(Response<ExecutPscAccountDeleteResModel> response) {
				ExecutPscAccountDeleteResModel resModel = response.body;
				// deleteDone is set only for a non-null body; a null body yields neither done nor
				// an error.
				if (resModel != null) {
					deleteDone.l(true);
				}
			}

			@Override
			public void onFailure(Throwable e) {
				Map<String, String> messages = new HashMap<>(1);
				messages.put("executPscAccountDelete", e.getMessage());
				errors.l(messages);
			}
		};

		// sessionDao must be an AccountManager, or this cast throws ClassCastException.
		AccountManager accountManager = (AccountManager) Repository.getInstance().sessionDao;
		ApiClient client = ApiClient.getInstance();
		String sessionId = Repository.getInstance().accountInfo.sessionId;
		ReqExecutPscAccountDeleteDto dto = reqModel.buildReqExecutPscAccountDeleteDto();
		DeleteAccountCallback deleteCallback = new DeleteAccountCallback(accountManager, cb);
		String json = new Gson().toJson(dto);
		// The DTO travels as a JSON body; the session ID is passed as a separate argument.
		RequestBody body = RequestBody.create(MediaType.c("application/json; charset=utf-8"), json);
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
				logoutDone.l(true);
			}

			@Override
			public void onFailure(Throwable t) {
				Map<String, String> messages = new HashMap<>(1);
				messages.put("exitApp", t.getMessage());
				errors.l(messages);
			}
		};

		AccountManager accountManager = (AccountManager) Repository.getInstance().sessionDao;
		UserLogoutResModel resModel = new UserLogoutResModel();
		// Not logged in: report success at once and clear the request cache, with no server call.
		if (!Repository.getInstance().isLoggedIn()) {
			cb.onResponse(Response.success(resModel));
			RequestTimeouts.clearRequestCache();
		} else if (forceLogout) {
			accountManager.localLogout();
			cb.onResponse(Response.success(resModel));
		} else {
			// Normal path: ask the server to end this user's session.
			ReqUsrLogOutDto dto = new ReqUsrLogOutDto();
			dto.params.usrId = Repository.getInstance().accountInfo.userId;
			ApiClient client = ApiClient.getInstance();
			String sessionId = Repository.getInstance().accountInfo.sessionId;
			UserLogoutCallback logoutCallback = new UserLogoutCallback(accountManager, cb, resModel);
			String json = new Gson().toJson(dto);
			RequestBody body = RequestBody.create(MediaType.c("application/json; charset=utf-8"), json);
			client.apiService.usrLogOut(sessionId, body).enqueue(new UsrLogOutCallback(client, logoutCallback, dto));
		}
	}

	/**
	 * Takes the IDs from Repository.accountInfo, unlike loadHomeLabel, which reads them from
	 * AccountManager and calls getCurrentHomeName.
	 */
	public String getHomeLabel() {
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
				// masterAuthority receives the body even when null; the steps below run only for a
				// non-null body.
				masterAuthority.l(response.body);

				if (response.body != null) {
					// Read before the preference write below, so it holds the previously known
					// state.
					boolean masterDb = DataManager.instance.hasMasterAuthority(Repository.getInstance().accountInfo.userId);
					// Only 1 means master; any other value counts as no authority.
					boolean masterApi = response.body == 1;

					// A change in authority clears the request cache.
					if (masterApi != masterDb) {
						RequestTimeouts.clearRequestCache();
					}

					DataManager dataManager = DataManager.instance;
					String userId = Repository.getInstance().accountInfo.userId;
					SharedPreferences.Editor editor = dataManager.preferences.edit();
					// The key joins the user ID and a suffix, e.g. user "u1" gives
					// "u1MasterAuthority".
					editor.putBoolean(userId + "MasterAuthority", masterApi);
					editor.apply();
					// Signalled after apply(), which updates the in-memory preferences at once and
					// writes to disk in the background.
					masterUpdated.l(true);
				}
			}

			@Override
			public void onFailure(Throwable t) {
				t.printStackTrace();
				Map<String, String> messages = new HashMap<>(1);
				messages.put("getCurrentMasterAuthority", t.getMessage());
				errors.l(messages);
			}
		};

		FamilyMemberService service = (FamilyMemberService) Repository.getInstance().recordDao;
		// FamilyAuthorityCallback wraps cb; recordDao must be a FamilyMemberService for this cast.
		service.getCurrentMasterAuthority(new FamilyAuthorityCallback(service, cb), 0);
	}

	/**
	 * Retrieves the home's label for the current user from the database.
	 */
	public void loadHomeLabel() {
		AccountManager accountManager = (AccountManager) Repository.getInstance().sessionDao;
		String currentHomeId = accountManager.getAccountInfo().currentHomeId;
		String userId = accountManager.getAccountInfo().userId;
		label.l(DataManager.instance.getSensorDao().getCurrentHomeName(userId, currentHomeId));
	}

	/**
	 * Completely removes the record from the database.
	 */
	public void removeRecord(String userId) {
		DataManager dataManager = DataManager.instance;
		DeleteAccountRecord record = dataManager.getRecord(userId);
		dataManager.getRecordDao().delete(record);
	}

	/**
	 * Sets the given record to be inactive.
	 */
	public void markInactive(String userId) {
		DataManager dataManager = DataManager.instance;
		DeleteAccountRecord record = dataManager.getRecord(userId);
		// Flags are stored as ints: 0 marks inactive, 1 active.
		record.active = 0;
		dataManager.getRecordDao().update(record);
	}

	/**
	 * Sets the given record's status.
	 */
	public void setRecordStatus(String userId, int status) {
		DataManager dataManager = DataManager.instance;
		DeleteAccountRecord record = dataManager.getRecord(userId);
		record.status = status;
		dataManager.getRecordDao().update(record);
	}

	/**
	 * Sets the given record to be active.
	 */
	public void markActive(String userId) {
		DataManager dataManager = DataManager.instance;
		DeleteAccountRecord record = dataManager.getRecord(userId);
		// Flags are stored as ints: 1 marks active, 0 inactive.
		record.active = 1;
		dataManager.getRecordDao().update(record);
	}

	/**
	 * Sets the given record to be flagged.
	 */
	public void markFlagged(String userId) {
		DataManager dataManager = DataManager.instance;
		DeleteAccountRecord record = dataManager.getRecord(userId);
		// Flagged is stored as the int 1.
		record.flagged = 1;
		dataManager.getRecordDao().update(record);
	}

}
