/*
 * Mutable holder for a request that carries a user id, a token, a device id and a long list of int
 * settings, each read and written through a plain getter and setter with no checks. Every int
 * field except loc starts at a fixed nonzero default, so a field that no caller sets keeps that
 * default instead of Java's 0. The three String fields start null. Nothing ties one field to
 * another, so setters can be called in any order and any number of times, and the last value
 * written wins.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.bean;

public class InnovationSetStatusBean {

    /**
     * usrId and token have no initializer, so they stay null until their setters run, and the
     * getters then return null.
     */
    private String usrId;
    private String token;
    /**
     * loc is the only int field whose declared default is 0. Every other int below starts at 3, 7,
     * 15, 127, 255 or 0xfffe.
     */
    private int loc = 0;
    /**
     * The defaults repeat across related fields: the four single settings here use 15, and the
     * humidity and temperature targets below use 255 and 127.
     */
    private int aiM = 15;
    private int humSet = 255;
    private int teSet = 127;
    private int pmSen = 15;
    private int oxySen = 15;
    private int coSen = 15;
    private int oaFilEx = 7;
    private int preM = 15;
    private int preSet = 15;
    private int userExh = 255;
    private int vwcTe = 127;
    private int vwcM = 3;
    private int vwcW = 3;
    private int hum = 255;
    private int acTe = 127;
    /**
     * acTe1 through acTe18 are eighteen separate fields rather than an array, all defaulting to
     * 127. Code that handles them by index must name each getter or setter. Adding a nineteenth
     * means a new field and a new accessor pair.
     */
    private int acTe1 = 127;
    private int acTe2 = 127;
    private int acTe3 = 127;
    private int acTe4 = 127;
    private int acTe5 = 127;
    private int acTe6 = 127;
    private int acTe7 = 127;
    private int acTe8 = 127;
    private int acTe9 = 127;
    private int acTe10 = 127;
    private int acTe11 = 127;
    private int acTe12 = 127;
    private int acTe13 = 127;
    private int acTe14 = 127;
    private int acTe15 = 127;
    private int acTe16 = 127;
    private int acTe17 = 127;
    private int acTe18 = 127;
    /**
     * The fields from acS to keyS that use the value 3 all default to it, including the eighteen
     * numbered acS fields that pair by suffix with acTe1 to acTe18.
     */
    private int acS = 3;
    private int hcS = 3;
    private int vwcS = 3;
    private int vwcTeS = 3;
    private int acS1 = 3;
    private int acS2 = 3;
    private int acS3 = 3;
    private int acS4 = 3;
    private int acS5 = 3;
    private int acS6 = 3;
    private int acS7 = 3;
    private int acS8 = 3;
    private int acS9 = 3;
    private int acS10 = 3;
    private int acS11 = 3;
    private int acS12 = 3;
    private int acS13 = 3;
    private int acS14 = 3;
    private int acS15 = 3;
    private int acS16 = 3;
    private int acS17 = 3;
    private int acS18 = 3;
    /**
     * The eight fields ending in TL share the default 0xfffe, which is 65534 in decimal. Because
     * they are int, a setter also accepts larger or negative values.
     */
    private int oaFilClTL = 0xfffe;
    private int raFilClTL = 0xfffe;
    private int acFilClTL = 0xfffe;
    private int saFilExTL = 0xfffe;
    private int oaFilExTL = 0xfffe;
    private int raFilExTL = 0xfffe;
    private int actCExTL = 0xfffe;
    private int saFilClTL = 0xfffe;
    /**
     * dryH and dryM both default to 255.
     */
    private int dryH = 255;
    private int dryM = 255;
    private int keyS = 3;
    /**
     * deviceId is declared after all the int fields but has no initializer, so it starts null like
     * usrId and token.
     */
    private String deviceId;

    public String getUsrId() {
        return usrId;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getLoc() {
        return loc;
    }

    /**
     * Each setter stores its argument as given, with no range or sign check. A value written here
     * is what the matching getter returns later, until the next call overwrites it.
     */
    public void setLoc(int loc) {
        this.loc = loc;
    }

    public int getAiM() {
        return aiM;
    }

    public void setAiM(int aiM) {
        this.aiM = aiM;
    }

    public int getHumSet() {
        return humSet;
    }

    public void setHumSet(int humSet) {
        this.humSet = humSet;
    }

    public int getTeSet() {
        return teSet;
    }

    public void setTeSet(int teSet) {
        this.teSet = teSet;
    }

    public int getPmSen() {
        return pmSen;
    }

    public void setPmSen(int pmSen) {
        this.pmSen = pmSen;
    }

    public int getOxySen() {
        return oxySen;
    }

    public void setOxySen(int oxySen) {
        this.oxySen = oxySen;
    }

    public int getCoSen() {
        return coSen;
    }

    public void setCoSen(int coSen) {
        this.coSen = coSen;
    }

    public int getOaFilEx() {
        return oaFilEx;
    }

    public void setOaFilEx(int oaFilEx) {
        this.oaFilEx = oaFilEx;
    }

    public int getPreM() {
        return preM;
    }

    public void setPreM(int preM) {
        this.preM = preM;
    }

    public int getPreSet() {
        return preSet;
    }

    public void setPreSet(int preSet) {
        this.preSet = preSet;
    }

    public int getUserExh() {
        return userExh;
    }

    public void setUserExh(int userExh) {
        this.userExh = userExh;
    }

    public int getVwcTe() {
        return vwcTe;
    }

    public void setVwcTe(int vwcTe) {
        this.vwcTe = vwcTe;
    }

    public int getVwcM() {
        return vwcM;
    }

    public void setVwcM(int vwcM) {
        this.vwcM = vwcM;
    }

    public int getVwcW() {
        return vwcW;
    }

    public void setVwcW(int vwcW) {
        this.vwcW = vwcW;
    }

    public int getHum() {
        return hum;
    }

    public void setHum(int hum) {
        this.hum = hum;
    }

    /**
     * getAcTe reads the unnumbered acTe field, which is separate from acTe1 to acTe18, so setting
     * one of the numbered fields leaves this value at its default.
     */
    public int getAcTe() {
        return acTe;
    }

    public void setAcTe(int acTe) {
        this.acTe = acTe;
    }

    /**
     * The accessors for hcS, vwcS and vwcTeS sit before the one for acS, so their order here
     * differs from the order of the field declarations. Each one still reads or writes only its
     * own field.
     */
    public int getHcS() {
        return hcS;
    }

    public void setHcS(int hcS) {
        this.hcS = hcS;
    }

    public int getVwcS() {
        return vwcS;
    }

    public void setVwcS(int vwcS) {
        this.vwcS = vwcS;
    }

    public int getVwcTeS() {
        return vwcTeS;
    }

    public void setVwcTeS(int vwcTeS) {
        this.vwcTeS = vwcTeS;
    }

    /**
     * getAcS returns the unnumbered acS, which is separate from acS1 to acS18 in the same way that
     * acTe is separate from the numbered acTe fields.
     */
    public int getAcS() {
        return acS;
    }

    public void setAcS(int acS) {
        this.acS = acS;
    }

    /**
     * The deviceId accessors sit in the middle of the int accessors. Like usrId, the value is
     * returned as stored, so it is null if setDeviceId was never called or was called with null.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * The numbered acTe accessors run in order from 1 to 18. Each one touches only the field with
     * the same suffix, so a mismatch such as setAcTe3 writing acTe4 would show up only by
     * comparing names.
     */
    public int getAcTe1() {
        return acTe1;
    }

    public void setAcTe1(int acTe1) {
        this.acTe1 = acTe1;
    }

    public int getAcTe2() {
        return acTe2;
    }

    public void setAcTe2(int acTe2) {
        this.acTe2 = acTe2;
    }

    public int getAcTe3() {
        return acTe3;
    }

    public void setAcTe3(int acTe3) {
        this.acTe3 = acTe3;
    }

    public int getAcTe4() {
        return acTe4;
    }

    public void setAcTe4(int acTe4) {
        this.acTe4 = acTe4;
    }

    public int getAcTe5() {
        return acTe5;
    }

    public void setAcTe5(int acTe5) {
        this.acTe5 = acTe5;
    }

    public int getAcTe6() {
        return acTe6;
    }

    public void setAcTe6(int acTe6) {
        this.acTe6 = acTe6;
    }

    public int getAcTe7() {
        return acTe7;
    }

    public void setAcTe7(int acTe7) {
        this.acTe7 = acTe7;
    }

    public int getAcTe8() {
        return acTe8;
    }

    public void setAcTe8(int acTe8) {
        this.acTe8 = acTe8;
    }

    public int getAcTe9() {
        return acTe9;
    }

    public void setAcTe9(int acTe9) {
        this.acTe9 = acTe9;
    }

    public int getAcTe10() {
        return acTe10;
    }

    public void setAcTe10(int acTe10) {
        this.acTe10 = acTe10;
    }

    public int getAcTe11() {
        return acTe11;
    }

    public void setAcTe11(int acTe11) {
        this.acTe11 = acTe11;
    }

    public int getAcTe12() {
        return acTe12;
    }

    public void setAcTe12(int acTe12) {
        this.acTe12 = acTe12;
    }

    public int getAcTe13() {
        return acTe13;
    }

    public void setAcTe13(int acTe13) {
        this.acTe13 = acTe13;
    }

    public int getAcTe14() {
        return acTe14;
    }

    public void setAcTe14(int acTe14) {
        this.acTe14 = acTe14;
    }

    public int getAcTe15() {
        return acTe15;
    }

    public void setAcTe15(int acTe15) {
        this.acTe15 = acTe15;
    }

    public int getAcTe16() {
        return acTe16;
    }

    public void setAcTe16(int acTe16) {
        this.acTe16 = acTe16;
    }

    public int getAcTe17() {
        return acTe17;
    }

    public void setAcTe17(int acTe17) {
        this.acTe17 = acTe17;
    }

    public int getAcTe18() {
        return acTe18;
    }

    public void setAcTe18(int acTe18) {
        this.acTe18 = acTe18;
    }

    /**
     * The numbered acS accessors mirror the acTe block, from 1 to 18. A caller setting a pair for
     * index n must call both setAcTen and setAcSn, because neither setter changes the other field.
     */
    public int getAcS1() {
        return acS1;
    }

    public void setAcS1(int acS1) {
        this.acS1 = acS1;
    }

    public int getAcS2() {
        return acS2;
    }

    public void setAcS2(int acS2) {
        this.acS2 = acS2;
    }

    public int getAcS3() {
        return acS3;
    }

    public void setAcS3(int acS3) {
        this.acS3 = acS3;
    }

    public int getAcS4() {
        return acS4;
    }

    public void setAcS4(int acS4) {
        this.acS4 = acS4;
    }

    public int getAcS5() {
        return acS5;
    }

    public void setAcS5(int acS5) {
        this.acS5 = acS5;
    }

    public int getAcS6() {
        return acS6;
    }

    public void setAcS6(int acS6) {
        this.acS6 = acS6;
    }

    public int getAcS7() {
        return acS7;
    }

    public void setAcS7(int acS7) {
        this.acS7 = acS7;
    }

    public int getAcS8() {
        return acS8;
    }

    public void setAcS8(int acS8) {
        this.acS8 = acS8;
    }

    public int getAcS9() {
        return acS9;
    }

    public void setAcS9(int acS9) {
        this.acS9 = acS9;
    }

    public int getAcS10() {
        return acS10;
    }

    public void setAcS10(int acS10) {
        this.acS10 = acS10;
    }

    public int getAcS11() {
        return acS11;
    }

    public void setAcS11(int acS11) {
        this.acS11 = acS11;
    }

    public int getAcS12() {
        return acS12;
    }

    public void setAcS12(int acS12) {
        this.acS12 = acS12;
    }

    public int getAcS13() {
        return acS13;
    }

    public void setAcS13(int acS13) {
        this.acS13 = acS13;
    }

    public int getAcS14() {
        return acS14;
    }

    public void setAcS14(int acS14) {
        this.acS14 = acS14;
    }

    public int getAcS15() {
        return acS15;
    }

    public void setAcS15(int acS15) {
        this.acS15 = acS15;
    }

    public int getAcS16() {
        return acS16;
    }

    public void setAcS16(int acS16) {
        this.acS16 = acS16;
    }

    public int getAcS17() {
        return acS17;
    }

    public void setAcS17(int acS17) {
        this.acS17 = acS17;
    }

    public int getAcS18() {
        return acS18;
    }

    public void setAcS18(int acS18) {
        this.acS18 = acS18;
    }

    /**
     * The eight TL accessors follow the declaration order except that the saFilClTL pair comes
     * last. Each one returns 65534 until its setter is called.
     */
    public int getOaFilClTL() {
        return oaFilClTL;
    }

    public void setOaFilClTL(int oaFilClTL) {
        this.oaFilClTL = oaFilClTL;
    }

    public int getRaFilClTL() {
        return raFilClTL;
    }

    public void setRaFilClTL(int raFilClTL) {
        this.raFilClTL = raFilClTL;
    }

    public int getAcFilClTL() {
        return acFilClTL;
    }

    public void setAcFilClTL(int acFilClTL) {
        this.acFilClTL = acFilClTL;
    }

    public int getSaFilExTL() {
        return saFilExTL;
    }

    public void setSaFilExTL(int saFilExTL) {
        this.saFilExTL = saFilExTL;
    }

    public int getOaFilExTL() {
        return oaFilExTL;
    }

    public void setOaFilExTL(int oaFilExTL) {
        this.oaFilExTL = oaFilExTL;
    }

    public int getRaFilExTL() {
        return raFilExTL;
    }

    public void setRaFilExTL(int raFilExTL) {
        this.raFilExTL = raFilExTL;
    }

    public int getActCExTL() {
        return actCExTL;
    }

    public void setActCExTL(int actCExTL) {
        this.actCExTL = actCExTL;
    }

    public int getSaFilClTL() {
        return saFilClTL;
    }

    public void setSaFilClTL(int saFilClTL) {
        this.saFilClTL = saFilClTL;
    }

    /**
     * getDryH and getDryM return 255 until set, so a reader cannot tell a caller-supplied 255 from
     * an untouched default.
     */
    public int getDryH() {
        return dryH;
    }

    public void setDryH(int dryH) {
        this.dryH = dryH;
    }

    public int getDryM() {
        return dryM;
    }

    public void setDryM(int dryM) {
        this.dryM = dryM;
    }

    public int getKeyS() {
        return keyS;
    }

    /**
     * setKeyS is the last mutator, and like the others it takes any int without a check.
     * Overwriting keyS has no effect on any other field.
     */
    public void setKeyS(int keyS) {
        this.keyS = keyS;
    }
}
