/*
 * Holds one message as an id and its text, and serves both as a stored template and as a formatted
 * result; setters let both fields change, and toString prints both.
 */
package com.calsalio.bind.logic.api.bind.modules.ap.msg;

import java.io.Serializable;

public final class MessgeModel implements Serializable {
    private int messageid;
    private String message;

    /**
     * Leaves messageid at 0 and message null until the setters run.
     */
    public MessgeModel() {
    }
    public MessgeModel(int messageid, String message) {
        this.messageid = messageid;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageid() {
        return messageid;
    }

    public void setMessage(String message) {

        this.message = message;
    }

    public void setMessageid(int messageid) {
        this.messageid = messageid;
    }

    @Override
    public String toString() {
        return "MessgeModel{" +
                "messageid=" + messageid +
                ", message='" + message + '\'' +
                '}';
    }
}
