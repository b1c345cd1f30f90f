package com.calsalio.basic.data.api.token;

import com.calsalio.basic.constact.AppConstant;
import com.calsalio.basic.http.sample.ParamsMerge;

import java.util.TreeMap;

/**
 * The platform's request parameters: ParamsMerge (appId, timestamp, sign) with the app's own id and
 * secret and, when asked, the access token from TokenManager.
 */
public class HetParamsMerge extends ParamsMerge {
    private boolean withToken;

    public HetParamsMerge() {
        super(com.calsalio.basic.constact.AppGlobalHost.getHost());
        APPID = AppConstant.APPID;
        APP_SECRET = AppConstant.APP_SECRET;
    }

    public HetParamsMerge(String url) {
        super(url);
        APPID = AppConstant.APPID;
        APP_SECRET = AppConstant.APP_SECRET;
    }

    @Override
    public HetParamsMerge accessToken(boolean accessToken) {
        super.accessToken(accessToken);
        withToken = accessToken;
        return this;
    }

    @Override
    public HetParamsMerge add(String name, String value) {
        super.add(name, value);
        return this;
    }

    @Override
    public HetParamsMerge setPath(String path) {
        super.setPath(path);
        return this;
    }

    @Override
    public HetParamsMerge isHttps(boolean isHttps) {
        super.isHttps(isHttps);
        return this;
    }

    @Override
    public HetParamsMerge sign(boolean sign) {
        super.sign(sign);
        return this;
    }

    @Override
    public HetParamsMerge timeStamp(boolean timeStamp) {
        super.timeStamp(timeStamp);
        return this;
    }

    @Override
    public TreeMap getParams() {
        if (withToken) {
            super.add(Common.ACCESSTOKEN, TokenManager.getInstance().getAuthModel().getAccessToken());
        }
        return super.getParams();
    }

    @Override
    public Long getTimestamp() {
        return TokenManager.getInstance().getTimestamp();
    }
}
