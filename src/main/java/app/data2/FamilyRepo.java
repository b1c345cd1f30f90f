/*
 * Family-member data access built on the shared repository base. Adding a member posts a JSON
 * request and, on success, appends the member to the shared cache and resets the recorded request
 * time for the member fetch. Fetching members picks between the local database and a network call
 * based on a cache mode and the age of the last request. Network results are saved to the database
 * and delivered through the fetch's cache key rather than the caller's callback. The current
 * account session supplies the token, user id and home id for every call.
 */
package app.data2;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqAddFamilyMemberDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetFamilyMemberDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetFamilyMemberDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.familymodel.AddFamilyMemberReqModel;
import com.zennolor.healthyhousingsystem.repository.model.familymodel.AddFamilyMemberResModel;
import com.zennolor.healthyhousingsystem.repository.model.familymodel.GetFamilyMemberResModel;

import app.util.MathUtil;
import app.sleep.dao.FamilyMemberCache;
import app.data.model.FamilyMember;
import app.api.callbacks.AddFamilyMemberCallback;
import app.api.callbacks.ApiClient;
import app.api.callbacks.GetFamilyMemberCallback;
import app.data.api.FamilyRepositoryApi;
import app.data.api.ResponseCallback;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;

public class FamilyRepo extends DeviceRepositoryBase implements FamilyRepositoryApi {

	/**
	 * The caller's callback is wrapped so that the cache update happens before the caller hears of
	 * success.
	 */
	public void addFamilyMember(AddFamilyMemberReqModel request, ResponseCallback<AddFamilyMemberResModel> callback) {
		ApiClient apiClient = ApiClient.getInstance();
		String token = Repository.getInstance().sessionPresenter.getAccountInfo().sessionId;

		ReqAddFamilyMemberDto reqDto = request.buildReqAddFamilyMemberDto();
		ResponseCallback callback1 = new ResponseCallback<ResCommonDto>() {
			@Override
			public void onResponse(Response<ResCommonDto> response) {
				AddFamilyMemberResModel responseModel = new AddFamilyMemberResModel();
				if (response.body().error == null) {
					// 成功的話要把新成員加到快取裡面
					FamilyMember member = new FamilyMember();
					member.homeId = Repository.getInstance().sessionPresenter.getAccountInfo().currentHomeId;
					member.userId = request.addUsrId;
					FamilyMemberCache cache = FamilyMemberCache.Holder.instance;
					// Load, add and save run under the cache lock so no other thread can change or
					// save the list between them.
					synchronized (cache.lock) {
						cache.load();
						cache.familyMembers.add(member);
						cache.save();
					}
					resetRequestTime(RepositoryInterfaceType.getFamilyMember, "");// 強制更新家庭成員
					callback.onResponse(Response.success(responseModel));
				} else {
					// A body error becomes an exception whose message is the error's string form,
					// so the caller gets it through onFailure.
					callback.onFailure(new Exception(String.valueOf(response.body().error)));
				}
			}

			@Override
			public void onFailure(Throwable t) {
				t.getMessage();
				handleErrorCode(t.getMessage());
				callback.onFailure(t);
			}
		};

		// The request DTO is sent as a UTF-8 JSON body with the session token in front of it.
		String json = new Gson().toJson(reqDto);
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
		apiClient.service.addFamilyMember(token, body).enqueue(new AddFamilyMemberCallback(apiClient, callback1, reqDto));
	}

	/**
	 * cacheMode 2 answers at once from the database through the given callback. Mode 1 always goes
	 * to the network, and mode 0 does so only when isRequestStale reports the last fetch as stale.
	 * Any other value, or mode 0 with a recent fetch, reads the database and answers through the
	 * cache key.
	 */
	public void getFamilyMember(ResponseCallback<GetFamilyMemberResModel> callback, int cacheMode) {

		if (cacheMode == 2) {
			GetFamilyMemberResModel responseModel = new GetFamilyMemberResModel();
			responseModel.initWithDataBase();
			callback.onResponse(Response.success(responseModel));
			return;
		}

		String cacheKey = MathUtil.buildKey(new StringBuilder(), RepositoryInterfaceType.getFamilyMember, "");
		// Mode 2 returns before this check. For the other modes, when isRequestPending returns
		// true for this key, nothing more is started here; the callback is handed over together
		// with the key.
		if (MathUtil.isRequestPending(cacheKey, callback)) return;

		if ((cacheMode == 0 && isRequestStale(RepositoryInterfaceType.getFamilyMember, "")) || cacheMode == 1) {
	        ReqGetFamilyMemberDto requestDto = new ReqGetFamilyMemberDto();
	        requestDto.params.usrId = ((AccountSession) (Repository.getInstance().sessionPresenter)).getAccountInfo().userId;
	        requestDto.params.homeId = ((AccountSession) (Repository.getInstance().sessionPresenter)).getAccountInfo().currentHomeId;

			GetFamilyMemberResModel result = new GetFamilyMemberResModel();

			// 開始網路連線
	        ApiClient apiClient = ApiClient.getInstance();
			String token = Repository.getInstance().sessionPresenter.getAccountInfo().sessionId;
			ResponseCallback callback1 = new ResponseCallback<ResGetFamilyMemberDto>() {
				@Override
				public void onResponse(Response<ResGetFamilyMemberDto> response) {
					// The network result is saved to the database and then reported through
					// success on cacheKey; the caller's callback is not invoked directly on this
					// path.
					result.initWithDto(response.body());
					result.saveToDataBase();
					result.success(cacheKey);
				}

				@Override
				public void onFailure(Throwable t) {
					t.getMessage();
					// On failure the recorded request time for the fetch is reset before the error
					// is handled and failed is reported on the same key.
					resetRequestTime(RepositoryInterfaceType.getFamilyMember, "");
					handleErrorCode(t.getMessage());
					result.failed(cacheKey, t);
				}
			};
			String json = new Gson().toJson(requestDto);
			RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
			apiClient.service.getFamilyMember(token, body).enqueue(new GetFamilyMemberCallback(apiClient, callback1, requestDto));
		} else {
			// 強制使用本地DB紀錄
			GetFamilyMemberResModel responseModel = new GetFamilyMemberResModel();
			// The local database answer is also reported through success on cacheKey, the same way
			// the network path reports.
			responseModel.initWithDataBase();
			responseModel.success(cacheKey);
		}
	}

	/**
	 * Writes the given string as the family name for the current user and home through the sensor
	 * DAO.
	 */
	public void saveFamilyHome(String devicesString) {
        String currentHomeId = ((AccountSession) (Repository.getInstance().sessionPresenter)).getAccountInfo().currentHomeId;
        String userId = ((AccountSession) (Repository.getInstance().sessionPresenter)).getAccountInfo().userId;
        DataManager.instance.getSensorDao().updateFamilyName(userId, currentHomeId, devicesString);
	}
}
