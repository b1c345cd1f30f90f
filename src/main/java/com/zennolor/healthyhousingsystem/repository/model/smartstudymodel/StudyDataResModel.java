/*
 * Holds the study data list from the server response; it starts empty and its database hooks do
 * nothing, so the list lives only in memory.
 */
package com.zennolor.healthyhousingsystem.repository.model.smartstudymodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetStudyDataDto;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import java.util.ArrayList;

public class StudyDataResModel extends BaseResModel implements ResModelDataBaseInterface {
    public ArrayList<ResGetStudyDataDto.SmartStudyInfo> studyDataList = new ArrayList<>();

    public void initWithResGetStudyDataDto(ResGetStudyDataDto responseDto){
        // Takes the response's list itself rather than a copy.
        studyDataList = responseDto.results.studyDataList;
    }

    @Override
    public void initWithDataBase() {}

    @Override
    public void saveToDataBase() {}

}
