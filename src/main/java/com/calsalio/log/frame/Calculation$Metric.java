package com.calsalio.log.frame;

/**
     * Metric type.
     */
public enum Calculation$Metric {GOOD, BAD, MEDIUM}
