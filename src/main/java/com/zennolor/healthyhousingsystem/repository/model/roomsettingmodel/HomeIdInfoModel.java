/*
 * Holds one home entry for GetHomeIdListResModel, filled from a server DTO entry or assigned field
 * by field from a database row. The Parcelable path carries only homeId and homeLabel, so the
 * other four fields are null after a parcel round trip.
 */
package com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHomeIdListDto;

public class HomeIdInfoModel implements Parcelable {
    public String homeId;
    public String homeLabel;
    public String communityName;
    public String buildingName;
    public Integer userType;
    public Boolean ownerAuth;

    public HomeIdInfoModel() {
    }

    /**
     * The label comes from the DTO's homeIdLabel field; the other fields map by the same name.
     */
    public void initWithDto(ResGetHomeIdListDto.HomeList homeList) {
        this.homeId = homeList.homeId;
        this.homeLabel = homeList.homeIdLabel;
        this.communityName = homeList.communityName;
        this.buildingName = homeList.buildingName;
        this.userType = homeList.userType;
        this.ownerAuth = homeList.ownerAuth;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, homeId then
        // homeLabel, or the two values swap.
        dest.writeString(this.homeId);
        dest.writeString(this.homeLabel);
    }

    //------------------------------Parcelable实现---------------------------------//

    public HomeIdInfoModel(Parcel in) {
        this.homeId = in.readString();
        this.homeLabel = in.readString();
    }

    public static final Creator<HomeIdInfoModel> CREATOR = new Creator<HomeIdInfoModel>() {
        @Override
        public HomeIdInfoModel createFromParcel(Parcel source) {
            return new HomeIdInfoModel(source);
        }

        @Override
        public HomeIdInfoModel[] newArray(int size) {
            return new HomeIdInfoModel[size];
        }
    };
}
