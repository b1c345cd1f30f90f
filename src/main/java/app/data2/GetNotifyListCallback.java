/*
 * Loads the notify list reply into the given model and replaces the stored table contents with it.
 * It then marks the request key as succeeded and delivers the model. On failure it notifies the
 * caller first, then resets the getNotifyList request time and marks the key as failed.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetNotifyListDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.GetNotifyListResModel;
import app.data.api.ResponseCallback;

/**
 * Callback for request notify list
 */
public class GetNotifyListCallback implements ResponseCallback<ResGetNotifyListDto> {
    public final EmptyRequestHandler smartStudyHub;
    public final GetNotifyListResModel notifyListModel;
    public final String requestKey;
    public final ResponseCallback callback;

    public GetNotifyListCallback(final EmptyRequestHandler smartStudyHub, final GetNotifyListResModel notifyListModel, final String requestKey, final ResponseCallback callback, final String accountId) {
        this.smartStudyHub = smartStudyHub;
        this.notifyListModel = notifyListModel;

        // requestKey ties this call to the model's success or failure record.
        this.requestKey = requestKey;
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Response<ResGetNotifyListDto> response) {
        // The model is filled before the old rows are cleared, so the table is emptied only once
        // new data has been parsed into memory.
        notifyListModel.initWithResGetNotifyListDto(response.body());
        // テーブルを全削除
        DataManager.instance.getAuthDao().clear();
        // 全テーブルにデータ登録
        notifyListModel.saveToDataBase();
        // The key is marked as succeeded only after the save.
        notifyListModel.success(requestKey);

        callback.onResponse(retrofit2.Response.success(notifyListModel));
    }

    @Override
    public void onFailure(Throwable throwable) {
        callback.onFailure(throwable);
        // This runs after the caller has already been told of the failure, with an empty key as
        // for the other reset calls.
        smartStudyHub.resetRequestTime(RepositoryInterfaceType.getNotifyList, "");
        // Records the failure and its throwable against requestKey in the model.
        notifyListModel.failed(requestKey, throwable);
    }
}
