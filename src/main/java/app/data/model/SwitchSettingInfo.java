/*
 * Holds one switch setting with its linkage targets: an innovation setting model, a pleasant-sleep
 * setting model, the light gateway device id and status, a control value, and the source device
 * type, number, name and button id.
 */
package app.data.model;

import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.SwitchInnovationSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.SwitchPleasantSleepSettingInfoModel;

public class SwitchSettingInfo {
    public Integer id;
    public String deviceId;
    public Integer type;
    public Integer level;
    public String remark;
    public Integer status;
    public Integer mode;
    public Integer time;
    public String name;
    public String extra;
    public SwitchInnovationSettingInfoModel innovationSetting;
    public SwitchPleasantSleepSettingInfoModel pleasantSleepSetting;
    public Integer linkageSceneId;
    public String lightGWDeviceId;
    public Integer lightGWStatus;
    public Integer control;
    public String innovationDeviceId;
    public Integer pleasantSleepId;
    public Integer sourceDeviceType;
    public Integer sourceDeviceNo;
    public String sourceDeviceName;
    public String sourceButtonId;
}
