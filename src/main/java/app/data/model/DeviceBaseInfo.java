package app.data.model;

/**
 * Flat record shared by Setting and RecordEntity. Every text field starts as an empty string, so
 * an unset one never reads null; the label, value and measurement fields have no initializer and
 * start null.
 */
public class DeviceBaseInfo {
    public String deviceId;
    /**
     * createTime, updateTime and recordTime are primitive longs: unset means 0, and they can never
     * carry null.
     */
    public long createTime;
    public long updateTime;
    public long recordTime;
    public String name;
    public String text1 = "";
    public Integer value1;
    public Integer value2;
    public Integer value3;
    public Integer value4;
    public String text2 = "";
    public String text3 = "";
    public Integer value5;
    public Integer value6;
    public Integer value7;
    /**
     * measurement is the only Float; like the Integer fields it stays null until set, so unboxing
     * it unchecked throws NullPointerException.
     */
    public Float measurement;
    public String text4 = "";
    public String text5 = "";
    public Integer value8;
    public String text6 = "";
    public String text7 = "";
    public String text8 = "";
    public String text9 = "";
    public Integer value9;
    public String text10 = "";
    public String text11 = "";
    /**
     * The label fields lack the empty-string default the text fields share, so code reading both
     * must treat them differently.
     */
    public String label1;
    public String text12 = "";
    public Integer value10;
    public String text13 = "";
    public String text14 = "";
    public String label2;
    public String text15 = "";
    public Integer value11;
    public String text16 = "";
    public String text17 = "";
    public String text18 = "";
    public String text19 = "";
    public Integer value12;
    public String text20 = "";
    public String text21 = "";
    public String text22 = "";
    public String text23 = "";
    public Integer value13;
    public String text24 = "";
    public String text25 = "";
    public String text26 = "";
    public String text27 = "";
    public Integer value14;
    public String text28 = "";
    public String text29 = "";
    public String text30 = "";
    public String text31 = "";
    public Integer value15;
    public String text32 = "";
    public String text33 = "";
    public String text34 = "";
    public String text35 = "";
    public Integer value16;
    public String text36 = "";
    public String text37 = "";
    public String text38 = "";
    public String text39 = "";
    public Integer value17;
    public String text40 = "";
    public String text41 = "";
    public String label3;
    public String text42 = "";
    public Integer value18;
    public String text43 = "";
    public String text44 = "";
    public String label4;
    public String text45 = "";
    public Integer value19;
    public String text46 = "";
    public String text47 = "";
    public String text48 = "";
    public String text49 = "";
    public Integer value20;
    public String text50 = "";
    public String text51 = "";
    public String text52 = "";
    public String text53 = "";
    public Integer value21;
    public String text54 = "";
    public String text55 = "";
    public String label5;
    public String text56 = "";
    public Integer value22;
    public String text57 = "";
    public String text58 = "";
    public String text59 = "";
    public String text60 = "";
    public Integer value23;
    public String text61 = "";
    public String text62 = "";
    public String text63 = "";
    public String text64 = "";
    public Integer value24;
    public String text65 = "";
    public String text66 = "";
    public String label6;
    public String text67 = "";
    public Integer value25;
    public String text68 = "";
    public String text69 = "";
    public String label7;
    public String text70 = "";
    public Integer value26;
    public String text71 = "";
    public String text72 = "";
    public String label8;
    public String text73 = "";
    public Integer value27;
    public String text74 = "";
    public String text75 = "";
    public String label9;
    public String text76 = "";
    public Integer value28;
    public String text77 = "";
    public String text78 = "";
    /**
     * flag is the only Integer with a default, starting at 0 instead of null.
     */
    public Integer flag = 0;
    public String text79 = "";
    public String text80 = "";
}
