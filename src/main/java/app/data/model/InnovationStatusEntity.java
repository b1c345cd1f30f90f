/*
 * Flat mutable snapshot with public fields and no behaviour. homeId and deviceId identify the row,
 * and every other field is a boxed Integer, so a key absent from the status reply stays null
 * rather than reading as 0.
 */
package app.data.model;

/**
 * The last status of one innovation (ventilation) device (table InnovationStatusInfoTb, keyed
 * by homeId and deviceId). The integer fields mirror the keys of getInnovationStatus one to one
 * and start null.
 */
public class InnovationStatusEntity {
    /**
     * Together with deviceId this forms the row key, so one device listed under two homes keeps
     * two separate rows.
     */
    public String homeId;
    public String deviceId;
    /**
     * Field names keep the status keys' exact spelling and case; a rename here would no longer
     * line up with its key.
     */
    public Integer raTvc;
    public Integer oaTvc;
    public Integer raPMC;
    public Integer oaPMC;
    public Integer saPMC;
    public Integer raTeC;
    public Integer oaTeC;
    public Integer saTeC;
    public Integer raHumC;
    public Integer oaHumC;
    public Integer raCO2C;
    public Integer oxyC;
    public Integer aiM;
    public Integer humSet;
    public Integer teSet;
    public Integer oxySen;
    public Integer coSen;
    public Integer pmSen;
    public Integer oaFilClTL;
    public Integer raFilClTL;
    public Integer acFilClTL;
    public Integer saFilExTL;
    public Integer oaFilExTL;
    public Integer raFilExTL;
    public Integer actCExTL;
    public Integer saFilClTL;
    public Integer oaFilEx;
    public Integer proM;
    public Integer preM;
    public Integer preSet;
    public Integer userExh;
    public Integer vwcEr;
    public Integer hcEr;
    public Integer ctlEr;
    public Integer acS;
    public Integer hcS;
    public Integer vwcS;
    public Integer vwcTeS;
    public Integer vwcTe;
    public Integer vwcM;
    public Integer vwcW;
    public Integer hum;
    public Integer acTe;
    public Integer offline;
    public Integer remAutoVo;
    public Integer remHotVo;
    public Integer remExVo;
    public Integer tVTS;
    public Integer tVS;
    public Integer tHS;
    public Integer tAS;
    public Integer eSave;
    public Integer coSave;
    public Integer otaSta;
    public Integer otaR;
    public Integer dryH;
    public Integer dryM;
    public Integer vwcK;
    public Integer keyS;
    public Integer naX;
    public Integer hcM;
}
