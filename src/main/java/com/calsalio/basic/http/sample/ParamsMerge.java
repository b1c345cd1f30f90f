/*
 * Collects request parameters either in a key-sorted map or as a list of multipart parts, and
 * normalizes the request URL's scheme. Depending on flags, it also adds an appId, a timestamp and
 * a signature. Callers chain the setters first, then call getParams or buildParts, which run a
 * merge step that writes those extra fields. The signature reads mUrl, method and mParams at merge
 * time, so URL and parameter changes must come before merging; buildParts also signs over mParams
 * rather than over the parts. The timestamp is kept per instance and moves forward only once it
 * trails the corrected clock by nine minutes or more.
 */
package com.calsalio.basic.http.sample;

import android.net.Uri;

import com.calsalio.basic.utils.MD5;
import com.calsalio.log.Logc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ParamsMerge {


    /**
     * Shared by all instances; mergeParams writes it under the appId key, and sign appends
     * APP_SECRET after the parameter string before hashing.
     */
    public static String APPID = "YOUR_APP_ID";
    public static String APP_SECRET = "YOUR_APP_SECRET";



    /**
     * TreeMap keeps keys in natural order, which fixes the order in which sign concatenates them.
     */
    private TreeMap<String, String> mParams = new TreeMap<>();
    private List<MultipartBody.Part> mParts = new ArrayList<>();
    private String mUrl = null;
    private boolean isHttps = true;
    private boolean accessToken = false;
    private boolean needAppId = true;
    private boolean noTimeStamp = false;
    private boolean noSign = false;
    private String path = null;
    private String method = "POST";
    /**
     * Set once at construction; getTimestamp reuses it until it is nine minutes stale, so requests
     * built in quick succession share the same value.
     */
    private Long timestamp = System.currentTimeMillis();
    //时间纠正
    private Long abs = 0l;
    /**
     * Staleness limit of 9 * 60 * 1000 = 540000 ms; abs above holds the offset from device time to
     * the time passed to setTimestamp.
     */
    private Long aging = 9 * 60 * 1000L;


    public ParamsMerge(String url) {
        this.mUrl = url;
    }

    public ParamsMerge() {
    }


    /**
     * 是否使用https
     *
     * @param isHttps
     * @return
     */
    public ParamsMerge isHttps(boolean isHttps) {
        // Rewrites mUrl immediately, so with the no-argument constructor mUrl must be set before
        // this call.
        this.isHttps = isHttps;
        urlToUri();
        return this;

    }

    public ParamsMerge add(String name, String value) {
        if (mParams == null) {
            mParams = new TreeMap<>();
        }
        // A later put with the same key overwrites the earlier one; appId, timestamp and sign
        // entries added here are replaced during merging when their flags are on.
        mParams.put(name, value);
        return this;
    }

    public ParamsMerge addMap(TreeMap params) {
        if (mParams == null) {
            mParams = new TreeMap<>();
        }
        mParams.putAll(params);
        return this;
    }


    private void addJson(String name, String value) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), value);
    }


    public ParamsMerge addPart(String name, String value) {
        if (mParts == null) {
            mParts = new ArrayList<>();
        }
        mParts.add(MultipartBody.Part.createFormData(name, value));
        return this;
    }

    public ParamsMerge addBytes(String mediaType, String filename, String name, byte[] value) {
        if (mParts == null) {
            mParts = new ArrayList<>();
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData(name, filename,
                RequestBody.create(MediaType.parse(mediaType), value));
        mParts.add(part);
        return this;
    }

    public ParamsMerge addBytes(String name, byte[] value) {
        if (mParts == null) {
            mParts = new ArrayList<>();
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData(name, "streamfile.png",
                RequestBody.create(MediaType.parse("image/*"), value));
        mParts.add(part);
        return this;
    }


    public ParamsMerge setPath(String path) {
        this.path = path;
        // Appends to the current mUrl, so each call adds another segment, while the path field
        // keeps only the latest one.
        this.mUrl += this.path;
        return this;
    }

    /**
     * 是否需要access token
     *
     * @param accessToken
     * @return
     */
    public ParamsMerge accessToken(boolean accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    /**
     * 是否需要AppId
     *
     * @param needAppId
     * @return
     */
    public ParamsMerge needAppId(boolean needAppId) {
        this.needAppId = needAppId;
        return this;
    }

    public ParamsMerge timeStamp(boolean noTimeStamp) {
        // Passing true makes mergeParams and mergeParts add the timestamp; false leaves it out.
        this.noTimeStamp = noTimeStamp;
        return this;
    }

    /**
     * 是否需要签名
     *
     * @param sign
     * @return
     */
    public ParamsMerge sign(boolean sign) {
        // Passing true makes mergeParams and mergeParts compute and add the sign field.
        this.noSign = sign;
        return this;
    }

    /**
     * 只针对Get请求生效
     *
     * @param sign
     * @return
     */
    public ParamsMerge signget(boolean sign) {
        this.noSign = sign;
        // Also switches the signed method prefix to GET; no setter switches it back to POST.
        this.method = "GET";
        return this;
    }

    /**
     * 强制变成http
     *
     * @return
     */
    public ParamsMerge forceHttp() {
        // Acts only when isHttps is false and a scheme is present; otherwise mUrl is unchanged.
        if (!isHttps && mUrl.contains("://")) {
            this.mUrl = mUrl.replace("https://", "http://");
        }
        return this;
    }


    /**
     * 获取所有参数
     *
     * @return
     */
    public TreeMap getParams() {
        // Each call merges again, replacing any earlier appId, timestamp and sign entries instead
        // of duplicating them.
        mergeParams();
        return mParams;
    }


    private ParamsMerge mergeParams() {
        if (mParams == null) {
            mParams = new TreeMap<>();
        }

        //设置appid
        if (needAppId) {
            if (mParams.containsKey(Common.APPID)) {
                mParams.remove(Common.APPID);
            }
            mParams.put(Common.APPID, APPID);
        }

        //设置时间戳
        if (noTimeStamp) {
            if (mParams.containsKey(Common.TIMESTAMP)) {
                mParams.remove(Common.TIMESTAMP);
            }
            mParams.put(Common.TIMESTAMP, String.valueOf(this.getTimestamp()));
        }


        // Runs after appId and timestamp are inserted, so both are covered by the signature; the
        // old sign entry is removed first so it never feeds into its own hash.
        if (noSign) {
            if (mParams.containsKey(Common.SIGN)) {
                mParams.remove(Common.SIGN);
            }
            String sing = this.sign();
            mParams.put(Common.SIGN, sing);

        }
        return this;

    }


    /**
     * 获取所有Part
     *
     * @return
     */
    public List<MultipartBody.Part> buildParts() {
        mergeParts();
        return mParts;
    }

    private ParamsMerge mergeParts() {
        if (mParts == null) {
            mParts = new ArrayList<>();
        }
        //设置appid
        if (needAppId) {
            if (mParts.contains(Common.APPID)) {
                mParts.remove(Common.APPID);
            }
            mParts.add(MultipartBody.Part.createFormData(Common.APPID, APPID));
        }

        //设置时间戳
        if (noTimeStamp) {
            if (mParts.contains(Common.TIMESTAMP)) {
                mParts.remove(Common.TIMESTAMP);
            }
            mParts.add(MultipartBody.Part.createFormData(Common.TIMESTAMP, String.valueOf(this.getTimestamp())));
        }


        if (noSign) {
            if (mParts.contains(Common.SIGN)) {
                mParts.remove(Common.SIGN);
            }
            String sing = this.sign();
            mParts.add(MultipartBody.Part.createFormData(Common.SIGN, sing));

        }
        return this;

    }


    /**
     * get请求拼装
     *
     * @param host
     * @param params
     * @return
     */
    public String getRequest(String host, Map<String, String> params) {

        // Values are appended as given without URL encoding, keys follow the map's iteration
        // order, and an empty map yields the host followed by a bare question mark.
        StringBuilder sb = new StringBuilder().append(host).append("?");
        Iterator iter = params.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            sb.append(key);
            sb.append("=");
            sb.append(params.get(key));
            if (iter.hasNext()) {
                sb.append("&");
            }
        }

        return sb.toString();
    }

    private String urlToUri() {
        if (!this.mUrl.contains("://")) {
            if (isHttps) {
                this.mUrl = new StringBuilder("https://").append(this.mUrl).toString();
            } else {
                this.mUrl = new StringBuilder("http://").append(this.mUrl).toString();
            }
        }
        if (!isHttps) {//请求http请求
            if (mUrl.contains("://")) {
                this.mUrl = this.mUrl.replace("https://", "http://");
            }
        } else {
            if (mUrl.contains("://")) {
                this.mUrl = this.mUrl.replace("http://", "https://");
            }
        }

        // The Uri round-trip only shapes the returned string; mUrl itself keeps the rewritten
        // text.
        Uri uri = Uri.parse(this.mUrl);
        Uri.Builder ub = uri.buildUpon();
        uri = ub.build();
        return uri.toString();
    }


    public static final class Common {
        public static final String ACCESSTOKEN = "accessToken";
        public static final String REFRESH_TOKEN = "refreshToken";
        public static final String APPID = "appId";
        public static final String SIGN = "sign";
        public static final String TIMESTAMP = "timestamp";
    }


    /**
     * 签名
     *
     * @return
     */
    public String sign() {
        StringBuilder sb = new StringBuilder(method);
        String url = urlToUri();
        sb.append(url);
        for (String key : mParams.keySet()) {
            sb.append(key);
            sb.append("=");
            sb.append(mParams.get(key));
            sb.append("&");
        }

        // Logged before APP_SECRET is appended, so the secret is not in the log line.
        Logc.b("uuok.sign:" + sb.toString());
        //签名加入md5串
        sb.append(APP_SECRET);
        return MD5.encode(sb.toString());
    }

    /**
     * 时间戳
     *
     * @return
     */
    public Long getTimestamp() {
        Long abs2 = System.currentTimeMillis();

        // dis is how far the stored timestamp trails corrected time; e.g. after
        // setTimestamp(1000000) at device time 400000 (abs 600000), a call at device time 940000
        // gives dis 540000, which reaches aging and moves timestamp to 1540000, while any smaller
        // gap returns the stored value unchanged.
        Long dis = abs2 + abs - timestamp;//设备当前时间-客户端时间

        if (dis >= aging) {
            timestamp += dis;
        }

        return timestamp;
    }

    /**
     * 校准时间
     *
     * @param timestamp
     */
    public void setTimestamp(Long timestamp) {
        if (timestamp == null) {
            timestamp = System.currentTimeMillis();
        }
        this.timestamp = timestamp;
        // Stores the offset from device time to the supplied time; a null argument gives an offset
        // near zero.
        this.abs = timestamp - System.currentTimeMillis();
    }

}
