/*
 * Handles the server reply to a family-member delete. When the reply body carries no error, it
 * removes the deleted user from the shared family-member cache and saves the cache, then reports
 * an empty result model as a success. Transport failures first go through the shared error-code
 * handler and are then forwarded. The request is kept only to supply the user id to remove.
 */
package app.data2;

import android.text.TextUtils;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.repository.model.familymodel.DelFamilyMemberReqModel;
import com.zennolor.healthyhousingsystem.repository.model.familymodel.DelFamilyMemberResModel;

import app.sleep.dao.FamilyMemberCache;
import app.data.model.FamilyMember;
import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.Iterator;

public class DelFamilyMemberCallback implements ResponseCallback<ResCommonDto> {
    public final DelFamilyMemberReqModel request;
    public final ResponseCallback callback;

    public DelFamilyMemberCallback(FamilyRepo service, DelFamilyMemberReqModel request, ResponseCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<ResCommonDto> response) {
        DelFamilyMemberResModel responseModel = new DelFamilyMemberResModel();
        // The cache removal and the success report happen only when the body has no error.
        if (response.body().error == null) {
            // 成功的話要把成員從快取裡面刪除
            String delUsrId = request.delUsrId;
            FamilyMemberCache cache = FamilyMemberCache.Holder.instance;
            // Holding the cache lock across load, remove and save keeps other threads from
            // changing or saving the list between these steps.
            synchronized (cache.lock) {
                cache.load();
                Iterator<FamilyMember> iterator = cache.familyMembers.iterator();
                while (iterator.hasNext()) {
                    FamilyMember member = iterator.next();
                    // Null members and members with an empty userId are skipped, and the loop
                    // stops at the first match, so if a userId appears twice only one entry is
                    // removed.
                    if (member != null && !TextUtils.isEmpty(member.userId) && member.userId.equals(delUsrId)) {
                        iterator.remove();
                        cache.save();
                        break;
                    }
                }
            }
            callback.onResponse(Response.success(responseModel));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        t.getMessage();
        DeviceRepositoryBase.handleErrorCode(t.getMessage());
        callback.onFailure(t);
    }
}
