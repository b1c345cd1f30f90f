/*
 * Holds the session user's list of homes, filled either from the server response DTO or from the
 * user's local FamilyHome rows. Both fill paths append to homeList without clearing it, then sort
 * it in place with HomeIdComparator, so calling a fill twice duplicates entries. saveToDataBase
 * writes the list back as one row per entry, carrying over each home's stored family name. It then
 * replaces all of the user's rows and finally records in preferences whether the session's current
 * home is still present.
 */
package com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHomeIdListDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import app.data.model.FamilyHome;
import roomsetting.home.HomeIdComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GetHomeIdListResModel extends BaseResModel implements ResModelDataBaseInterface, Parcelable {
    //外部使用
    public final ArrayList<HomeIdInfoModel> homeList;

    /**
     * Sorts the passed list in place and returns the same instance; the callers ignore the return
     * value and rely on the in-place sort.
     */
    private ArrayList<HomeIdInfoModel> homeIdInfoSorting(ArrayList<HomeIdInfoModel> homeList) {
        Collections.sort(homeList, HomeIdComparator.instance);
        return homeList;
    }

    public GetHomeIdListResModel() {
        this.homeList = new ArrayList<>();
    }

    @Override
    public void initWithDataBase() {
        // Rows are looked up by the session's user id through the sensor DAO.
        final List<FamilyHome> familyHomeList = DataManager.instance.getSensorDao().getByUserId(Repository.getInstance().session.userId);
        for (FamilyHome familyHome : familyHomeList) {
            HomeIdInfoModel homeIdInfoModel = new HomeIdInfoModel();
            homeIdInfoModel.homeId = familyHome.homeId;
            homeIdInfoModel.homeLabel = familyHome.homeLabel;
            homeIdInfoModel.communityName = familyHome.communityName;
            homeIdInfoModel.buildingName = familyHome.buildingName;
            homeIdInfoModel.userType = familyHome.userType;
            // ownerAuth is kept as text, and only the exact string "true" maps to true, so "True"
            // or "1" read as false; a null stored value throws here.
            homeIdInfoModel.ownerAuth = familyHome.ownerAuth.equals(String.valueOf(true));
            homeList.add(homeIdInfoModel);
        }

        homeIdInfoSorting(homeList);
    }

    public void initWithDto(ResGetHomeIdListDto resGetHomeIdListDto) {
        // Each DTO entry is copied by HomeIdInfoModel.initWithDto; a null results or homeList
        // makes the loop throw.
        for (ResGetHomeIdListDto.HomeList list : resGetHomeIdListDto.results.homeList) {
            HomeIdInfoModel homeIdInfoModel = new HomeIdInfoModel();
            homeIdInfoModel.initWithDto(list);
            this.homeList.add(homeIdInfoModel);
        }

        homeIdInfoSorting(homeList);
    }

    @Override
    public void saveToDataBase() {
        ArrayList<FamilyHome> familyHomeList = new ArrayList<>();
        String usrId = Repository.getInstance().session.userId;

        String homeId = "";
        for (HomeIdInfoModel homeIdInfoModel : homeList) {
            FamilyHome familyHome = new FamilyHome();
            familyHome.homeId = homeIdInfoModel.homeId;
            familyHome.homeLabel = homeIdInfoModel.homeLabel;
            familyHome.userId = usrId;
            // The family name the user gave is read from this user's existing rows, which
            // deleteByUserId below removes. Reading it after the delete would lose it.
            familyHome.familyName = DataManager.instance.getSensorDao().getFamilyName(usrId, familyHome.homeId);
            familyHome.communityName = homeIdInfoModel.communityName;
            familyHome.buildingName = homeIdInfoModel.buildingName;
            // Boolean.toString yields "true" or "false", the same text initWithDataBase compares
            // against, so the flag survives a save followed by a load; a null ownerAuth throws.
            familyHome.ownerAuth = homeIdInfoModel.ownerAuth.toString();
            // A match means the current home is still in the list and stays selected; an entry
            // with a null homeId throws on equals.
            if (homeIdInfoModel.homeId.equals(Repository.getInstance().session.currentHomeId)) {
                homeId = homeIdInfoModel.homeId;
            }
            familyHome.userType = homeIdInfoModel.userType;
            familyHomeList.add(familyHome);
        }

        // Delete then insert makes the stored rows mirror homeList exactly, so homes missing from
        // the new list are dropped; an empty list leaves the user with no rows.
        DataManager.instance.getSensorDao().deleteByUserId(usrId);
        DataManager.instance.getSensorDao().insertAll(familyHomeList);
        // empty when the current home is no longer in the list
        Repository.getInstance().preferences.setCurrentHomeId(homeId);
    }


    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {


    }


    //------------------------------Parcelable实现---------------------------------//

    public static final Parcelable.Creator<GetHomeIdListResModel> CREATOR = new Parcelable.Creator<GetHomeIdListResModel>() {
        @Override
        public GetHomeIdListResModel createFromParcel(Parcel source) {
            return new GetHomeIdListResModel(source);
        }

        @Override
        public GetHomeIdListResModel[] newArray(int size) {
            return new GetHomeIdListResModel[size];
        }
    };

    public GetHomeIdListResModel(Parcel in) {
        this.homeList = new ArrayList<>();
    }
}
