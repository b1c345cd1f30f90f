/*
 * Serializable bean with getters and setters, used as the data of login and token-refresh results.
 * expiresIn is 0 and the strings are null until set.
 */
package com.calsalio.basic.data.api.token.model;

import java.io.Serializable;

/**
 * The vendor platform's token: the access token, its refresh token, its lifetime in seconds and
 * the openId it belongs to.
 */
public class AuthModel implements Serializable {
    private String accessToken;
    private String refreshToken;
    /**
     * A lifetime in seconds as the platform gives it; nothing here turns it into an expiry time.
     */
    private long expiresIn;
    private String openId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
