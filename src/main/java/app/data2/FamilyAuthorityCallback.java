/*
 * Turns a family-member list reply into the logged-in account's authority level. It looks for the
 * member whose userId matches the session's account and passes that member's masterAuthority
 * ordinal to the wrapped callback. If no member matches, it passes the ordinal of
 * MemberAuthorityTypeNormal instead. Failures go to the same callback unchanged.
 */
package app.data2;

import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.MemberAuthorityType;
import com.zennolor.healthyhousingsystem.repository.model.familymodel.FamilyMemberInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.familymodel.GetFamilyMemberResModel;

import java.util.ArrayList;
import java.util.Optional;

public class FamilyAuthorityCallback implements ResponseCallback<GetFamilyMemberResModel> {
    /**
     * Receives the authority ordinal as an Integer response, or the failure. It is left raw so it
     * can carry an Integer while this class handles GetFamilyMemberResModel.
     */
    public final ResponseCallback callback;

    public FamilyAuthorityCallback(FamilyRepo familyMemberService, ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Response<GetFamilyMemberResModel> response) {
        ArrayList<FamilyMemberInfoModel> memberInfo = response.body().memberInfo;


        for (int i = 0; i < memberInfo.size(); i++) {
            // The session's userId is read on every pass. The first matching member decides the
            // result, and later duplicates are ignored.
            if (memberInfo.get(i).userId.equals(Repository.getInstance().accountSession.getAccountInfo().userId)) {
                MemberAuthorityType masterAuthority = memberInfo.get(i).masterAuthority;
                // A member with no masterAuthority yields a null result, not the normal ordinal.
                Integer result = Optional.ofNullable(masterAuthority)
                        .map(Enum::ordinal)
                        .orElse(null);
                callback.onResponse(retrofit2.Response.success(result));
                return;
            }
        }

        // Reached only when no member matches, and also when the list is empty.
        callback.onResponse(retrofit2.Response.success(MemberAuthorityType.MemberAuthorityTypeNormal.ordinal()));
    }

    @Override
    public void onFailure(Throwable throwable) {
        throwable.getMessage();
        callback.onFailure(throwable);
    }
}
