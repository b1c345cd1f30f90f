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
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface HealthHousingApi {


    /**
     * Get bound device information
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getBindDevInfo")
    Call<ResGetBindDevInfoDto> getBindDevInfo(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * getInnovationStatus, getInnovationName, setInnovationStatus and
     * setInnovationAirConditioningName form a group with no doc comments of their own. All four
     * need the token. Only the two getters have a dedicated response DTO. The two setters reply
     * with the shared ResCommonDto.
     */
    @POST("getInnovationStatus")
    Call<ResGetInnovationStatusDto> getInnovationStatus(@Header("xtoken") String token, @Body RequestBody requestData);

    /**
     * The read path is getInnovationName, but the matching write path is
     * setInnovationAirConditioningName. The two names do not share a suffix, so search for both
     * when changing either.
     */
    @POST("getInnovationName")
    Call<ResGetInnovationNameDto> getInnovationName(@Header("xtoken") String token, @Body RequestBody requestData);

    /**
     * Replies with the shared ResCommonDto. SetSleepUsrInfoCallback, which handles the same reply
     * type, accepts such a reply only when the status is 200, error is null and check passes for
     * the request id.
     */
    @POST("setInnovationStatus")
    Call<ResCommonDto> setInnovationStatus(@Header("xtoken") String token, @Body RequestBody requestData);

    /**
     * Also replies with ResCommonDto, so a caller gets no updated name back. Reading the name
     * again goes through getInnovationName.
     */
    @POST("setInnovationAirConditioningName")
    Call<ResCommonDto> setInnovationAirConditioningName(@Header("xtoken") String token, @Body RequestBody requestData);



    /**
     * Sending SMS verification code
     * （SMS認証コード送信）
     *
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getSMSCode")
    Call<ResCommonDto> getSMSCode(@Body RequestBody requestData);


    /**
     * SMS login
     * （SMSログイン）
     *
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("smsLogin")
    Call<ResSmsLoginDto> smsLogin(@Body RequestBody requestData);


    /**
     * SMS authentication code verification
     * （SMS認証コード検証）
     *
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("checkSMSCode")
    Call<ResCheckSMSCodeDto> checkSMSCode(@Body RequestBody requestData);


    /**
     * Reset password
     *
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("resetPwd")
    Call<ResCommonDto> resetPwd(@Body RequestBody requestData);


    /**
     * Update the binding status of home devices
     *
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("uptBindHomeDevStatus")
    Call<ResUptBindHomeDevStatusDto> uptBindHomeDevStatus(@Header("xtoken") String token,@Body RequestBody requestData);


    /**
     * Get the notice list
     * （通知一覧を取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getNoticeList")
    Call<ResGetNotifyListDto> getNoticeList(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get version information
     * （バージョン情報を取得）
     *
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getVersionInfo")
    Call<ResGetVersionInfoDto> getVersionInfo(@Body RequestBody requestData);


    /**
     * Delete notice
     * （通知を削除する）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("delNotice")
    Call<ResCommonDto> delNotice(@Header("xtoken") String token, @Body RequestBody requestData);
    @POST("delSwitch")

    /**
     * Delete switchBot
     * （スイッチボットを削除）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    Call<ResCommonDto> delSwitch(@Header("xtoken") String token, @Body RequestBody requestData);

    /**
     * As with delSwitch, this annotation applies to delIntegration despite the doc block that
     * follows it. addIntegration, updIntegration and getIntegrationList act on the same
     * integrations under their own paths.
     */
    @POST("delIntegration")

    /**
     * delete Control(Automated switch control)
     * （Control削除(スイッチボット自動制御制御設定削除)）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    Call<ResCommonDto> delIntegration(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Add switch bot
     * （スイッチボットを追加）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("addSwitch")
    Call<ResCommonDto> addSwitch(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * This has the same path, token, body and reply type as addSwitch; the two differ only in
     * method name. Changing the path of one without the other makes them reach different
     * operations.
     */
    @POST("addSwitch")
    Call<ResCommonDto> addSwitchAgain(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Adding switchbot automated switch control (integration settings)
     * （スイッチボット自動制御制御を追加(制御追加)）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("addIntegration")
    Call<ResAddIntegrationDto> addIntegration(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get the integration list
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getIntegrationList")
    Call<ResGetIntegrationListDto> getIntegrationList(@Header("xtoken") String token, @Body RequestBody requestData);



    /**
     * Get sleep data list
     */
    @POST("getSleepDataList")
    Call<ResGetSleepDataListDto> getSleepDataList(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get lighting system names
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getLightSysName")
    Call<ResGetLightSysNameDto> getLightSysName(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Set light GW scene name
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("setLightGWSceneName")
    Call<ResCommonDto> setLightGWSceneName(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Set light GW pleasant sleep name
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("setLightGWPleasantSleepName")
    Call<ResCommonDto> setLightGWPleasantSleepName(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get Home ID list
     * （HomeID一覧を取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getHomeIdList")
    Call<ResGetHomeIdListDto> getHomeIdList(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Setting device name
     * （デバイス名を設定）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("setDeviceName")
    Call<ResCommonDto> setDeviceName(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Add family member
     * （家族を追加）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("addFamilyMember")
    Call<ResCommonDto> addFamilyMember(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get list of family members
     * （家族一覧を取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getFamilyMember")
    Call<ResGetFamilyMemberDto> getFamilyMember(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Delete family member
     * （家族を削除）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("delFamilyMember")
    Call<ResCommonDto> delFamilyMember(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Control study
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("controlStudy")
    Call<ResCommonDto> controlStudy(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get study progress
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getStudyProgress")
    Call<ResGetStudyProgressDto> getStudyProgress(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get health information
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getHealthInfo")
    Call<ResGetHealthInfoDto> getHealthInfo(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get the historical trend of health management information
     * （健康管理情報の履歴トレンドを取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getHealthGraphHistoryInfo")
    Call<ResGetHealthGraphHistoryInfoDto> getHealthGraphHistoryInfo(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get the number of health data
     * （健康データの個数を取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getHealthHistoryInfoCount")
    Call<ResGetHealthHistoryInfoCountDto> getHealthHistoryInfoCount(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Execute abnormal notice feedback
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("executAbnormalNoticeFeedback")
    Call<ResCommonDto> executAbnormalNoticeFeedback(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get health historical blood information
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getHealthHistoryInfo")
    Call<ResGetHealthHistoryInfoByBloodDto> getHealthHistoryInfoByBlood(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get health historical ECG information
     * （健康の履歴の心電図情報を取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getHealthHistoryInfo")
    Call<ResGetHealthHistoryInfoByECGDto> getHealthHistoryInfoByECG(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get historical fat content information of health
     * （健康の履歴の脂肪含有量情報を取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getHealthHistoryInfo")
    Call<ResGetHealthHistoryInfoByFatDto> getHealthHistoryInfoByFat(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get health historical urine information.
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getHealthHistoryInfo")
    Call<ResGetHealthHistoryInfoByUrineDto> getHealthHistoryInfoByUrine(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Register Device
     * （デバイスを登録する）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("sleepHomeBinding")
    Call<ResCommonDto> sleepHomeBinding(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Delete device
     * （デバイスを削除）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("sleepHomeUnbinding")
    Call<ResCommonDto> sleepHomeUnbinding(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get sleep data
     * （睡眠データを取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getSleepData")
    Call<ResGetSleepDataDto> getSleepData(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Sleep on
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("sleepOn")
    Call<ResCommonDto> sleepOn(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Sleep off
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("sleepOff")
    Call<ResCommonDto> sleepOff(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Bind sleep user
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("sleepUsrBinding")
    Call<ResCommonDto> sleepUsrBinding(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Unbind sleep user
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("sleepUsrUnbinding")
    Call<ResCommonDto> sleepUsrUnbinding(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Set sleep user information
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("setSleepUsrInfo")
    Call<ResCommonDto> setSleepUsrInfo(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get sleep sensor list
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getSleepSensorList")
    Call<ResGetSleepSensorListDto> getSleepSensorList(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get sleep user information
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getSleepUsrInfo")
    Call<ResGetSleepUsrInfoDto> getSleepUsrInfo(@Header("xtoken") String token, @Body RequestBody requestData);



    /**
     * Execute scene
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("executScene")
    Call<ResCommonDto> executScene(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Login
     * （ログイン）
     *
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("usrLogIn")
    Call<ResUsrLogInDto> usrLogIn(@Body RequestBody requestData);


    /**
     * Get login information
     *
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("usrLogInInfo")
    Call<ResLogInInfoDto> usrLogInInfo(@Body RequestBody requestData);


    /**
     * Logout
     * （ログアウト）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("usrLogOut")
    Call<ResCommonDto> usrLogOut(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Check whether the user has a lock
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("checkUsrHasLock")
    Call<ResCommonDto> checkUsrHasLock(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Acquisition of switch list
     * （スイッチリストの取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getSwitchList")
    Call<ResGetSwitchListDto> getSwitchList(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Light GW binding
     * （ライトGWバインディング）
     */
    @POST("lightGWBinding")
    Call<ResLightGWBindingDto> lightGWBinding(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Update integration information
     * （統合情報を更新）
     */
    @POST("updIntegration")
    Call<ResCommonDto> updIntegration(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Light GW unbinding
     * （ライトGWアンバインディング）
     */
    @POST("lightGWUnbinding")
    Call<ResCommonDto> lightGWUnbinding(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Update homeID label
     * （homeIDラベルの更新）
     */
    @POST("updHomeIdLabel")
    Call<ResCommonDto> updHomeIdLabel(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get the pleasant sleep list
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getPleasantSleepList")
    Call<ResGetPleasantSleepListDto> getPleasantSleepList(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Add pleasant sleep
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("addPleasantSleep")
    Call<ResAddPleasantSleepDto> addPleasantSleep(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Delete pleasant sleep
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("delPleasantSleep")
    Call<ResCommonDto> delPleasantSleep(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Update pleasant sleep
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("updPleasantSleep")
    Call<ResCommonDto> updPleasantSleep(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Initiate account deletion
     * （アカウント削除を開始する）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("readyPscAccountDelete")
    Call<ResCommonDto> readyPscAccountDelete(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Execute account deletion
     * （アカウント削除を実行）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("executPscAccountDelete")
    Call<ResCommonDto> executPscAccountDelete(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get the status of account deletion
     * （アカウント削除のステータスを取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getPscAccountDeleteStatus")
    Call<ResGetPscAccountDeleteStatusDto> getPscAccountDeleteStatus(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get whether to receive a notice
     * （通知を受け取るかどうかを取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getNoticeOnOffStatus")
    Call<ResGetNoticeOnOffStatusDto> getNoticeOnOffStatus(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Update notify settings
     * （通知設定を更新）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("updNoticeOnOffStatus")
    Call<ResCommonDto> updNoticeOnOffStatus(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Update the reading status of the notice
     * （通知の読み取り状態を更新）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("setNoticeAlreadyReadStatus")
    Call<ResCommonDto> setNoticeAlreadyReadStatus(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get OpenID
     * （OpenIDを取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getOpenID")
    Call<ResGetOpenIDDto> getOpenID(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Running homeElectronicsBinding
     * （homeElectronicsBindingを実行）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("homeElectronicsBinding")
    Call<ResCommonDto> homeElectronicsBinding(@Header("xtoken") String token, @Body RequestBody requestData);



    /**
     * Get Home Electronics List
     * （家庭用電気製品のリストを取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getHomeElectronicsList")
    Call<ResGetHomeElectronicsListDto> getHomeElectronicsList(@Header("xtoken") String token, @Body RequestBody requestData);



    /**
     * Executing homeElectronicsUnbinding
     * （homeElectronicsUnbindingを実行）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("homeElectronicsUnbinding")
    Call<ResCommonDto> homeElectronicsUnbinding(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Change user
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("changeUser")
    Call<ResChangeUserDto> changeUser(@Header("xtoken") String token, @Body RequestBody requestData);

    /**
     * Check Home ID QR code
     * （HomeID QRコードをチェック）
     */
    @POST("checkHomeIdQrCode")
    Call<ResCheckHomeIdQrCodeDto> checkHomeIdQrCode(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Getting Community Images
     * （コミュニティイメージの取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getCommunityImage")
    Call<ResGetCommunityImageDto> getCommunityImage(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Send sleep feedback
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("sleepFeedback")
    Call<ResCommonDto> sleepFeedback(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get Tortevo Status
     * （Toiletteのステータスを取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getTortevoStatus")
    Call<ResGetTortevoStatusDto> getTortevoStatus(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get VirtualUsr list
     * （VirtualUsrリストを取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getBodyMeterVirtualUsrList")
    Call<ResGetBodyMeterVirtualUsrListDto> getBodyMeterVirtualUsrList(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get the latest status data of the scale device
     * （スケールデバイスの最新のステータスデータを取得）
     *
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getBodyMeterLastStatusData")
    Call<ResGetBodyMeterLastStatusDataDto> getBodyMeterLastStatusData(@Header("xtoken") String token, @Body RequestBody requestData);


    /**
     * Get toilet Virtual Usr list
     * （トイレのVirtualUsrリストを取得）
     * @param token        access token(アクセストークン)
     * @param requestData  Interface input
     * @return Interface output
     */
    @POST("getTortevoVirtualUsrList")
    Call<ResGetTortevoVirtualUsrListDto> getTortevoVirtualUsrList(@Header("xtoken") String token, @Body RequestBody requestData);

    // The names some callers use for the calls above.
    default Call<ResCommonDto> getSmsCode(RequestBody requestData) { return getSMSCode(requestData); }

    default Call<ResCheckSMSCodeDto> checkSmsCode(RequestBody requestData) { return checkSMSCode(requestData); }

    default Call<ResSmsLoginDto> post(RequestBody requestData) { return smsLogin(requestData); }

    default Call<ResLogInInfoDto> logIn(RequestBody requestData) { return usrLogInInfo(requestData); }

    default Call<ResUsrLogInDto> login(RequestBody requestData) { return usrLogIn(requestData); }

    default Call<ResGetOpenIDDto> getOpenId(String token, RequestBody requestData) { return getOpenID(token, requestData); }

    default Call<ResCommonDto> bindUser(String token, RequestBody requestData) { return sleepUsrBinding(token, requestData); }

    default Call<ResCommonDto> executeScene(String token, RequestBody requestData) { return executScene(token, requestData); }

    default Call<ResCommonDto> setSleepUserInfo(String token, RequestBody requestData) { return setSleepUsrInfo(token, requestData); }

    default Call<ResCommonDto> addSwitchByInnovation(String token, RequestBody requestData) { return addSwitch(token, requestData); }

    default Call<ResCommonDto> addSwitchByPleasantSleep(String token, RequestBody requestData) { return addSwitchAgain(token, requestData); }
}
