/*
 * Mirrors a server-confirmed notice deletion in the local notice table, then hands an empty result
 * model to the wrapped callback. Failures go straight through to that callback unchanged.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.DelNoticeReqModel;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.DelNoticeResModel;

import app.data.api.ResponseCallback;

/**
 * Deletes notices locally after the server accepted it; noticeId -1 deletes all notices.
 */
public class DelNoticeCallback implements ResponseCallback<ResCommonDto> {
    public final ResponseCallback callback;
    public final DelNoticeReqModel model;

    public DelNoticeCallback(EmptyRequestHandler handler, DelNoticeReqModel model, ResponseCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Response<ResCommonDto> responseDto) {
        // The local delete runs only after a server response, and the response body itself is
        // never read. A noticeId of -1 clears the whole table; any other id removes just that row.
        if(model.noticeId == -1) {
            DataManager.instance.getAuthDao().deleteAll();
        } else {
            DataManager.instance.getAuthDao().deleteById(model.noticeId);
        }
        // The caller receives a fresh DelNoticeResModel, not anything taken from the server reply.
        DelNoticeResModel resModel = new DelNoticeResModel();
        this.callback.onResponse(retrofit2.Response.success(resModel));
    }

    @Override
    public void onFailure(Throwable t) {
        callback.onFailure(t);
    }
}
