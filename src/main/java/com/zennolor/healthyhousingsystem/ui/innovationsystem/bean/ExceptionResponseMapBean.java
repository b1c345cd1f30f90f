/*
 * Carries twenty-two String-to-String maps as private fields, each exposed through a get/set pair
 * that reads or replaces the field directly, with no validation, copying or other logic. A map
 * stays null until its setter is called. Setters keep the reference they receive and getters hand
 * back that same reference, so a change made to a returned map is seen by every other holder of
 * this bean.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.bean;

import java.util.Map;

/**
 * Holds the error maps of the exception response.
 */
public class ExceptionResponseMapBean {
    /**
     * The first three maps stand apart from the numbered series below. Every field starts as null
     * and is changed only by its own setter.
     */
    private Map<String,String> ctlErMap;
    private Map<String,String> hcErMap;
    private Map<String,String> vwcErMap;
    /**
     * The numbered maps run from 1 to 18 without gaps, each a separate field with its own
     * accessors rather than an indexed collection, so code that picks one by number has to call
     * the matching getter by name.
     */
    private Map<String,String> acEr1Map;
    private Map<String,String> acEr2Map;
    private Map<String,String> acEr3Map;
    private Map<String,String> acEr4Map;
    private Map<String,String> acEr5Map;
    private Map<String,String> acEr6Map;
    private Map<String,String> acEr7Map;
    private Map<String,String> acEr8Map;
    private Map<String,String> acEr9Map;
    private Map<String,String> acEr10Map;
    private Map<String,String> acEr11Map;
    private Map<String,String> acEr12Map;
    private Map<String,String> acEr13Map;
    private Map<String,String> acEr14Map;
    private Map<String,String> acEr15Map;
    private Map<String,String> acEr16Map;
    private Map<String,String> acEr17Map;
    private Map<String,String> acEr18Map;
    /**
     * Last map, kept outside the numbered series; adding another numbered map means a new field
     * plus a matching get/set pair shaped like the others.
     */
    private Map<String,String> acRcmErMap;

    /**
     * Returns the stored reference itself, so the result is null if setCtlErMap was never called.
     */
    public Map<String, String> getCtlErMap() {
        return ctlErMap;
    }

    /**
     * Stores the given map as is; passing null clears the field, and later edits to the passed map
     * show through this bean.
     */
    public void setCtlErMap(Map<String, String> ctlErMap) {
        this.ctlErMap = ctlErMap;
    }

    public Map<String, String> getHcErMap() {
        return hcErMap;
    }

    public void setHcErMap(Map<String, String> hcErMap) {
        this.hcErMap = hcErMap;
    }

    public Map<String, String> getVwcErMap() {
        return vwcErMap;
    }

    public void setVwcErMap(Map<String, String> vwcErMap) {
        this.vwcErMap = vwcErMap;
    }

    public Map<String, String> getAcEr1Map() {
        return acEr1Map;
    }

    public void setAcEr1Map(Map<String, String> acEr1Map) {
        this.acEr1Map = acEr1Map;
    }

    public Map<String, String> getAcEr2Map() {
        return acEr2Map;
    }

    public void setAcEr2Map(Map<String, String> acEr2Map) {
        this.acEr2Map = acEr2Map;
    }

    public Map<String, String> getAcEr3Map() {
        return acEr3Map;
    }

    public void setAcEr3Map(Map<String, String> acEr3Map) {
        this.acEr3Map = acEr3Map;
    }

    public Map<String, String> getAcEr4Map() {
        return acEr4Map;
    }

    public void setAcEr4Map(Map<String, String> acEr4Map) {
        this.acEr4Map = acEr4Map;
    }

    public Map<String, String> getAcEr5Map() {
        return acEr5Map;
    }

    public void setAcEr5Map(Map<String, String> acEr5Map) {
        this.acEr5Map = acEr5Map;
    }

    public Map<String, String> getAcEr6Map() {
        return acEr6Map;
    }

    public void setAcEr6Map(Map<String, String> acEr6Map) {
        this.acEr6Map = acEr6Map;
    }

    public Map<String, String> getAcEr7Map() {
        return acEr7Map;
    }

    public void setAcEr7Map(Map<String, String> acEr7Map) {
        this.acEr7Map = acEr7Map;
    }

    public Map<String, String> getAcEr8Map() {
        return acEr8Map;
    }

    public void setAcEr8Map(Map<String, String> acEr8Map) {
        this.acEr8Map = acEr8Map;
    }

    public Map<String, String> getAcEr9Map() {
        return acEr9Map;
    }

    public void setAcEr9Map(Map<String, String> acEr9Map) {
        this.acEr9Map = acEr9Map;
    }

    /**
     * The getters from here on follow the same pattern and supply no default value, so callers
     * reading any map should allow for null.
     */
    public Map<String, String> getAcEr10Map() {
        return acEr10Map;
    }

    public void setAcEr10Map(Map<String, String> acEr10Map) {
        this.acEr10Map = acEr10Map;
    }

    public Map<String, String> getAcEr11Map() {
        return acEr11Map;
    }

    public void setAcEr11Map(Map<String, String> acEr11Map) {
        this.acEr11Map = acEr11Map;
    }

    public Map<String, String> getAcEr12Map() {
        return acEr12Map;
    }

    public void setAcEr12Map(Map<String, String> acEr12Map) {
        this.acEr12Map = acEr12Map;
    }

    public Map<String, String> getAcEr13Map() {
        return acEr13Map;
    }

    public void setAcEr13Map(Map<String, String> acEr13Map) {
        this.acEr13Map = acEr13Map;
    }

    public Map<String, String> getAcEr14Map() {
        return acEr14Map;
    }

    public void setAcEr14Map(Map<String, String> acEr14Map) {
        this.acEr14Map = acEr14Map;
    }

    public Map<String, String> getAcEr15Map() {
        return acEr15Map;
    }

    public void setAcEr15Map(Map<String, String> acEr15Map) {
        this.acEr15Map = acEr15Map;
    }

    public Map<String, String> getAcEr16Map() {
        return acEr16Map;
    }

    public void setAcEr16Map(Map<String, String> acEr16Map) {
        this.acEr16Map = acEr16Map;
    }

    public Map<String, String> getAcEr17Map() {
        return acEr17Map;
    }

    public void setAcEr17Map(Map<String, String> acEr17Map) {
        this.acEr17Map = acEr17Map;
    }

    public Map<String, String> getAcEr18Map() {
        return acEr18Map;
    }

    /**
     * Replacing one map leaves all the others untouched, since each setter writes only its own
     * field.
     */
    public void setAcEr18Map(Map<String, String> acEr18Map) {
        this.acEr18Map = acEr18Map;
    }

    public Map<String, String> getAcRcmErMap() {
        return acRcmErMap;
    }

    /**
     * Like every setter here, it accepts null or any Map implementation, including an unmodifiable
     * one, because the bean itself never writes into the maps.
     */
    public void setAcRcmErMap(Map<String, String> acRcmErMap) {
        this.acRcmErMap = acRcmErMap;
    }

}
