/*
 * Holds the single string decoded from that answer, and it stays null when the answer has no value
 * field.
 */
package com.calsalio.bind.logic.bean;

import java.io.Serializable;

/**
 * Answer of device/getParamValue: the value stored under the asked name (the AP password).
 */
public class ParamValueBean implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
