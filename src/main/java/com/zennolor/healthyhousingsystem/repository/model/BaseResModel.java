/*
 * Base for response models that carries a result code, defaulting to 200, and notifies the
 * callbacks that RequestTimeouts holds under a description string.
 */
package com.zennolor.healthyhousingsystem.repository.model;

import app.data2.RequestTimeouts;
import app.net.result.FailureConsumer;
import app.net.result.SuccessConsumer;

/**
 * 响应数据Model基类
 */
public abstract class BaseResModel {
    private int resCode = 200;

    /**
     * Each callback found for msgDescribe is handed to a FailureConsumer holding the throwable;
     * success does the same with a SuccessConsumer holding this model.
     */
    public void failed(String msgDescribe, Throwable throwable) {
        RequestTimeouts.getCallbacksFor(msgDescribe).forEach(new FailureConsumer(throwable));
    }


    public Integer getResCode() {
        return resCode;
    }


    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public void success(String msgDescribe) {
        RequestTimeouts.getCallbacksFor(msgDescribe).forEach(new SuccessConsumer(this));

    }


}
