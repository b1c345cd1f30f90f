/*
 * Keeps the virtual users of one toilet device in userList and moves them between the server
 * response and the local database. initWithDto adds users of type 1 from a response.
 * initWithDataBase hands each stored user of the device to a VirtualUserAdder built around this
 * model. saveToDataBase turns userList into DeviceUserInfo rows and marks the row matching the
 * device's selected user. It then inserts the rows on a new thread.
 */
package com.zennolor.healthyhousingsystem.repository.model.toilettemodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetTortevoVirtualUsrListDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import app.api.callbacks.ValueComparator;
import app.data.model.DeviceUserInfo;
import tortevo.user.VirtualUserAdder;

import java.util.ArrayList;

/**
 * ユーザ一覧情報取得 モデル
 */
public class GetTortevoVirtualUsrListResModel extends BaseResModel implements ResModelDataBaseInterface {
    public final ArrayList<VirtualUsrInfoModel> userList = new ArrayList<>();
    /**
     * Set by the constructor and used as the key for both the query and every saved row.
     */
    private String deviceId;
    public GetTortevoVirtualUsrListResModel(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void initWithDataBase() {
        DataManager.instance.getRoomInfoDao().queryVirtualUsers(this.deviceId).forEach(new VirtualUserAdder(this));
    }

    /**
     * レスポンスDTOで初期化する
     */
    public void initWithDto(ResGetTortevoVirtualUsrListDto resGetTortevoVirtualUsrListDto) {
        for (ResGetTortevoVirtualUsrListDto.VirtualUsrList virtualUsr : resGetTortevoVirtualUsrListDto.results.virtualUsrList) {
            // Entries of any other type are skipped; a response with types 1, 2, 1 adds two users.
            if (virtualUsr.virtualUsrType == 1) {
                VirtualUsrInfoModel virtualUsrInfoModel = new VirtualUsrInfoModel();
                virtualUsrInfoModel.userName = virtualUsr.virtualUsrName;
                virtualUsrInfoModel.userId = virtualUsr.virtualUsrNo;
                virtualUsrInfoModel.userType = virtualUsr.virtualUsrType;
                userList.add(virtualUsrInfoModel);
            }
        }
    }

    @Override
    public void saveToDataBase() {
        final ArrayList<DeviceUserInfo> tortevoInfoEntityArrayList = new ArrayList<>();
        // Read once before the loop; when it is null, no row gets isDefault set.
        DeviceUserInfo selected = DataManager.instance.getRoomById(this.deviceId);
        userList.forEach(item -> {
            DeviceUserInfo deviceUserInfo = new DeviceUserInfo();
            deviceUserInfo.deviceId = this.deviceId;
            deviceUserInfo.userName = item.userName;
            deviceUserInfo.userId = item.userId;
            deviceUserInfo.userType = item.userType;
            // 選択中のユーザには選択フラグを立てる
            if (selected != null && ValueComparator.compare(deviceUserInfo.userId, selected.userId) == 0) {
                deviceUserInfo.isDefault = 1;
            }
            tortevoInfoEntityArrayList.add(deviceUserInfo);
        });
        // Rows are built on the caller's thread and only the insert runs in the background, so
        // this returns before the data is written.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataManager.instance.getRoomInfoDao().insertVirtualUsers(tortevoInfoEntityArrayList);
            }
        }).start();
    }

}
