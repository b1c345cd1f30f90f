package app.data.model;

/**
 * Every field is a boxed Integer or Float, or a String, with no default, so a new instance is all
 * null. Auto-unboxing any of them unchecked throws NullPointerException, so callers must test for
 * null first.
 */
public class HealthHistoryGraphInfo {
    public String deviceId;
    public Integer value1;
    public Integer value2;
    public Integer value3;
    public Integer value4;
    public Integer value5;
    public Integer value6;
    public Integer value7;
    public Integer value8;
    public Float measure1;
    public Integer value9;
    public Integer value10;
    public Integer value11;
    public Integer value12;
    public Integer value13;
    public Integer value14;
    public Integer value15;
    public Float measure2;
    public Float measure3;
    public Float measure4;
    public Float measure5;
    public Float measure6;
    public Float measure7;
    public Integer value16;
    public Integer value17;
    public Integer value18;
    public Integer value19;
    public Integer value20;
    public Float measure8;
    public Integer value21;
    public Float measure9;
    public Integer value22;
    public Integer value23;
    public Float measure10;
    public Float measure11;
    public Float measure12;
    public Float measure13;
    public Float measure14;
    public Float measure15;
    public Integer value24;
    public Integer value25;
    public Integer value26;
    public Integer value27;
    public Integer value28;
    public Integer value29;
    public Integer value30;
    public Float measure16;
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
    public Integer value43;
    public Integer value44;
    public Integer value45;
    public Integer value46;
}
