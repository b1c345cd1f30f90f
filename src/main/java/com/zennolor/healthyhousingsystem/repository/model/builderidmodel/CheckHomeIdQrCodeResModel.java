/*
 * Response model for a home id QR check. initWithResCheckHomeIdQrCodeDto copies the community,
 * building and home label out of the reply, and saveToDataBase stores one FamilyHome row for the
 * current user. Only the label and the user id reach the database; the community and building
 * names stay in memory.
 */
package com.zennolor.healthyhousingsystem.repository.model.builderidmodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResCheckHomeIdQrCodeDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import app.data.model.FamilyHome;

import java.util.ArrayList;

public class CheckHomeIdQrCodeResModel extends BaseResModel implements ResModelDataBaseInterface {

    public String communityName;

    public String buildingName;

    public String homeIdLabel;

    /**
     * The row gets only the logged-in user's id and homeIdLabel; other FamilyHome fields keep
     * their defaults.
     */
    public FamilyHome buildHomeIdInfoEntity() {
        FamilyHome familyHome = new FamilyHome();
        familyHome.userId = Repository.getInstance().accountInfo.userId;
        familyHome.homeLabel = this.homeIdLabel;
        return familyHome;
    }

    /**
     * Reads results.homeInfo without null checks, so both results and homeInfo must be present.
     */
    public void initWithResCheckHomeIdQrCodeDto(ResCheckHomeIdQrCodeDto resCheckHomeIdQrCodeDto) {
        this.communityName = resCheckHomeIdQrCodeDto.results.homeInfo.communityName;
        this.buildingName = resCheckHomeIdQrCodeDto.results.homeInfo.buildingName;
        this.homeIdLabel = resCheckHomeIdQrCodeDto.results.homeInfo.homeIdLabel;
    }

    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {
        FamilyHome familyHome = buildHomeIdInfoEntity();
        // insertAll takes a list, so the single row is wrapped in a one-element list.
        ArrayList<FamilyHome> familyHomeList = new ArrayList<>();
        familyHomeList.add(familyHome);
        DataManager.instance.getSensorDao().insertAll(familyHomeList);
    }
}
