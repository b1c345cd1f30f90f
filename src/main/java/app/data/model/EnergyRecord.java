package app.data.model;

/**
 * Every field except timestamp is boxed, a String or an array, so an unset field reads null; only
 * timestamp defaults, to 0.
 */
public class EnergyRecord {
    public Integer id;
    public String deviceId;
    public Integer type;
    public long timestamp;
    /**
     * enabled is a Boolean, so it holds three states: true, false, and null when unset.
     */
    public Boolean enabled;
    public Integer value1;
    public Integer value2;
    public Integer value3;
    public Float measure1;
    public Integer value4;
    public Integer value5;
    public Integer value6;
    public String text1;
    public Float measure2;
    public Float measure3;
    public Float measure4;
    public Float measure5;
    public Float measure6;
    public Float measure7;
    public Float measure8;
    public Long time1;
    public Float measure9;
    public Long time2;
    public Integer value7;
    public Integer value8;
    /**
     * values is a plain int array with no initializer; it is null until assigned, not an empty
     * array, so iterating it unchecked throws NullPointerException.
     */
    public int[] values;
    public Integer value9;
    public Integer value10;
    public Integer value11;
    public Long time3;
    public Integer value12;
    public Long time4;
    public Integer value13;
    public Integer value14;
    public Integer value15;
    public Long time5;
    public Integer value16;
    public Long time6;
    public Integer value17;
    public Integer value18;
    public Integer value19;
    public Integer value20;
    public Float measure10;
    public Float measure11;
    public Float measure12;
    public Float measure13;
    public Float measure14;
    public Float measure15;
    public Integer value21;
    public Integer value22;
    public Integer value23;
    public Integer value24;
    public Integer value25;
    public Float measure16;
    public Integer value26;
    public Float measure17;
    public Integer value27;
    public Integer value28;
    public Integer value29;
    public Integer value30;
    public Integer value31;
    public Integer value32;
    public Integer value33;
    public Integer value34;
    public Integer value35;
    public Integer value36;
    public Integer value37;
    public Integer value38;
    public Integer value39;
    public Integer value40;
    public Integer value41;
    public Integer value42;
    public String text2;
    public String text3;
    public String text4;
    public String text5;
    public String text6;
    public String text7;
    public String text8;
    public String text9;
    public String text10;
    public String text11;
    public String text12;
    public String text13;
    public String text14;
    public String text15;
    public String text16;
    public String text17;
    public String text18;
    public String text19;
    public Float measure18;
    public Long time7;
    public Float measure19;
    public Long time8;
}
