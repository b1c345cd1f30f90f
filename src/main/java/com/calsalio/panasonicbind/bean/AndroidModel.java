/*
 * Holds one decoded model name, which is null when the entry has no model field.
 */
package com.calsalio.panasonicbind.bean;

import java.io.Serializable;

/**
 * One phone model name of the platform's models list.
 */
public class AndroidModel implements Serializable {
    private String model;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
