/*
 * Holds the single strategy string decoded from the platform's answer, and it stays null when the
 * answer has no strategy field.
 */
package com.calsalio.basic.model;

import java.io.Serializable;

/**
 * The platform's app strategy answer (getStrategy / addImei): the strategy text the requests then
 * carry as their cookie.
 */
public class StrategyBean implements Serializable {
    private String strategy;

    public String getStrategy() {
        return strategy;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }
}
