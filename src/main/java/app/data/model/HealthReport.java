/*
 * Groups one device's health data for a year and month as ECG, body fat, oxygen and URAN bean
 * lists from DevGetHealthInfoResModel; the lists start null until assigned.
 */
package app.data.model;

import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.DevGetHealthInfoResModel;

import java.util.List;

public class HealthReport {
    public String deviceId;
    public Integer year;
    public Integer month;

    public List<DevGetHealthInfoResModel.HealthListBean.ECGInfoBean> ecgInfoList;
    public List<DevGetHealthInfoResModel.HealthListBean.BodyFatInfoBean> bodyFatInfoList;
    public List<DevGetHealthInfoResModel.HealthListBean.OxygenInfoBean> oxygenInfoList;
    public List<DevGetHealthInfoResModel.HealthListBean.URANInfoBean> uranInfoList;
    public Integer virtualUsrNo;
    public Integer healthType;
}
