/*
 * Plain holder for a device user's name, id, type and default flag, which initWithEntity copies
 * field by field from a DeviceUserInfo entity.
 */
package com.zennolor.healthyhousingsystem.repository.model.toilettemodel;

import app.data.model.DeviceUserInfo;

public class VirtualUsrInfoModel {
    public String userName;
    public Integer userId;
    public Integer userType;
    public Integer isDefault;

    public void initWithEntity(DeviceUserInfo entity) {
        userName = entity.userName;
        userId = entity.userId;
        userType = entity.userType;
        isDefault = entity.isDefault;
    }
}
