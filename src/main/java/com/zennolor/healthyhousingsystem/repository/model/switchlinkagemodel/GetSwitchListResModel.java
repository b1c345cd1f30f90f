/*
 * Holds the switch list split into three lists by control type. The lists are filled either from
 * the server response or from the local session table, and written back to that table. initWithDto
 * and initWithDataBase route each record by SwitchControlType into a plain, innovation or pleasant
 * sleep model. saveToDataBase turns all three lists back into SwitchSettingInfo rows and replaces
 * the table's contents with them. The lists are only appended to, so filling an instance twice, or
 * from both sources, leaves duplicates.
 */
package com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSwitchListDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.enums.SwitchControlType;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import app.data.model.SwitchSettingInfo;

import java.util.ArrayList;
import java.util.List;

public class GetSwitchListResModel extends BaseResModel implements ResModelDataBaseInterface {
    /**
     * Holds switches whose control type is None; the other two lists hold the integration and
     * pleasant sleep types.
     */
    public final ArrayList<SwitchSettingInfoModel> switchSettingInfoModels = new ArrayList<>();
    public final ArrayList<SwitchInnovationSettingInfoModel> switchInnovationSettingInfoModels = new ArrayList<>();
    public final ArrayList<SwitchPleasantSleepSettingInfoModel> switchPleasantSleepSettingInfoModels = new ArrayList<>();

    @Override
    public void initWithDataBase() {
        DataManager dataManager = DataManager.instance;
        // Each stored row is rebuilt by the model class that matches its control value. A value
        // outside the three handled cases matches no case, and the row is skipped.
        List<SwitchSettingInfo> all = dataManager.getSessionDao().getAll();
        for (SwitchSettingInfo switchSettingInfo : all) {
            switch (SwitchControlType.getValue(switchSettingInfo.control)) {
                case SwitchControlTypeIntegration: {
                    SwitchInnovationSettingInfoModel innovationSettingInfo = new SwitchInnovationSettingInfoModel();
                    innovationSettingInfo.initWithEntity(switchSettingInfo);
                    switchInnovationSettingInfoModels.add(innovationSettingInfo);
                }
                break;
                case SwitchControlTypePleasantSleep:
                    SwitchPleasantSleepSettingInfoModel pleasantSleepSettingInfo = new SwitchPleasantSleepSettingInfoModel();
                    pleasantSleepSettingInfo.initWithEntity(switchSettingInfo);
                    switchPleasantSleepSettingInfoModels.add(pleasantSleepSettingInfo);
                    break;
                case None:
                    SwitchSettingInfoModel settingInfo = new SwitchSettingInfoModel();
                    settingInfo.initWithEntity(switchSettingInfo);
                    switchSettingInfoModels.add(settingInfo);
                    break;
            }
        }
    }

    public void initWithDto(ResGetSwitchListDto resGetSwitchListDto) {
        // One model is created per linkage scene source, not per switch. A switch with three
        // sources yields three models that share its fields but each hold a different source. A
        // switch whose source list is null yields no model at all.
        for (ResGetSwitchListDto.SwitchList switchList : resGetSwitchListDto.results.switchList) {
            if (switchList.linkageSceneSourceList != null) {
                for (ResGetSwitchListDto.LinkageSceneSourceList linkageSceneSourceList : switchList.linkageSceneSourceList) {
                    // The control type comes from the switch, so every source of one switch goes
                    // to the same list.
                    switch (SwitchControlType.getValue(switchList.control)) {
                        case SwitchControlTypeIntegration: {
                            SwitchInnovationSettingInfoModel innovationSettingInfo = new SwitchInnovationSettingInfoModel();
                            innovationSettingInfo.initWithDto(switchList);
                            innovationSettingInfo.setLinkageSceneSourceList(linkageSceneSourceList);
                            switchInnovationSettingInfoModels.add(innovationSettingInfo);
                        }
                        break;
                        case SwitchControlTypePleasantSleep:
                            SwitchPleasantSleepSettingInfoModel pleasantSleepSettingInfo = new SwitchPleasantSleepSettingInfoModel();
                            pleasantSleepSettingInfo.initWithDto(switchList);
                            pleasantSleepSettingInfo.setLinkageSceneSourceList(linkageSceneSourceList);
                            switchPleasantSleepSettingInfoModels.add(pleasantSleepSettingInfo);
                            break;
                        case None:
                            SwitchSettingInfoModel settingInfo = new SwitchSettingInfoModel();
                            settingInfo.initWithDto(switchList);
                            settingInfo.setLinkageSceneSourceList(linkageSceneSourceList);
                            switchSettingInfoModels.add(settingInfo);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void saveToDataBase() {
        // Rows are built in list order: plain switches first, then innovation, then pleasant
        // sleep.
        ArrayList<SwitchSettingInfo> settingInfos = new ArrayList<>();
        for (SwitchSettingInfoModel switchSettingInfoModel : switchSettingInfoModels) {
            settingInfos.add(switchSettingInfoModel.buildSwitchInfoEntity());
        }
        for (SwitchInnovationSettingInfoModel switchInnovationSettingInfoModel : switchInnovationSettingInfoModels) {
            settingInfos.add(switchInnovationSettingInfoModel.buildSwitchInfoEntity());
        }
        for (SwitchPleasantSleepSettingInfoModel switchPleasantSleepSettingInfoModel : switchPleasantSleepSettingInfoModels) {
            settingInfos.add(switchPleasantSleepSettingInfoModel.buildSwitchInfoEntity());
        }

        DataManager dataManager = DataManager.instance;
        // Clearing before inserting makes the table mirror exactly these three lists; without it,
        // rows from an earlier save would remain beside the new ones.
        dataManager.getSessionDao().clear();
        dataManager.getSessionDao().insertAll(settingInfos);
    }
}
