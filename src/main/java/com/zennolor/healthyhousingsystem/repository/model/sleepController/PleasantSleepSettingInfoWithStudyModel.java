/*
 * Groups one sleep setting with a light sleep id and the smart study info from the study data
 * response, as a single serializable value.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepController;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetStudyDataDto;

import java.io.Serializable;

public class PleasantSleepSettingInfoWithStudyModel implements Serializable {

    public PleasantSleepSettingInfoModel pleasantSleepSettingInfoModel;

    public int lightPleasantSleepId;

    public ResGetStudyDataDto.SmartStudyInfo smartStudyInfo;

}
