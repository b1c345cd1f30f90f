package app.api.callbacks;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResAddIntegrationDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResAddPleasantSleepDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResChangeUserDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCheckHomeIdQrCodeDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCheckSMSCodeDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetBindDevInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetBodyMeterLastStatusDataDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetBodyMeterVirtualUsrListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetCommunityImageDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetFamilyMemberDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthGraphHistoryInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByBloodDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByECGDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByFatDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByUrineDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoCountDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHomeElectronicsListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHomeIdListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetInnovationNameDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetInnovationStatusDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetIntegrationListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetLightSysNameDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetNoticeOnOffStatusDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetNotifyListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetOpenIDDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetPleasantSleepListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetPscAccountDeleteStatusDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepDataDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepDataListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepSensorListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepUsrInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetStudyProgressDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSwitchListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetTortevoStatusDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetTortevoVirtualUsrListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetVersionInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResLightGWBindingDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResLogInInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResSmsLoginDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResUptBindHomeDevStatusDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResUsrLogInDto;
import p.d0;
import s.d_2;
import http.annotation.a;
import http.annotation.i_2;
import http.annotation.o_2;

public interface HealthHousingApi {


    /**
     * Get bound device information
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getBindDevInfo")
    d_2<ResGetBindDevInfoDto> getBindDevInfo(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * getInnovationStatus, getInnovationName, setInnovationStatus and
     * setInnovationAirConditioningName form a group with no doc comments of their own. All four
     * need the token. Only the two getters have a dedicated response DTO. The two setters reply
     * with the shared ResCommonDto.
     */
    @o_2("getInnovationStatus")
    d_2<ResGetInnovationStatusDto> getInnovationStatus(@i_2("xtoken") String token, @a d0 requestData);

    /**
     * The read path is getInnovationName, but the matching write path is
     * setInnovationAirConditioningName. The two names do not share a suffix, so search for both
     * when changing either.
     */
    @o_2("getInnovationName")
    d_2<ResGetInnovationNameDto> getInnovationName(@i_2("xtoken") String token, @a d0 requestData);

    /**
     * Replies with the shared ResCommonDto. SetSleepUsrInfoCallback, which handles the same reply
     * type, accepts such a reply only when the status is 200, error is null and check passes for
     * the request id.
     */
    @o_2("setInnovationStatus")
    d_2<ResCommonDto> setInnovationStatus(@i_2("xtoken") String token, @a d0 requestData);

    /**
     * Also replies with ResCommonDto, so a caller gets no updated name back. Reading the name
     * again goes through getInnovationName.
     */
    @o_2("setInnovationAirConditioningName")
    d_2<ResCommonDto> setInnovationAirConditioningName(@i_2("xtoken") String token, @a d0 requestData);



    /**
     * Sending SMS verification code
     * （SMS認証コード送信）
     *
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getSMSCode")
    d_2<ResCommonDto> getSMSCode(@a d0 requestData);


    /**
     * SMS login
     * （SMSログイン）
     *
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("smsLogin")
    d_2<ResSmsLoginDto> smsLogin(@a d0 requestData);


    /**
     * SMS authentication code verification
     * （SMS認証コード検証）
     *
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("checkSMSCode")
    d_2<ResCheckSMSCodeDto> checkSMSCode(@a d0 requestData);


    /**
     * Reset password
     *
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("resetPwd")
    d_2<ResCommonDto> resetPwd(@a d0 requestData);


    /**
     * Update the binding status of home devices
     *
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("uptBindHomeDevStatus")
    d_2<ResUptBindHomeDevStatusDto> uptBindHomeDevStatus(@i_2("xtoken") String token,@a d0 requestData);


    /**
     * Get the notice list
     * （通知一覧を取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getNoticeList")
    d_2<ResGetNotifyListDto> getNoticeList(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get version information
     * （バージョン情報を取得）
     *
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getVersionInfo")
    d_2<ResGetVersionInfoDto> getVersionInfo(@a d0 requestData);


    /**
     * Delete notice
     * （通知を削除する）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("delNotice")
    d_2<ResCommonDto> delNotice(@i_2("xtoken") String token, @a d0 requestData);
    @o_2("delSwitch")

    /**
     * Delete switchBot
     * （スイッチボットを削除）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    d_2<ResCommonDto> delSwitch(@i_2("xtoken") String token, @a d0 requestData);

    /**
     * As with delSwitch, this annotation applies to delIntegration despite the doc block that
     * follows it. addIntegration, updIntegration and getIntegrationList act on the same
     * integrations under their own paths.
     */
    @o_2("delIntegration")

    /**
     * delete Control(Automated switch control)
     * （Control削除(スイッチボット自動制御制御設定削除)）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    d_2<ResCommonDto> delIntegration(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Add switch bot
     * （スイッチボットを追加）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("addSwitch")
    d_2<ResCommonDto> addSwitch(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * This has the same path, token, body and reply type as addSwitch; the two differ only in
     * method name. Changing the path of one without the other makes them reach different
     * operations.
     */
    @o_2("addSwitch")
    d_2<ResCommonDto> addSwitchAgain(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Adding switchbot automated switch control (integration settings)
     * （スイッチボット自動制御制御を追加(制御追加)）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("addIntegration")
    d_2<ResAddIntegrationDto> addIntegration(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get the integration list
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getIntegrationList")
    d_2<ResGetIntegrationListDto> getIntegrationList(@i_2("xtoken") String token, @a d0 requestData);



    /**
     * Get sleep data list
     */
    @o_2("getSleepDataList")
    d_2<ResGetSleepDataListDto> getSleepDataList(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get lighting system names
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getLightSysName")
    d_2<ResGetLightSysNameDto> getLightSysName(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Set light GW scene name
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("setLightGWSceneName")
    d_2<ResCommonDto> setLightGWSceneName(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Set light GW pleasant sleep name
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("setLightGWPleasantSleepName")
    d_2<ResCommonDto> setLightGWPleasantSleepName(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get Home ID list
     * （HomeID一覧を取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getHomeIdList")
    d_2<ResGetHomeIdListDto> getHomeIdList(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Setting device name
     * （デバイス名を設定）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("setDeviceName")
    d_2<ResCommonDto> setDeviceName(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Add family member
     * （家族を追加）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("addFamilyMember")
    d_2<ResCommonDto> addFamilyMember(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get list of family members
     * （家族一覧を取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getFamilyMember")
    d_2<ResGetFamilyMemberDto> getFamilyMember(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Delete family member
     * （家族を削除）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("delFamilyMember")
    d_2<ResCommonDto> delFamilyMember(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Control study
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("controlStudy")
    d_2<ResCommonDto> controlStudy(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get study progress
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getStudyProgress")
    d_2<ResGetStudyProgressDto> getStudyProgress(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get health information
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getHealthInfo")
    d_2<ResGetHealthInfoDto> getHealthInfo(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get the historical trend of health management information
     * （健康管理情報の履歴トレンドを取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getHealthGraphHistoryInfo")
    d_2<ResGetHealthGraphHistoryInfoDto> getHealthGraphHistoryInfo(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get the number of health data
     * （健康データの個数を取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getHealthHistoryInfoCount")
    d_2<ResGetHealthHistoryInfoCountDto> getHealthHistoryInfoCount(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Execute abnormal notice feedback
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("executAbnormalNoticeFeedback")
    d_2<ResCommonDto> executAbnormalNoticeFeedback(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get health historical blood information
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getHealthHistoryInfo")
    d_2<ResGetHealthHistoryInfoByBloodDto> getHealthHistoryInfoByBlood(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get health historical ECG information
     * （健康の履歴の心電図情報を取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getHealthHistoryInfo")
    d_2<ResGetHealthHistoryInfoByECGDto> getHealthHistoryInfoByECG(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get historical fat content information of health
     * （健康の履歴の脂肪含有量情報を取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getHealthHistoryInfo")
    d_2<ResGetHealthHistoryInfoByFatDto> getHealthHistoryInfoByFat(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get health historical urine information.
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getHealthHistoryInfo")
    d_2<ResGetHealthHistoryInfoByUrineDto> getHealthHistoryInfoByUrine(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Register Device
     * （デバイスを登録する）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("sleepHomeBinding")
    d_2<ResCommonDto> sleepHomeBinding(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Delete device
     * （デバイスを削除）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("sleepHomeUnbinding")
    d_2<ResCommonDto> sleepHomeUnbinding(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get sleep data
     * （睡眠データを取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getSleepData")
    d_2<ResGetSleepDataDto> getSleepData(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Sleep on
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("sleepOn")
    d_2<ResCommonDto> sleepOn(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Sleep off
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("sleepOff")
    d_2<ResCommonDto> sleepOff(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Bind sleep user
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("sleepUsrBinding")
    d_2<ResCommonDto> sleepUsrBinding(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Unbind sleep user
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("sleepUsrUnbinding")
    d_2<ResCommonDto> sleepUsrUnbinding(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Set sleep user information
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("setSleepUsrInfo")
    d_2<ResCommonDto> setSleepUsrInfo(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get sleep sensor list
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getSleepSensorList")
    d_2<ResGetSleepSensorListDto> getSleepSensorList(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get sleep user information
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getSleepUsrInfo")
    d_2<ResGetSleepUsrInfoDto> getSleepUsrInfo(@i_2("xtoken") String token, @a d0 requestData);



    /**
     * Execute scene
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("executScene")
    d_2<ResCommonDto> executScene(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Login
     * （ログイン）
     *
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("usrLogIn")
    d_2<ResUsrLogInDto> usrLogIn(@a d0 requestData);


    /**
     * Get login information
     *
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("usrLogInInfo")
    d_2<ResLogInInfoDto> usrLogInInfo(@a d0 requestData);


    /**
     * Logout
     * （ログアウト）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("usrLogOut")
    d_2<ResCommonDto> usrLogOut(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Check whether the user has a lock
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("checkUsrHasLock")
    d_2<ResCommonDto> checkUsrHasLock(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Acquisition of switch list
     * （スイッチリストの取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getSwitchList")
    d_2<ResGetSwitchListDto> getSwitchList(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Light GW binding
     * （ライトGWバインディング）
     */
    @o_2("lightGWBinding")
    d_2<ResLightGWBindingDto> lightGWBinding(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Update integration information
     * （統合情報を更新）
     */
    @o_2("updIntegration")
    d_2<ResCommonDto> updIntegration(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Light GW unbinding
     * （ライトGWアンバインディング）
     */
    @o_2("lightGWUnbinding")
    d_2<ResCommonDto> lightGWUnbinding(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Update homeID label
     * （homeIDラベルの更新）
     */
    @o_2("updHomeIdLabel")
    d_2<ResCommonDto> updHomeIdLabel(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get the pleasant sleep list
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getPleasantSleepList")
    d_2<ResGetPleasantSleepListDto> getPleasantSleepList(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Add pleasant sleep
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("addPleasantSleep")
    d_2<ResAddPleasantSleepDto> addPleasantSleep(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Delete pleasant sleep
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("delPleasantSleep")
    d_2<ResCommonDto> delPleasantSleep(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Update pleasant sleep
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("updPleasantSleep")
    d_2<ResCommonDto> updPleasantSleep(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Initiate account deletion
     * （アカウント削除を開始する）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("readyPscAccountDelete")
    d_2<ResCommonDto> readyPscAccountDelete(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Execute account deletion
     * （アカウント削除を実行）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("executPscAccountDelete")
    d_2<ResCommonDto> executPscAccountDelete(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get the status of account deletion
     * （アカウント削除のステータスを取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getPscAccountDeleteStatus")
    d_2<ResGetPscAccountDeleteStatusDto> getPscAccountDeleteStatus(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get whether to receive a notice
     * （通知を受け取るかどうかを取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getNoticeOnOffStatus")
    d_2<ResGetNoticeOnOffStatusDto> getNoticeOnOffStatus(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Update notify settings
     * （通知設定を更新）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("updNoticeOnOffStatus")
    d_2<ResCommonDto> updNoticeOnOffStatus(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Update the reading status of the notice
     * （通知の読み取り状態を更新）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("setNoticeAlreadyReadStatus")
    d_2<ResCommonDto> setNoticeAlreadyReadStatus(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get OpenID
     * （OpenIDを取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getOpenID")
    d_2<ResGetOpenIDDto> getOpenID(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Running homeElectronicsBinding
     * （homeElectronicsBindingを実行）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("homeElectronicsBinding")
    d_2<ResCommonDto> homeElectronicsBinding(@i_2("xtoken") String token, @a d0 requestData);



    /**
     * Get Home Electronics List
     * （家庭用電気製品のリストを取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getHomeElectronicsList")
    d_2<ResGetHomeElectronicsListDto> getHomeElectronicsList(@i_2("xtoken") String token, @a d0 requestData);



    /**
     * Executing homeElectronicsUnbinding
     * （homeElectronicsUnbindingを実行）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("homeElectronicsUnbinding")
    d_2<ResCommonDto> homeElectronicsUnbinding(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Change user
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("changeUser")
    d_2<ResChangeUserDto> changeUser(@i_2("xtoken") String token, @a d0 requestData);

    /**
     * Check Home ID QR code
     * （HomeID QRコードをチェック）
     */
    @o_2("checkHomeIdQrCode")
    d_2<ResCheckHomeIdQrCodeDto> checkHomeIdQrCode(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Getting Community Images
     * （コミュニティイメージの取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getCommunityImage")
    d_2<ResGetCommunityImageDto> getCommunityImage(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Send sleep feedback
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("sleepFeedback")
    d_2<ResCommonDto> sleepFeedback(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get Tortevo Status
     * （Toiletteのステータスを取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getTortevoStatus")
    d_2<ResGetTortevoStatusDto> getTortevoStatus(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get VirtualUsr list
     * （VirtualUsrリストを取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getBodyMeterVirtualUsrList")
    d_2<ResGetBodyMeterVirtualUsrListDto> getBodyMeterVirtualUsrList(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get the latest status data of the scale device
     * （スケールデバイスの最新のステータスデータを取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getBodyMeterLastStatusData")
    d_2<ResGetBodyMeterLastStatusDataDto> getBodyMeterLastStatusData(@i_2("xtoken") String token, @a d0 requestData);


    /**
     * Get toilet Virtual Usr list
     * （トイレのVirtualUsrリストを取得）
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @o_2("getTortevoVirtualUsrList")
    d_2<ResGetTortevoVirtualUsrListDto> getTortevoVirtualUsrList(@i_2("xtoken") String token, @a d0 requestData);

}
