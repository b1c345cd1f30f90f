/*
 * Rewrites each outgoing OkHttp request's path and query through RequestUtils.sRequestCallBack,
 * sends it, and then reads text or JSON responses as ApiResult to react to a fixed set of result
 * codes. Depending on the code it ends the login session, refreshes the access token, or stores a
 * server timestamp. It then rebuilds the request's parameters with current values from the
 * TokenManager singleton, recomputes the sign field through HetParamsMerge, and resends. Each
 * resent response goes back into processResponse, so retries recurse, bounded by the errorCount
 * field. GET parameters are rebuilt into the query string, other form requests into a POST form
 * body, and multipart requests into a new multipart body.
 */
package com.calsalio.basic.data.http.okhttp.interceptor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calsalio.basic.base.RxBus;
import com.calsalio.basic.constact.AppConstant;
import com.calsalio.basic.data.api.token.AccessTokenExpiredListener;
import com.calsalio.basic.data.api.token.HetParamsMerge;
import com.calsalio.basic.data.api.token.TokenManager;
import com.calsalio.basic.data.api.token.model.AuthModel;
import com.calsalio.basic.data.api.utils.Api;
import com.calsalio.basic.data.http.okhttp.OkHttpManager;
import com.calsalio.basic.data.http.okhttp.listener.RequestCallBack;
import com.calsalio.basic.data.http.okhttp.util.RequestUtils;
import com.calsalio.basic.model.ApiResult;
import com.calsalio.basic.utils.DateTimeUtils;
import com.calsalio.library.login.ob.LoginState;
import com.calsalio.log.Logc;

import login.listener.LoginListeners;
import login.listener.LoginStateListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;

import okio.ByteString;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;

import okio.Buffer;
import okio.BufferedSource;

public class HeTInterceptor implements Interceptor {

    /**
     * Fallback charset for decoding a response body when there is no Content-Type or it carries no
     * charset parameter.
     */
    private final static Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Epoch milliseconds of the last successful token refresh; it is static, so every instance of
     * this interceptor reads and writes the same value.
     */
    private static long refreshTokenTime = 0L;

    /**
     * When set, it is used instead of refreshToken() for the access-token-expired codes; it is
     * called with true, and a non-null result lets the request be retried.
     */
    private AccessTokenExpiredListener mAccessTokenExpiredListener;

    /**
     * Counts handled error codes along one chain of retries. It grows by one for each handled code
     * and goes back to zero when a response leaves processResponse by the normal path or when the
     * limit is hit. It is an instance field without locking, so calls running through the same
     * instance at once share it.
     */
    private int errorCount = 0;


    @Override
    public Response intercept(Chain chain) throws IOException {
        return process(chain);
    }

    /**
     * A null from changePathEncode means the path was empty or decoding failed; the request then
     * goes out unchanged.
     */
    private Response process(Chain chain) throws IOException {
        Request request = chain.request();
        Request newRequest = changePathEncode(request);
        if (newRequest != null) {
            request = newRequest;
        }
        Response response = ((RealInterceptorChain) chain).proceed(request);
        return processResponse(chain, request, response);
    }

    /**
     * 对返回值进行处理
     *
     * @param chain
     * @param request
     * @param response
     * @return
     */
    private Response processResponse(Chain chain, Request request, Response response) throws IOException {
        // Reads the body without consuming it, returns non-text responses untouched, and for text
        // or JSON bodies switches on ApiResult.getCode(). Retry branches return the response of a
        // fresh request; every other way out resets errorCount and hands back the response
        // received.
        String responseStr = null;
        int code = response.code();
        ResponseBody resBody = response.body();
        BufferedSource source = null;
        source = resBody.source();
        // Asking for Long.MAX_VALUE bytes makes the source load the whole body into its buffer, so
        // the full text can be read below.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = resBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }
        // Reading from a clone leaves the buffered bytes in place, so whoever reads the returned
        // response still gets the whole body.
        responseStr = buffer.clone().readString(charset);

        boolean isDebug = isText(contentType);
        if (!TextUtils.isEmpty(responseStr)) {
            Logc.k("uuok", HeTLoggerInterceptor.print(responseStr, response.request()), null);
        }


        //如果不是text文本类型，直接返回
        if (!isDebug) {
            return response;
        }

        // 连续重试超过5次则不再处理
        if (errorCount > 5) {
            // Trace with repeated sign errors: responses one to six raise the count from 0 to 6
            // and each triggers a retry; the seventh sees 6 > 5, resets the counter and is
            // returned as received, so at most six retries follow one request.
            errorCount = 0;
            return response;
        }
        if (!TextUtils.isEmpty(responseStr)) {
            try {
                Gson gson = new Gson();
                // A raw parse is enough to read the code; the data field's type is unknown here,
                // which is why the timestamp case parses again.
                ApiResult apiResult = gson.fromJson(responseStr, ApiResult.class);
                if (apiResult != null) {
                    switch (apiResult.getCode()) {
                        /**
                         * 如果两个token过期
                         */
                        case 100010102:
                            // Counted like the retry cases, but no retry follows: the session ends
                            // and control falls through to reset the counter and return this
                            // response.
                            errorCount++;
                            Logc.h(HeTLoggerInterceptor.print(responseStr, response.request()));
                            notifyLoginExit(apiResult);
                            break;
                        /**
                         * 如果accessToken 过期
                         */
                        case 802240104:
                        case 100010101:
                            errorCount++;
                            Logc.h(HeTLoggerInterceptor.print(responseStr, response.request()));
                            //重试之前请先重新刷新token
                            AuthModel authModel = null;
                            // Both paths block this thread until a new AuthModel is obtained or
                            // given up on.
                            if (mAccessTokenExpiredListener != null) {
                                authModel = mAccessTokenExpiredListener.accessTokenExpiredListener(true);
                            } else {
                                authModel = refreshToken();
                            }


                            // A null model means no new token; the case breaks and the response is
                            // returned as received.
                            if (authModel != null) {
                                //重新生成sign
                                return processAccessTokenError(chain, request);
                            }
                            break;
                        /**
                         * 如果时间戳超过规定时间的值，会返回同步的时间戳
                         * 返回同步的时间戳
                         */
                        case 802140004:
                        case 100010104:
                            errorCount++;
                            Logc.h(HeTLoggerInterceptor.print(responseStr, response.request()));
                            // With a plain ApiResult.class parse, Gson stores a JSON number in an
                            // untyped field as a Double, so the cast to Long below would fail;
                            // parsing against ApiResult<Long> makes data a Long.
                            Type beanType1 = new TypeToken<ApiResult<Long>>() {
                            }.getType();
                            apiResult = gson.fromJson(responseStr, beanType1);
                            // This stored timestamp is what the rebuild helpers write into
                            // timestamp fields and what processSign feeds into the new sign.
                            TokenManager.getInstance().setTimestamp((Long) apiResult.getData());
                            //重新生成sign
                            return processTimestampError(chain, request);
                        /**
                         * 如果Sign错误
                         */
                        case 100010105:
                            // The counter is raised before the retry, so the retry's own response
                            // is still bounded by the limit above.
                            errorCount++;
                            Logc.h(HeTLoggerInterceptor.print(responseStr, response.request()));
                            //重新生成sign
                            return processSignError(chain, request);
                        case 100021006:
                        case 802240106:
                            // These two codes end the session as the first case does; control then
                            // falls through to the reset below.
                            errorCount++;
                            notifyLoginExit(apiResult);
                            break;


                    }
                }
            } catch (Exception e) {
                // Any exception here, a JSON parse failure or an IOException from a retry, is
                // caught; control falls through, the counter resets and this level's response is
                // returned instead of the retry's.
                e.printStackTrace();
            }
        }
        // Reached for unhandled codes, for the cases that break, and after a caught exception.
        errorCount = 0;
        return response;
    }


    /**
     * notify app user to login again
     */
    private void notifyLoginExit(ApiResult apiResult) {
        // Runs the message through DateTimeUtils.utc2BeiJingTime, posts it on RxBus under the
        // "loginout" tag, drops all calls and stored auth, then tells each registered
        // LoginStateListener the state is LOGOUT. Also called from refreshToken when the refresh
        // endpoint answers with a non-zero code.
        String showText = DateTimeUtils.utc2BeiJingTime(apiResult.getMsg());
        Logc.c("notifyLoginExit ################## " + showText);

        RxBus.getInstance().post("loginout", showText);
        // Cancels every queued and running call on the shared client's dispatcher, not only the
        // one that got this response, so other in-flight calls end with an IOException.
        OkHttpManager.getClient().dispatcher().cancelAll();
        TokenManager.getInstance().clearAuth();

        // 通知所有登录状态监听者已退出登录
        if (LoginListeners.instance == null) {
            // LoginListeners.instance is created lazily; a thread that saw null checks again under
            // the class lock before creating it.
            synchronized (LoginListeners.class) {
                if (LoginListeners.instance == null) {
                    LoginListeners.instance = new LoginListeners();
                }
            }
        }
        LoginListeners loginListeners = LoginListeners.instance;
        LoginState state = LoginState.LOGOUT;
        // The loop runs while holding the LoginListeners instance lock, iterates the static
        // listeners collection and skips null entries.
        synchronized (loginListeners) {
            if (state != null) {
                for (LoginStateListener listener : LoginListeners.listeners) {
                    if (listener != null) {
                        listener.onLoginStateChanged(state);
                    }
                }
            }
        }
    }


    /**
     * Returns the decoded path with doubled slashes collapsed, or null without a request. Example:
     * encoded "/v1//app%2Fuser" decodes to "/v1//app/user" and becomes "/v1/app/user". URLDecoder
     * also turns '+' into a space.
     */
    private String getPath(Request request) {
        if (request == null) return null;
        HttpUrl httpUrl = request.url();
        if (httpUrl == null) return null;
        String encodedString = httpUrl.encodedPath();
        try {
            encodedString = URLDecoder.decode(encodedString, "utf-8");
            encodedString = encodedString.replaceAll("//", "/");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedString;
    }

    /**
     * 获取queryString的参数
     *
     * @return
     */
    private FormBody getRequestParams(String urlStr) {
        // Rebuilds a form from a decoded query string so GET parameters can go through the same
        // sign and rebuild code as POST forms; a null query gives null.
        if (urlStr == null) return null;
        String[] paramStrs = urlStr.split("&");
        if (paramStrs == null) return null;
        TreeMap<String, Object> treeMap = new TreeMap<>();
        List<String> encodedNames = new ArrayList<>();
        List<String> encodedValues = new ArrayList<>();
        String temValue;
        for (String paramA : paramStrs) {
            // Splitting on every '=' keeps only the text between the first and second '='; pieces
            // without a value are skipped, so "a=1&flag&b=" yields only a=1.
            String[] paramArray = paramA.split("=");
            if (paramArray.length < 2) continue;
            temValue = paramArray[1];
            // timestamp and accessToken take current TokenManager values instead of those in the
            // query; with no AuthModel the token is empty.
            if (paramArray[0] != null && paramArray[0].equals("timestamp")) {
                temValue = String.valueOf(TokenManager.getInstance().getTimestamp());
            } else if (paramArray[0] != null && paramArray[0].equals("accessToken")) {
                temValue = TokenManager.getInstance().getAuthModel() == null ? "" : TokenManager.getInstance().getAuthModel().getAccessToken();
            }
            treeMap.put(paramArray[0], temValue);
            /**
             * 循环添加到FormBody
             */
            Objects.requireNonNull(paramArray[0], "name == null");
            Objects.requireNonNull(temValue, "value == null");
            // HttpUrl.query() returns decoded text, so names and values are form-encoded again
            // before going into the body.
            encodedNames.add(canonicalize(paramArray[0]));
            encodedValues.add(canonicalize(temValue));
        }

        return formBody(encodedNames, encodedValues);
    }


    /**
     * 重试 -- accessToken 重新生成最新的值，重新生成sign值
     *
     * @param chain
     * @param request
     * @return
     */
    private Response processAccessTokenError(Chain chain, Request request) throws IOException {
        //先替换accessToken，在替换sign
        return processError(chain, request, "accessToken", TokenManager.getInstance().getAuthModel() == null ? "" : TokenManager.getInstance().getAuthModel().getAccessToken());
    }

    /**
     * 重试 -- 重新生成sign值
     *
     * @param chain
     * @param request
     * @return
     */
    private Response processSignError(Chain chain, Request request) throws IOException {
        // Recomputes the sign parameter and resends. A POST form keeps every other value as sent,
        // while the GET path goes through packageParams, which also writes current timestamp and
        // accessToken values into the query.
        String method = request.method();
        FormBody formBody = (FormBody) request.body();
        if (formBody == null) {
            if (method.equalsIgnoreCase("GET")) {
//            get请求使用query参数
                formBody = getRequestParams(request.url().query());
            } else {
                // With no body and no GET query there is nothing to sign; the request is resent as
                // is and its response returned without passing through processResponse.
                return chain.proceed(request);
            }

        }
        //重新生成sign值
        String sign = processSign(formBody, getPath(request), request.url().uri().toString().startsWith("https"));
        String value = "";
        String name = "";
        String paramsStr = "";
        int size = formBody.size();
        List<String> encodedNames = new ArrayList<>();
        List<String> encodedValues = new ArrayList<>();

        // processSign above already folded current accessToken, refreshToken and timestamp values
        // into the sign, so this loop only swaps the sign value; the encoded names and values pass
        // through canonicalize, which keeps their %XX escapes.
        for (int i = 0; i < size; i++) {
            name = formBody.encodedName(i);
            value = formBody.encodedValue(i);
            // A form without a sign field, or an empty computed sign, keeps the old value.
            if (!TextUtils.isEmpty(name) && name.equals("sign") && !TextUtils.isEmpty(sign)) {
                value = sign;
            }
            if (name == null)
                throw new NullPointerException("name == null");
            if (value == null)
                throw new NullPointerException("value == null");
            encodedNames.add(canonicalize(name));
            encodedValues.add(canonicalize(value));

        }
        Request.Builder builder;
        // GET keeps no body, its parameters becoming the encoded query string; any other method is
        // rebuilt as a POST with a form body, whatever the original method was.
        if (method.equalsIgnoreCase("GET")) {
//            get请求使新的query参数带
            formBody = formBody(encodedNames, encodedValues);
            paramsStr = packageParams(formBody);
            HttpUrl.Builder httpBuilder = request.url().newBuilder();
            httpBuilder.encodedQuery(paramsStr);
            HttpUrl httpUrl = httpBuilder.build();
            builder = request.newBuilder();
            builder.url(httpUrl);
            builder.get();
        } else {
            formBody = formBody(encodedNames, encodedValues);
            packageParams(formBody);
            builder = request.newBuilder();
            builder.method("POST", formBody(encodedNames, encodedValues));
        }

        request = builder.build();
        // The retry's response goes back into processResponse, so another handled code retries
        // again until errorCount passes the limit.
        return processResponse(chain, request, chain.proceed(request));
    }

    /**
     * 重试 -- timestamp 重新生成最新的值，重新生成sign值
     *
     * @param chain
     * @param request
     * @return
     */
    private Response processTimestampError(Chain chain, Request request) throws IOException {
        //先替换timestamp，在替换sign
        return processError(chain, request, "timestamp", "" + TokenManager.getInstance().getTimestamp());
    }

    /**
     * 判断是否为文本
     *
     * @param mediaType
     * @return
     */
    private boolean isText(MediaType mediaType) {
        // "application/json" passes by its subtype and "text/html" by its type, while "image/png"
        // does not.
        if (mediaType == null) return false;
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        if (mediaType.subtype() != null && mediaType.subtype().equals("json")) {
            return true;
        }
        return false;
    }

    /**
     * 重试 -- refreshToken 重新生成最新的值，重新生成sign值
     *
     * @param chain
     * @param request
     * @return
     */
    private Response processRefreshTokenError(Chain chain, Request request) throws IOException {
        //先替换refreshToken，在替换sign
        return processError(chain, request, "refreshToken", TokenManager.getInstance().getAuthModel() == null ? "" : TokenManager.getInstance().getAuthModel().getRefreshToken());
    }

    /**
     * 没有签名认证
     *
     * @param chain
     * @param request
     * @return
     */
    private Response processHetException(Chain chain, Request request) throws IOException {
        // Writes current accessToken, refreshToken and timestamp values into a form body and
        // resends it as POST, leaving sign as it was; the body must be a FormBody.
        FormBody formBody = (FormBody) request.body();
        String value = "";
        String name = "";
        int size = formBody.size();
        List<String> encodedNames = new ArrayList<>();
        List<String> encodedValues = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            name = formBody.encodedName(i);
            value = formBody.encodedValue(i);
            if (!TextUtils.isEmpty(name)) {
                if (name.equals("accessToken")) {
                    value = TokenManager.getInstance().getAuthModel() != null ? TokenManager.getInstance().getAuthModel().getAccessToken() : "";
                } else if (name.equals("refreshToken")) {
                    value = TokenManager.getInstance().getAuthModel() != null ? TokenManager.getInstance().getAuthModel().getRefreshToken() : "";
                } else if (name.equals("timestamp")) {
                    value = String.valueOf(TokenManager.getInstance().getTimestamp());
                }
            }

            try {
                // Decoding first turns '+' and %XX in the old value into their characters, so
                // "a+b" becomes "a b" and then "a%20b" after canonicalize.
                value = URLDecoder.decode(value, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (name == null)
                throw new NullPointerException("name == null");
            if (value == null)
                throw new NullPointerException("value == null");
            encodedNames.add(canonicalize(name));
            encodedValues.add(canonicalize(value));

        }

        Request.Builder builder = request.newBuilder();
        // The method becomes POST whatever it was.
        builder.method("POST", formBody(encodedNames, encodedValues));
        request = builder.build();
        return processResponse(chain, request, chain.proceed(request));
    }


    /**
     * 重试 --
     *
     * @param chain
     * @param request
     * @return
     */
    private Response processError(Chain chain, Request request, String targetName, String newValue) throws IOException {
        // Sets one named parameter to newValue, recomputes sign, writes current timestamp and
        // accessToken values, and resends, with the response going back into processResponse. Form
        // bodies, multipart bodies and requests without a body each take their own branch below.
        String method = request.method();
        RequestBody requestBody = request.body();
        if (requestBody instanceof FormBody) {
            FormBody formBody = (FormBody) requestBody;
            if (formBody == null) {
                if (method.equalsIgnoreCase("GET")) {
//            get请求使用query参数
                    formBody = getRequestParams(request.url().query());
                } else {
                    return chain.proceed(request);
                }

            }
            String value = "";
            String name = "";
            String paramsStr = "";
            int size = formBody.size();
            List<String> encodedNames = new ArrayList<>();
            List<String> encodedValues = new ArrayList<>();

            for (int i = 0; i < size; i++) {
                name = formBody.encodedName(i);
                value = formBody.encodedValue(i);
                if (!TextUtils.isEmpty(name)) {
                    // For targetName "timestamp" or "accessToken", the branches below overwrite
                    // newValue with the TokenManager value, the same value processTimestampError
                    // and processAccessTokenError pass in.
                    if (name.equals(targetName)) {
                        value = newValue;
                    }
                    // processSign reads the whole old form and substitutes current token and
                    // timestamp values itself, so the sign matches the new values even when sign
                    // comes before them in the field order.
                    if (name.equals("sign")) {
                        String path = getPath(request);
                        boolean isHttps = request.url().uri().toString().startsWith("https");
                        // When getPath gives null or exactly "v1" in any letter case, the path is
                        // taken from the decoded encoded path instead, without getPath's slash
                        // collapsing.
                        if (path == null || path.equalsIgnoreCase("v1")) {
                            try {
                                path = URLDecoder.decode(request.url().encodedPath(), "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }

                        String oldValue = value;
                        value = processSign(formBody, path, isHttps);
                        Logc.h("uuok.sign1" + ".path:" + path + " sign:" + value + " pathSegments:" + request.url().pathSegments().toString() + " url:" + request.url() + " encodedPath:" + request.url().encodedPath());
                        // With no sign computed the previous sign is kept.
                        if (TextUtils.isEmpty(value)) value = oldValue;
                    } else if (name.equals("timestamp")) {
                        value = String.valueOf(TokenManager.getInstance().getTimestamp());
                    } else if (name.equals("accessToken")) {
                        value = TokenManager.getInstance().getAuthModel() == null ? "" : TokenManager.getInstance().getAuthModel().getAccessToken();
                    }
                }
                try {
                    // Decoded to plain text so it is encoded below from a single known
                    // state.
                    value = URLDecoder.decode(value, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (name == null)
                    throw new NullPointerException("name == null");
                if (value == null)
                    throw new NullPointerException("value == null");
                encodedNames.add(canonicalize(name));
                // URLEncoder writes a space as '+' where canonicalize writes %20: "a:b c" is sent
                // as "a%3Ab+c" here, but "a%3Ab%20c" through canonicalize.
                encodedValues.add(URLEncoder.encode(value, "utf-8"));

            }
            Request.Builder builder;
            // GET puts the fields into the query, with packageParams writing current timestamp and
            // accessToken values, and builder.get() leaves the request without a body.
            if (method.equalsIgnoreCase("GET")) {
//            get请求使新的query参数带
                formBody = formBody(encodedNames, encodedValues);
                paramsStr = packageParams(formBody);
                HttpUrl.Builder httpBuilder = request.url().newBuilder();
                httpBuilder.encodedQuery(paramsStr);
                HttpUrl httpUrl = httpBuilder.build();
                builder = request.newBuilder();
                builder.url(httpUrl);
                builder.get();
            } else {
                formBody = formBody(encodedNames, encodedValues);
                paramsStr = packageParams(formBody);
                try {
                    paramsStr = URLDecoder.decode(paramsStr, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                builder = request.newBuilder();
                // Any other method is resent as POST with the rebuilt form.
                builder.method("POST", formBody(encodedNames, encodedValues));
            }

            request = builder.build();
            return processResponse(chain, request, chain.proceed(request));
        } else if (requestBody instanceof MultipartBody) {
            MultipartBody format = (MultipartBody) requestBody;
            // Every retry uses a new random boundary. The original multipart subtype is kept.
            String mTempUUID = UUID.randomUUID().toString();
            MediaType boundary = format.type();
            List<MultipartBody.Part> mTempParts = new ArrayList<>();
            MultipartBody.Part mTempPart;
            ByteString boundaryStr = ByteString.encodeUtf8(mTempUUID);
            for (int i = 0; i < format.parts().size(); i++) {
                mTempPart = format.parts().get(i);
                // 通过反射取出Part中的headers和body
                Field[] fields = mTempPart.getClass().getDeclaredFields();
                Field mTempField;
                Headers headers = null;
                RequestBody requestBody1 = null;
                // Reads every declared field of the part by reflection and keeps the last value
                // that is a Headers and the last that is a RequestBody; fields of other types are
                // ignored.
                for (int j = 0; j < fields.length; j++) {
                    mTempField = fields[j];
                    mTempField.setAccessible(true);
                    Object obj = null;
                    try {
                        obj = mTempField.get(mTempPart);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    if (obj instanceof Headers) {
                        headers = (Headers) obj;
                    } else if (obj instanceof RequestBody) {
                        requestBody1 = (RequestBody) obj;
                    }
                }

                // A part without headers, or whose first header value is empty, is left out of the
                // new body.
                if (headers != null) {
                    // Only the first header is compared, and only against the exact text
                    // form-data; name="…" in any letter case, so a part whose disposition carries
                    // more, such as a filename, or that lists another header first, is copied
                    // unchanged.
                    String mValue = headers.value(0);
                    if (TextUtils.isEmpty(mValue)) continue;

                    if (mValue.equalsIgnoreCase("form-data; name=\"appId\"")) {
                        // appId is set to AppConstant.APPID; accessToken and timestamp below take
                        // current TokenManager values, with an empty token when there is no
                        // AuthModel.
                        mTempPart = MultipartBody.Part.createFormData("appId", AppConstant.APPID);
                        mTempParts.add(mTempPart);
                    } else if (mValue.equalsIgnoreCase("form-data; name=\"accessToken\"")) {
                        mTempPart = MultipartBody.Part.createFormData("accessToken", TokenManager.getInstance().getAuthModel() == null ? "" : TokenManager.getInstance().getAuthModel().getAccessToken());
                        mTempParts.add(mTempPart);
                    } else if (mValue.equalsIgnoreCase("form-data; name=\"timestamp\"")) {
                        mTempPart = MultipartBody.Part.createFormData("timestamp", String.valueOf(TokenManager.getInstance().getTimestamp()));
                        mTempParts.add(mTempPart);
                    } else {
                        // Every other part is copied as the same object.
                        mTempParts.add(mTempPart);
                    }

                }
            }

            Request.Builder builder = request.newBuilder();

            // MultipartBody.Builder.build also refuses an empty list; this check throws first with
            // its own message.
            if (mTempParts.isEmpty()) {
                throw new IllegalStateException("Multipart body must have at least one part.");
            }
            // Resent as POST with the original multipart media type and the new boundary.
            builder.method("POST", multipartBody(mTempUUID, boundary, mTempParts));
            request = builder.build();
            return processResponse(chain, request, chain.proceed(request));
        }

        // Reached when the body is neither a form nor multipart. With no body, a GET has its query
        // parsed into a form; any other method is resent unchanged and its response returned
        // without going through processResponse.
        FormBody formBody = (FormBody) requestBody;
        if (formBody == null) {
            if (method.equalsIgnoreCase("GET")) {
//            get请求使用query参数
                formBody = getRequestParams(request.url().query());
            } else {
                return chain.proceed(request);
            }

        }
        String value = "";
        String name = "";
        String paramsStr = "";
        int size = formBody.size();
        List<String> encodedNames = new ArrayList<>();
        List<String> encodedValues = new ArrayList<>();

        // Same rebuild as the form branch above, except that the sign uses getPath without the
        // "v1" fallback.
        for (int i = 0; i < size; i++) {
            name = formBody.encodedName(i);
            value = formBody.encodedValue(i);
            if (!TextUtils.isEmpty(name)) {
                if (name.equals(targetName)) {
                    value = newValue;
                }
                if (name.equals("sign")) {
                    String oldValue = value;
                    value = processSign(formBody, getPath(request), request.url().uri().toString().startsWith("https"));
                    if (TextUtils.isEmpty(value)) value = oldValue;
                } else if (name.equals("timestamp")) {
                    value = String.valueOf(TokenManager.getInstance().getTimestamp());
                } else if (name.equals("accessToken")) {
                    value = TokenManager.getInstance().getAuthModel() == null ? "" : TokenManager.getInstance().getAuthModel().getAccessToken();
                }
            }
            try {
                value = URLDecoder.decode(value, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (name == null)
                throw new NullPointerException("name == null");
            if (value == null)
                throw new NullPointerException("value == null");
            encodedNames.add(canonicalize(name));
            encodedValues.add(URLEncoder.encode(value, "utf-8"));

        }
        Request.Builder builder;
        if (method.equalsIgnoreCase("GET")) {
//            get请求使新的query参数带
            formBody = formBody(encodedNames, encodedValues);
            paramsStr = packageParams(formBody);
            HttpUrl.Builder httpBuilder = request.url().newBuilder();
            httpBuilder.encodedQuery(paramsStr);
            HttpUrl httpUrl = httpBuilder.build();
            builder = request.newBuilder();
            builder.url(httpUrl);
            builder.get();
        } else {
            formBody = formBody(encodedNames, encodedValues);
            paramsStr = packageParams(formBody);
            try {
                paramsStr = URLDecoder.decode(paramsStr, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            builder = request.newBuilder();
            builder.method("POST", formBody(encodedNames, encodedValues));
        }

        request = builder.build();
        return processResponse(chain, request, chain.proceed(request));
    }

    /**
     * 重试 --
     *
     * @param chain
     * @param request
     * @return
     */
    private Response processErrorBak(Chain chain, Request request, String targetName, String newValue) throws IOException {
        // Like the form branch of processError, but it only swaps the target field and recomputes
        // sign; timestamp and accessToken change only in the GET query rebuild through
        // packageParams, and values are re-encoded with canonicalize rather than URLEncoder.
        String method = request.method();
        FormBody formBody = (FormBody) request.body();
        if (formBody == null) {
            if (method.equalsIgnoreCase("GET")) {
//            get请求使用query参数
                formBody = getRequestParams(request.url().query());
            } else {
                return chain.proceed(request);
            }

        }
        String value = "";
        String name = "";
        String paramsStr = "";
        int size = formBody.size();
        List<String> encodedNames = new ArrayList<>();
        List<String> encodedValues = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            name = formBody.encodedName(i);
            value = formBody.encodedValue(i);

            /**
             * 内部参数的替换
             * 例如：如果参数中有accessToken这个key，且目标改变的key也是accessToken，
             *      则取新的指定的值和新生成的sign，否则不变
             */
            if (!TextUtils.isEmpty(name)) {
                if (name.equals(targetName)) {
                    value = newValue;
                }

                if (name.equals("sign")) {
                    String oldValue = value;
                    value = processSign(formBody, getPath(request), request.url().uri().toString().startsWith("https"));
                    if (TextUtils.isEmpty(value)) value = oldValue;
                }
            }

            try {
                value = URLDecoder.decode(value, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (name == null)
                throw new NullPointerException("name == null");
            if (value == null)
                throw new NullPointerException("value == null");
            encodedNames.add(canonicalize(name));
            encodedValues.add(canonicalize(value));

        }
        Request.Builder builder;
        if (method.equalsIgnoreCase("GET")) {
//            get请求使新的query参数带
            formBody = formBody(encodedNames, encodedValues);
            paramsStr = packageParams(formBody);
            HttpUrl.Builder httpBuilder = request.url().newBuilder();
            httpBuilder.encodedQuery(paramsStr);
            HttpUrl httpUrl = httpBuilder.build();
            builder = request.newBuilder();
            builder.url(httpUrl);
            builder.get();
        } else {
            formBody = formBody(encodedNames, encodedValues);
            paramsStr = packageParams(formBody);
            try {
                paramsStr = URLDecoder.decode(paramsStr, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            builder = request.newBuilder();
            builder.method("POST", formBody(encodedNames, encodedValues));
        }

        request = builder.build();
        return processResponse(chain, request, chain.proceed(request));
    }

    /**
     * 根据参数生成sign，参数中没有sign时返回null
     */
    private String processSign(FormBody formBody, String path, boolean isHttps) {
        // Adds every field except sign to a new HetParamsMerge in form order, with the path and
        // whether the URL is https, and returns its sign() only when the form had a sign field.
        // Example: appId=1&timestamp=5&sign=x adds appId "1" and timestamp as the stored
        // TokenManager value, skips sign and returns the computed sign; the same form without sign
        // returns null.
        boolean isHas = false;
        int size = formBody.size();
        String name = "";
        String value = "";
        HetParamsMerge hetParamsMerge = new HetParamsMerge();
        hetParamsMerge.setPath(path);
        hetParamsMerge.isHttps(isHttps);
        for (int i = 0; i < size; i++) {
            name = formBody.encodedName(i);
            value = formBody.encodedValue(i);
            try {
                value = URLDecoder.decode(value, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (name.equals("sign")) {
                isHas = true;
                continue;
            } else if (name.equals("accessToken")) {
                value = TokenManager.getInstance().getAuthModel() != null ? TokenManager.getInstance().getAuthModel().getAccessToken() : "";
            } else if (name.equals("refreshToken")) {
                value = TokenManager.getInstance().getAuthModel() != null ? TokenManager.getInstance().getAuthModel().getRefreshToken() : "";
            } else if (name.equals("timestamp")) {
                value = String.valueOf(TokenManager.getInstance().getTimestamp());
            }
            hetParamsMerge.add(name, value);
        }

        if (isHas) {
            return hetParamsMerge.sign();
        }
        return null;
    }


    /**
     * 改变编码方式
     */
    private Request changePathEncode(Request request) {
        // Returns a request whose URL text has its query and path replaced with what the callback
        // returns, or null when the path is empty or decoding fails. The replacement is literal
        // text replacement, so every occurrence of the old query or path text in the URL is
        // replaced.
        if (TextUtils.isEmpty(getPath(request))) return null;
        String path = null;
        try {
            path = URLDecoder.decode(request.url().encodedPath(), "UTF-8");
            Logc.h("encodedPath###==" + path);
            /**
             * 获取key=value&key1=value1样式的地址参数
             */
            String encodedQuery = request.url().encodedQuery();
            Logc.h("encodedQuery###==" + encodedQuery);
            RequestCallBack requestCallBack = RequestUtils.sRequestCallBack;
            // sRequestCallBack must be set before any request with a path reaches here; a null
            // throws a NullPointerException, which is not caught here.
            String resultPath = requestCallBack.resetPath(path);

            // Works on the encoded URL text. The query and path are swapped by plain string
            // replacement, not by rebuilding the HttpUrl.
            String url = request.url().toString();

            /**
             * 如果地址参数不为空则重新生成参数
             */
            if (!TextUtils.isEmpty(encodedQuery)) {
                // The query is parsed into a map, passed through resetParams with the decoded
                // path, and turned back into a string.
                String resultParamsStr = RequestUtils.getStringParams(requestCallBack.resetParams(path, RequestUtils.getMapParams(encodedQuery)));
                Logc.h("resultParams###==" + resultParamsStr);
                url = url.replace(encodedQuery, resultParamsStr);
            }
            // The callback's path is used only when it is non-empty and differs from the decoded
            // path. Example: for decoded "/v1/a", resetPath returning "/v1/a" keeps the URL, while
            // "/v2/a" is swapped in.
            url = url.replace(request.url().encodedPath(), TextUtils.isEmpty(resultPath) || resultPath.equals(path) ? request.url().encodedPath() : resultPath);
            url = url.replaceAll("//", "/");

            Request.Builder builder = request.newBuilder();
            // Request.Builder.url(String) parses the text again; text OkHttp cannot parse throws
            // IllegalArgumentException, which is not caught here.
            builder.url(url);
            return builder.build();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }


    private AuthModel reLogin() {
        return null;
    }

    /**
     * 返回同步的值，需要在异步线程中调用
     */
    private synchronized AuthModel refreshToken() throws IOException {
        /**
         * 线程锁，避免多次刷新token
         */
        if (System.currentTimeMillis() - refreshTokenTime < 10) {
            // A caller arriving within 10 ms of a successful refresh gets the stored model without
            // a network call; as the method is synchronized, waiting callers reach this check only
            // after the caller ahead returns. Example: refresh finished at t=1000 ms, check at
            // t=1004 gives 4 < 10, so no new refresh.
            return TokenManager.getInstance().getAuthModel();
        }
        // A blocking call on the calling thread; a null body leads to null below.
        ApiResult<AuthModel> apiResult = (ApiResult) Api.getInstance().refreshTokenSync().execute().body();

        if (apiResult != null) {
            // Code 0 with data stores and returns the new AuthModel; code 0 without data returns
            // null; any other code ends the session and returns null.
            if (apiResult.getCode() == 0) {
                if (apiResult.getData() != null) {
                    //更新为最后一次刷新了token的时间
                    refreshTokenTime = System.currentTimeMillis();
                    TokenManager.getInstance().setAuthModel(apiResult.getData());
                    return apiResult.getData();
                }
            } else {
                notifyLoginExit(apiResult);
            }
        }
        return null;
    }

    /**
     * The listener is read on each access-token-expired response, so it should be set before
     * requests run.
     */
    public void setAccessTokenExpiredListener(AccessTokenExpiredListener listener) {
        mAccessTokenExpiredListener = listener;
    }


    /**
     * Joins the form into a query string, skipping empty names. timestamp and accessToken take
     * current values; the other values are joined still encoded.
     */
    private String packageParams(FormBody body) {
        String value = "";
        String name = "";
        // Example: fields appId=1, an empty name (skipped), and accessToken=old give
        // "appId=1&accessToken=" followed by the current token.
        int size = body.size();
        List<String> params = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            name = body.encodedName(i);
            value = body.encodedValue(i);
            if (TextUtils.isEmpty(name)) continue;
            params.add(name);
            if (name.equals("timestamp")) {
                value = String.valueOf(TokenManager.getInstance().getTimestamp());
            } else if (name.equals("accessToken")) {
                value = TokenManager.getInstance().getAuthModel() == null ? "" : TokenManager.getInstance().getAuthModel().getAccessToken();
            }
            params.add(value);
        }
        StringBuilder params1 = new StringBuilder();
        namesAndValuesToQueryString(params1, params);
        return params1.toString();
    }

    private void namesAndValuesToQueryString(StringBuilder out, List<String> namesAndValues) {
        // Joins pairs from a flat list of alternating names and values with '&', so [a, 1, b, 2]
        // becomes "a=1&b=2"; the list needs an even length.
        for (int i = 0, size = namesAndValues.size(); i < size; i += 2) {
            String name = namesAndValues.get(i);
            String value = namesAndValues.get(i + 1);
            if (i > 0) out.append('&');
            out.append(name);
            // A null value writes the name alone, giving for example "a&b=2".
            if (value != null) {
                out.append('=');
                out.append(value);
            }
        }
    }

    public static void main(String[] args) {
    }

    /** Form-encodes one name or value as FormBody does (existing %XX escapes are kept). */
    private static String canonicalize(String input) {
        // Works on UTF-8 bytes: 0x21 to 0x7E outside the excluded characters stay as they are, and
        // every other byte becomes %XX in upper-case hex. Example: "a b/é" gives "a%20b%2F%C3%A9".
        StringBuilder out = new StringBuilder();
        byte[] bytes = input.getBytes(Charset.forName("UTF-8"));
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i] & 0xff;
            boolean escaped = b == '%' && i + 2 < bytes.length && Character.digit(bytes[i + 1], 16) >= 0
                    && Character.digit(bytes[i + 2], 16) >= 0;
            // The listed characters are escaped even though printable; '%' is not among them, so a
            // '%' stays as is whether or not two hex digits follow, and "a%2" is unchanged.
            if (escaped || (b > 0x20 && b < 0x7f && " \"':;<=>@[]^`{}|/\\?#&!$(),~".indexOf(b) < 0)) {
                out.append((char) b);
            } else {
                out.append('%').append(String.format("%02X", b));
            }
        }
        return out.toString();
    }

    /** A form body of already encoded names and values. */
    private static FormBody formBody(List<String> encodedNames, List<String> encodedValues) {
        // Pairs names and values by index, so both lists need the same length; addEncoded takes
        // them as already encoded, and empty lists give an empty form.
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i < encodedNames.size(); i++) {
            builder.addEncoded(encodedNames.get(i), encodedValues.get(i));
        }
        return builder.build();
    }

    private static MultipartBody multipartBody(String boundary, MediaType type, List<MultipartBody.Part> parts) {
        // The given string becomes the boundary written between parts; setType accepts only a
        // multipart media type and throws IllegalArgumentException for any other.
        MultipartBody.Builder builder = new MultipartBody.Builder(boundary).setType(type);
        for (MultipartBody.Part part : parts) {
            builder.addPart(part);
        }
        return builder.build();
    }
}
