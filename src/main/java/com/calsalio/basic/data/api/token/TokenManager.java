/*
 * Process-wide singleton. The AuthModel is read and replaced under the instance lock, and
 * getTimestamp adds a stored offset to the local clock. setTimestamp stores the difference between
 * the platform's time and the local time: platform 1000500 against local 1000000 gives offset 500,
 * so later reads run 500 ms ahead of the local clock.
 */
package com.calsalio.basic.data.api.token;

import com.calsalio.basic.data.api.token.model.AuthModel;

/**
 * Holds the vendor platform's token and the clock offset to the platform's time.
 */
public final class TokenManager {
    private static final TokenManager INSTANCE = new TokenManager();

    private AuthModel authModel;
    /** Platform time minus local time, in ms. */
    private long offset;

    private TokenManager() {
    }

    public static TokenManager getInstance() {
        return INSTANCE;
    }

    /** The current token, never null (empty before the first login). */
    public synchronized AuthModel getAuthModel() {
        if (authModel == null) {
            // Created lazily so callers need no null check; isLogin still returns false, because
            // the new model has no access token.
            authModel = new AuthModel();
        }
        return authModel;
    }

    public synchronized void setAuthModel(AuthModel authModel) {
        this.authModel = authModel;
    }

    public synchronized boolean isLogin() {
        return authModel != null && authModel.getAccessToken() != null && !authModel.getAccessToken().isEmpty();
    }

    public synchronized void clearAuth() {
        authModel = null;
    }

    /** The platform's current time in ms. */
    public long getTimestamp() {
        return System.currentTimeMillis() + offset;
    }

    /** Resynchronises with the platform's time (null: local time). */
    public void setTimestamp(Long timestamp) {
        offset = timestamp == null ? 0 : timestamp - System.currentTimeMillis();
    }
}
