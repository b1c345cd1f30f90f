/*
 * Groups the light and innovation setting models linked under one integration id and name for a
 * device.
 */
package app.data.model;

import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.InnovationSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LightSettingInfoModel;

import java.util.ArrayList;
import java.util.List;

public class LinkageSettingInfo {
    public Integer id;
    public String deviceId;
    /**
     * Both lists start as new empty ArrayLists for each instance, so settings can be added without
     * a null check.
     */
    public List<LightSettingInfoModel> lightSettings = new ArrayList<>();
    public List<InnovationSettingInfoModel> innovationSettings = new ArrayList<>();
    public Integer integrationId;
    public String integrationName;
}
