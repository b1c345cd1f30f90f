/*
 * Request model for fetching a community image. It builds a ReqGetCommunityImageDto from the user
 * id, a home id and the screen density level.
 */
package com.zennolor.healthyhousingsystem.repository.model.community;

import android.text.TextUtils;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetCommunityImageDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class GetCommunityImageReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    public String homeId;

    @Override
    public void saveToDataBase() {

    }

    /**
     * A null or empty homeId falls back to the account's current home, so callers may leave it
     * unset. For example, homeId "" with current home H1 sends H1.
     */
    public ReqGetCommunityImageDto buildReqGetInnovationStatusDto() {

        ReqGetCommunityImageDto dto = new ReqGetCommunityImageDto();
        dto.params.usrId = Repository.getInstance().accountInfo.userId;
        dto.params.homeId = this.homeId;
        if (TextUtils.isEmpty(dto.params.homeId)) {
            dto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        }
        // Resolution is taken from the screen density level each time the DTO is built.
        dto.params.resolution = Repository.getScreenDensityLevel();
        return dto;
    }
}
