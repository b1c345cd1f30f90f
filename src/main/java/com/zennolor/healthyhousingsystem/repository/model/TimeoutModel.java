/*
 * Pairs a description string with a ResponseCallback; both fields are public and can be reassigned
 * after construction.
 */
package com.zennolor.healthyhousingsystem.repository.model;

import app.data.api.ResponseCallback;

public class TimeoutModel {
    public String describe;
    public ResponseCallback callback;

    public TimeoutModel(String describe, ResponseCallback callback) {
        super();
        this.describe = describe;
        this.callback = callback;
    }

}
