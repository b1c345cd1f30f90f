package com.zennolor.healthyhousingsystem.repository.enums;

/**
 * REST API Interface type
 * 
 */
public enum RepositoryInterfaceType {

    /**
     * None
     */
    None,
    
    /**
     * Get version information
     */
    getVersionInfo,
    
    /**
     * Get Home Id List
     */
    getHomeIdList,
    
    /**
     * Get device list of specified home
     */
    getBindDeviceList,

    /**
     * Get home electronics list of specified home
     */
    getHomeElectronicsList,

   /**
     * Get openId of specified home
     */
    getOpenId,

    /**
     * Get sleeping sensor list of specified home
     */
    getSleepingSensorList,

    /**
     * Get sleep user info list of specified home
     */
    getSleepUsrInfo,

    /**
     * Get family member list of specified home
     */
    getFamilyMember,

    /**
     * Get scene status list of specified home
     */
    getSceneStatus,

    /**
     * Get light system information of specified home
     */
    getLightSysName, 

    /**
     * Get innovation status information of specified home
     */
    getInnovationStatus, 

    /**
     * Get innovation name of specified home
     */
    getInnovationName, 

    /**
     * Get tortevo virtual user list of specified home
     */
    getTortevoVirtualUsrList, 

    /**
     * Get tortevo status list of specified home
     */
    getTortevoStatus, 

    /**
     * Get health information of specified home
     */
    getHealthInfo,
    
    /**
     * Get health history information of specified home
     */
    getHealthHistoryInfo, 

    /**
     * Get health graph history information of specified home
     */
    getHealthGraphHistoryInfo,

    /**
     * Get integration list of specified home
     */
    getIntegrationList,

    /**
     * Get pleasant sleep list of specified home
     */
    getPleasantSleepList,
    
    /**
     * Get sleep data of specified home
     */
    getSleepData,

    /**
     * Get switch list
     */
    getSwitchList,

    /**
     * Get local gw version
     */
    getGWVersion,

    /**
     * Get sleep list of specified home
     */
    getSleepList,

    /**
     * Get home id by openId
     */
    getHomeIdInfo,

    /**
     * Change user of specified home
     */
    changeUser,

    /**
     * Get sleep data list of specified home
     */
    getSleepDataList,

    /**
     * 通知履歴取得
     */
    getNotifyList,

    /**
     * 通知設定の取得
     */
    getNoticeOnOffStatus
    ;


    /**
     * Reads an ordinal, where each constant's number is its declaration position, from None at 0
     * to getNoticeOnOffStatus at 28. Inserting a constant shifts every later number. Negatives
     * clamp to None, values above 28 clamp to getNoticeOnOffStatus, and null returns null.
     */
    public static RepositoryInterfaceType getValue(Integer value) {
        if (value == null){
            return null;
        }

        if (value < None.ordinal()){
            return None;
        }

        if (value > getNoticeOnOffStatus.ordinal()){
            return getNoticeOnOffStatus;
        }

        return RepositoryInterfaceType.values()[value];
    }
}
