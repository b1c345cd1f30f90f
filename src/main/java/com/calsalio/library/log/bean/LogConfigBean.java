/*
 * Holds logging settings as a serializable bean: a session interval in seconds, a channel id and a
 * debug flag, written through setters or the two-argument constructor and read back through
 * getters.
 */
package com.calsalio.library.log.bean;

import java.io.Serializable;

public class LogConfigBean implements Serializable {
    /**
     * 会话间隔时间 单位秒
     */
    private int sessionSecond;

    private int channelId;

    /**
     * 是否调试模式
     */
    private boolean debug;


    /**
     * Leaves sessionSecond and channelId at 0 and debug false until the setters are called.
     */
    public LogConfigBean() {
    }

    public int getChannelId() {
        return channelId;
    }

    public int getSessionSecond() {
        return sessionSecond;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setSessionSecond(int sessionSecond) {
        this.sessionSecond = sessionSecond;
    }

    /**
     * Sets only the interval and the debug flag, so channelId stays 0 until setChannelId is
     * called.
     */
    public LogConfigBean(int sessionSecond, boolean debug) {
        this.sessionSecond = sessionSecond;
        this.debug = debug;

    }

    @Override
    public String toString() {
        return "LogConfigBean{" +
                "sessionSecond=" + sessionSecond +
                ", channelId=" + channelId +
                ", debug=" + debug +
                '}';
    }
}
