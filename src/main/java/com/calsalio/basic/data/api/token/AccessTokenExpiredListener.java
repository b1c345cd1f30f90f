/*
 * Single-method callback that returns an AuthModel and receives the expiry state as a boolean.
 */
package com.calsalio.basic.data.api.token;

import com.calsalio.basic.data.api.token.model.AuthModel;

/**
 * Asked for a fresh token when the platform reports the access token expired.
 */
public interface AccessTokenExpiredListener {
    AuthModel accessTokenExpiredListener(boolean expired);
}
