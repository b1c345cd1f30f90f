/*
 * Holds five visibility flags for share targets: WeChat, Weibo, WeChat Moments, QQ and QQ Zone.
 * All of them start true, so a target is shown unless it is switched off. Each showX method sets
 * one flag and returns this for chaining, and the matching isShowX getter reads it back; e.g. new
 * ShareConfigBean().showQQZone(false) leaves four flags true and one false.
 */
package com.calsalio.library.share.bean;

import java.io.Serializable;

public class ShareConfigBean implements Serializable {
    /**
     * 是否显示微信
     */
    private boolean isShowWeChat = true;
    /**
     * 是否显示微博
     */
    private boolean isShowWeibo = true;
    /**
     * 是否显示微信朋友圈
     */
    private boolean isShowWechatMoments = true;
    /**
     * 是否显示QQ
     */
    private boolean isShowQQ = true;
    /**
     * 是否显示QQZone
     */
    private boolean isShowQQZone = true;

    /**
     * Takes no arguments because the field initialisers already set every flag to true.
     */
    public ShareConfigBean() {

    }

    public boolean isShowQQ() {
        return isShowQQ;
    }

    public boolean isShowQQZone() {
        return isShowQQZone;
    }

    public boolean isShowWeChat() {
        return isShowWeChat;
    }

    public boolean isShowWechatMoments() {
        return isShowWechatMoments;
    }

    public boolean isShowWeibo() {
        return isShowWeibo;
    }

    /**
     * Changes only the QQ flag; the QQ Zone flag is independent and needs its own call.
     */
    public ShareConfigBean showQQ(boolean showQQ) {
        isShowQQ = showQQ;
        return this ;
    }

    public ShareConfigBean showQQZone(boolean showQQZone) {
        isShowQQZone = showQQZone;
        return this ;
    }

    public ShareConfigBean showWeChat(boolean showWeChat) {
        isShowWeChat = showWeChat;
        return this ;
    }

    public ShareConfigBean showWechatMoments(boolean showWechatMoments) {
        isShowWechatMoments = showWechatMoments;
        return this ;
    }

    public ShareConfigBean showWeibo(boolean showWeibo) {
        isShowWeibo = showWeibo;
        return this ;
    }

    @Override
    public String toString() {
        return "ShareConfigBean{" +
                "isShowWeChat=" + isShowWeChat +
                ", isShowWeibo=" + isShowWeibo +
                ", isShowWechatMoments=" + isShowWechatMoments +
                ", isShowQQ=" + isShowQQ +
                ", isShowQQZone=" + isShowQQZone +
                '}';
    }
}
