/*
 * Plain data holder with public boxed fields, so a value that is absent stays null instead of
 * reading as zero. It adds no behaviour to what DeviceRecord provides.
 */
package app.data.model;

/**
 * Last tortevo values (table HealthDataTortevoTb) on top of DeviceRecord's fields. The
 * measureTime* fields hold the time of each measurement group.
 */
public class DeviceDataEntity extends DeviceRecord {
    public Integer heartRate;
    public Integer oxygenSpo;
    public Float BFR;
    public Float VC;
    public Float Ca;
    public Integer BIL;
    public Integer NIT;
    public Integer URO;
    public Integer GUL;
    public Integer KET;
    public Integer LEU;
    public Float SG;
    public Float PH;
    public Integer BLO;
    public Integer URProtein;
    public Float creatinine;
    public Float ALB;
    public Long measureTimeFat;
    public Long measureTimeEcg;
    public Long measureTimeBlood;
    public Long measureTimeUran;
}
