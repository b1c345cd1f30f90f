/*
 * Returns null for every challenge, which tells OkHttp not to retry, so the caller gets the
 * challenged response.
 */
package com.calsalio.basic.data.http.okhttp.interceptor;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * <>@描述:<p/>模版
 */
public class TokenAuthenticator implements Authenticator {
    @Override
    public Request authenticate(Route route, Response response) {
        return null;
    }
}
