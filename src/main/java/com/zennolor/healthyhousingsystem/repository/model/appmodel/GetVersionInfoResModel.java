/*
 * Holds update data (version number, update level, package url, description and version name). The
 * fields are filled either from a server reply through initWithDto or from stored DeviceInfo2 rows
 * through initWithDataBase. saveToDataBase turns the fields into a DeviceInfo2 through
 * buildVersionInfoEntity and inserts it through the DAO, keeping the agreement version already
 * stored. The class is Parcelable, so it can pass between Android components, and the write and
 * read orders must match.
 */
package com.zennolor.healthyhousingsystem.repository.model.appmodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetVersionInfoDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import app.data.model.DeviceInfo2;

import java.util.List;

public class GetVersionInfoResModel extends BaseResModel implements ResModelDataBaseInterface, Parcelable {

    public Integer version;//新版本的版本号

    public Integer level;//新版本更新等级

    public String url; //升级包下载路径

    public String msg;//升级描述

    public String versionName;

    /**
     * Copies the five version fields as they are, nulls included, into a new row.
     */
    public DeviceInfo2 buildVersionInfoEntity() {
        DeviceInfo2 deviceInfo2 = new DeviceInfo2();
        deviceInfo2.version = this.version;
        deviceInfo2.level = this.level;
        deviceInfo2.url = this.url;
        deviceInfo2.msg = this.msg;
        // The stored agreement version is kept; a missing one is stored as an empty string, so the
        // saved row never holds null.
        String agreementVersion = DataManager.instance.getGroupInfoDao().getVersion();
        deviceInfo2.agreementVersion = TextUtils.isEmpty(agreementVersion) ? "" : agreementVersion;
        deviceInfo2.versionName = this.versionName;
        return deviceInfo2;
    }

    @Override
    public void initWithDataBase() {
        // Each row overwrites the fields, so the last row in the list wins; an empty list leaves
        // every field as it was.
        List<DeviceInfo2> deviceInfo2List = DataManager.instance.getGroupInfoDao().getAll();
        for (DeviceInfo2 deviceInfo2 : deviceInfo2List) {
            this.version = deviceInfo2.version;
            this.level = deviceInfo2.level;
            this.url = deviceInfo2.url;
            this.msg = deviceInfo2.msg;
            this.versionName = deviceInfo2.versionName;
        }
    }

    /**
     * results is read without a null check, so the DTO must carry it.
     */
    public void initWithDto(ResGetVersionInfoDto resGetVersionInfoDto) {
        this.version = resGetVersionInfoDto.results.version;
        this.level = resGetVersionInfoDto.results.level;
        this.url = resGetVersionInfoDto.results.url;
        this.msg = resGetVersionInfoDto.results.msg;
        this.versionName = resGetVersionInfoDto.results.versionName;
    }

    @Override
    public void saveToDataBase() {
        DeviceInfo2 deviceInfo2 = buildVersionInfoEntity();
        DataManager.instance.getGroupInfoDao().insert(deviceInfo2);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances on the receiving side.
     */
    public static final Creator<GetVersionInfoResModel> CREATOR = new Creator<GetVersionInfoResModel>() {
        @Override
        public GetVersionInfoResModel createFromParcel(Parcel in) {
            return new GetVersionInfoResModel(in);
        }

        @Override
        public GetVersionInfoResModel[] newArray(int size) {
            return new GetVersionInfoResModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }


    public GetVersionInfoResModel() {
    }


    /**
     * Reads in the same order writeToParcel writes. For each nullable Integer it reads a presence
     * byte and then an int only when the byte is not 0, followed by three strings. For example,
     * version 5 and level null arrive as byte 1, int 5, byte 0, then url, msg and versionName.
     */
    public GetVersionInfoResModel(Parcel in) {
        if (in.readByte() == 0) {
            version = null;
        } else {
            version = in.readInt();
        }
        if (in.readByte() == 0) {
            level = null;
        } else {
            level = in.readInt();
        }
        this.url = in.readString();
        this.msg = in.readString();
        this.versionName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt cannot take a null Integer, so a leading byte marks presence: 0 for null, 1
        // when an int follows.
        if (version == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(version);
        }
        if (level == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(level);
        }
        dest.writeString(url);
        dest.writeString(msg);
        dest.writeString(versionName);
    }
}
