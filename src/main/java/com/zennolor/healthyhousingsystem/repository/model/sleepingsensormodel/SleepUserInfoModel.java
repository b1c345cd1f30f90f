/*
 * Plain data holder for a sleep sensor's user info, shared by the get and set models. sex and
 * temHobby start at fixed enum defaults, while every string field starts as null.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel;

import com.zennolor.healthyhousingsystem.repository.enums.TemHobbyType;
import com.zennolor.healthyhousingsystem.repository.enums.UserSexType;

public class SleepUserInfoModel {

    public UserSexType sex = UserSexType.UserSexTypeFemale;
    public String birthday;
    public String area;
    public TemHobbyType temHobby = TemHobbyType.None;
    public String sleepStartTime;
    public String sleepTime;
    public String deviceId;
}
