/*
 * Applies a server-confirmed read status to the locally stored notices, then hands an empty
 * SetNoticeAlreadyReadStatusResModel to the wrapped callback. Failures are passed on unchanged,
 * and the server reply body is never read.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.SetNoticeAlreadyReadStatusReqModel;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.SetNoticeAlreadyReadStatusResModel;

import app.data.api.ResponseCallback;
import app.data.model.NoticeRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks notices as read locally after the server accepted it; noticeId -1 marks all notices.
 */

public class SetNoticeReadCallback implements ResponseCallback<ResCommonDto> {
    public final ResponseCallback callback;
    public final SetNoticeAlreadyReadStatusReqModel model;

    public SetNoticeReadCallback(EmptyRequestHandler handler, SetNoticeAlreadyReadStatusReqModel model, ResponseCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Response<ResCommonDto> responseDto) {
        List<Long> results = new ArrayList<>();
        // noticeId -1 marks every stored notice as read (noticeAlreadyReadStatus 1) and writes them all back in
        // one updateAll call.
        if(model.noticeId == -1) {
            List<NoticeRecord> noticeRecords = DataManager.instance.getAuthDao().getAll();
            for (NoticeRecord entity : noticeRecords) {
                entity.noticeAlreadyReadStatus = 1;
            }
            DataManager.instance.getAuthDao().updateAll(noticeRecords);
        } else {
            // A single notice is looked up by id, set to read status 1 and written back through
            // insert. The value insert returns is added to results.
            NoticeRecord noticeRecord = DataManager.instance.getAuthDao().getById(model.noticeId);
            noticeRecord.noticeAlreadyReadStatus = 1;
            results.add(DataManager.instance.getAuthDao().insert(noticeRecord));
        }

        // The result model is built fresh and carries nothing from the local update or the server
        // reply.
        SetNoticeAlreadyReadStatusResModel resModel = new SetNoticeAlreadyReadStatusResModel();
        callback.onResponse(retrofit2.Response.success(resModel));
    }

    @Override
    public void onFailure(Throwable t) {
        callback.onFailure(t);
    }
}
