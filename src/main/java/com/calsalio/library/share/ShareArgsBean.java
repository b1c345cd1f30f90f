/*
 * Collects app credentials for three sharing platforms in one serializable bean. Each platform has
 * its own method that writes all of that platform's fields together and returns this, so calls can
 * be chained, e.g. new ShareArgsBean().weixin(id, secret).QQ(id, secret). Fields of a platform
 * that is never configured stay null, and the getters then return null for them.
 */
package com.calsalio.library.share;

import java.io.Serializable;

public class ShareArgsBean implements Serializable {

    private String wXAppId;
    private String wXAppSecret;
    private String sinaAppKey;
    private String sinaAppSecret;
    private String sinaRedirectUrl;
    private String qqAppId;
    private String qqAppSecret;

    public String getwXAppId() {
        return wXAppId;
    }

    public String getwXAppSecret() {
        return wXAppSecret;
    }

    public String getSinaAppKey() {
        return sinaAppKey;
    }

    public String getSinaAppSecret() {
        return sinaAppSecret;
    }

    public String getSinaRedirectUrl() {
        return sinaRedirectUrl;
    }

    public String getQqAppId() {
        return qqAppId;
    }

    public String getQqAppSecret() {
        return qqAppSecret;
    }

    public ShareArgsBean() {
    }

    /**
     * Writes both WeChat values at once; calling it again replaces the earlier pair instead of
     * merging with it.
     */
    public ShareArgsBean weixin(String wXAppId, String wXAppSecret) {
        this.wXAppId = wXAppId;
        this.wXAppSecret = wXAppSecret;
        return this;
    }

    /**
     * Besides the key and secret, this platform also takes a redirect URL, stored exactly as
     * given.
     */
    public ShareArgsBean sinaWeibo(String sinaAppKey, String sinaAppSecret, String sinaRedirectUrl) {
        this.sinaAppKey = sinaAppKey;
        this.sinaAppSecret = sinaAppSecret;
        this.sinaRedirectUrl = sinaRedirectUrl;
        return this;
    }


    public ShareArgsBean QQ(String qqAppId, String qqAppSecret) {
        this.qqAppId = qqAppId;
        this.qqAppSecret = qqAppSecret;
        return this;
    }

    @Override
    public String toString() {
        return "ShareArgsBean{" +
                "wXAppId='" + wXAppId + '\'' +
                ", wXAppSecret='" + wXAppSecret + '\'' +
                ", sinaAppKey='" + sinaAppKey + '\'' +
                ", sinaAppSecret='" + sinaAppSecret + '\'' +
                ", sinaRedirectUrl='" + sinaRedirectUrl + '\'' +
                ", qqAppId='" + qqAppId + '\'' +
                ", qqAppSecret='" + qqAppSecret + '\'' +
                '}';
    }
}
