/*
 * Holds the decoded list of AndroidModel entries, and the list is null, not empty, when the JSON
 * has no models key.
 */
package com.calsalio.panasonicbind.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The phone models list the platform keeps as a parameter value (JSON {"models":[{"model":".."}]}).
 */
public class AndroidModels implements Serializable {
    private List<AndroidModel> models;

    public List<AndroidModel> getModels() {
        return models;
    }

    public void setModels(List<AndroidModel> models) {
        this.models = models;
    }
}
