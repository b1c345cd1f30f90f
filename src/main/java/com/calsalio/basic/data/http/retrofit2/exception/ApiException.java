/*
 * Carries an API error as a RuntimeException with a numeric code, a short msg returned by
 * getMessage() and a longer displayMessage that appends the message and code. handleException maps
 * any failure to one of these. HTTP errors become 1003 with the status kept in httpcode, parse
 * failures 1001, connection and unknown-host errors 1002, SSL handshake failures 1005, timeouts
 * 1006 and anything else 1000. An existing ApiException is passed through. isOk decides which
 * server codes the converters treat as success.
 */
package com.calsalio.basic.data.http.retrofit2.exception;

import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.calsalio.basic.AppNetDelegate;
import com.calsalio.basic.net.R;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

public class ApiException extends RuntimeException {
    /**
     * Short message; getMessage() returns this, not the detail passed to super.
     */
    public String msg;
    public int code;
    public String displayMessage;
    /**
     * HTTP status, set in this class only by handleException for an HttpException.
     */
    public int httpcode;

    /**
     * Codes other than 0 that still count as success; the converters return responses with these
     * codes as normal results.
     */
    public static boolean isPublicIgnoreCode(int code) {
        switch (code) {
            case 100010101:
            case 100010102:
            case 100010104:
            case 100010105:
            case 100021006:
            case 100022000:
            case 100022001:
            case 100022006:
                return true;
            default:
                return false;
        }
    }

    public static boolean isSucessCode(int code) {
        return code == 0;
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public static boolean isOk(int code) {
        return isSucessCode(code) || isPublicIgnoreCode(code);
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return this.displayMessage;
    }

    /**
     * Overrides Throwable.getMessage(), so callers see msg; the constructors taking only a detail
     * string and/or a throwable leave msg null.
     */
    public String getMessage() {
        return msg;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setDisplayMessage(String message) {
        // The message part is added only when msg is non-empty. Example: new ApiException(5,
        // "bad") calls this before msg is set, giving "detail:bad(code:5)"; a later
        // setDisplayMessage("m") gives "m(message:bad,code:5)".
        String detail = TextUtils.isEmpty(this.getMessage())?"": "message:" + this.getMessage() + ",";
        this.displayMessage = message+"("+ detail +"code:" + code + ")";
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ApiException(int code, String detailMessage) {
        super(detailMessage);
        this.code = code;
        // Called before msg is assigned, so this first display message never includes the message
        // part.
        this.setDisplayMessage("detail:"+detailMessage);
        this.msg = detailMessage;
    }

    public ApiException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ApiException(Throwable throwable) {
        super(throwable);
    }

    public ApiException(Throwable throwable,int code) {
        super(throwable);
        this.code = code;
        this.msg = throwable.getMessage();
        // Code and msg are set first, so the message part appears. Example: new
        // EOFException("End") with 1001 gives "End,throwable=java.io.EOFException:
        // End(message:End,code:1001)". If the throwable has no message, msg is null and the text
        // starts with "null".
        this.setDisplayMessage(throwable.getMessage()+",throwable="+throwable.toString());
    }

    public static ApiException handleException(Throwable e) {
        String payLoad = "", httpCode = "", url = "";
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            try {
                // A read can fail, for example when there is no error body; the exception is
                // printed, the remaining strings stay empty, and the mapping below still runs.
                payLoad = httpException.response().errorBody().string();
                httpCode = httpException.response().raw().toString();
                url = httpException.response().raw().request().url().toString();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            ApiException exception = new ApiException(e, 1003);
            // The display message keeps the URL, the raw response text and the error body,
            // whatever the status.
            exception.setDisplayMessage(url+","+httpCode +","+ payLoad);
            exception.httpcode = httpException.code();
            switch (httpException.code()) {
                case 401:
                    exception.msg = HttpErrorCode.HttpStatusCode.UNAUTHORIZED_STRING;


                    exception.msg = HttpErrorCode.HttpStatusCode.SERVER_ERROR_TRY;
                    break;
                case 403:
                    exception.msg = HttpErrorCode.HttpStatusCode.FORBIDDEN_STRING;

                    exception.msg = HttpErrorCode.HttpStatusCode.SERVER_ERROR_TRY;
                    break;

                case 404:
                    exception.msg = HttpErrorCode.HttpStatusCode.NOT_FOUND_STRING;

                    exception.msg = HttpErrorCode.HttpStatusCode.SERVER_ERROR_TRY;
                    break;
                case 408:
                    exception.msg = HttpErrorCode.HttpStatusCode.REQUEST_TIMEOUT_STRING;

                    exception.msg = HttpErrorCode.HttpStatusCode.SERVER_ERROR_TRY;
                    break;
                case 500:
                    exception.msg = HttpErrorCode.HttpStatusCode.INTERNAL_SERVER_ERROR_STRING;


                    exception.msg = HttpErrorCode.HttpStatusCode.SERVER_ERROR_TRY;
                    break;
                case 502:
                    exception.msg = HttpErrorCode.HttpStatusCode.BAD_GATEWAY_STRING;

                    exception.msg = HttpErrorCode.HttpStatusCode.SERVER_ERROR_TRY;
                    break;
                case 503:
                    exception.msg = HttpErrorCode.HttpStatusCode.SERVICE_UNAVAILABLE_STRING;

                    exception.msg = HttpErrorCode.HttpStatusCode.SERVER_ERROR_TRY;
                    break;
                case 504:
                    exception.msg = HttpErrorCode.HttpStatusCode.GATEWAY_TIMEOUT_STRING;


                    exception.msg = HttpErrorCode.HttpStatusCode.SERVER_ERROR_TRY;
                    break;
                default:
                    exception.msg = HttpErrorCode.HttpStatusCode.UNKNOW_STRING;

                    exception.msg = HttpErrorCode.HttpStatusCode.SERVER_ERROR_TRY;
                    break;
            }
            return exception;
        } else if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            // For code 100010100 msg is replaced by a localized string from the app context; the
            // same instance is returned, not a copy.
            if(exception.getCode() == 100010100){
                exception.msg = AppNetDelegate.getAppContext().getString(R.string.common_basic_no_access_token);
            }
            return exception;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException || e instanceof EOFException) {
            // JSON errors, parse errors and an early end of input share code 1001.
            ApiException exception = new ApiException(e, 1001);
            exception.msg = HttpErrorCode.PARSE_ERROR_STRING;

            exception.msg = HttpErrorCode.HttpStatusCode.SERVER_ERROR_TRY;
            return exception;
        } else if (e instanceof ConnectException) {
            // ConnectException and UnknownHostException both map to 1002 with the same network
            // message.
            ApiException exception = new ApiException(e, 1002);
            exception.msg = HttpErrorCode.NETWORD_ERROR_STRING;
            return exception;
        } else if (e instanceof SSLHandshakeException) {
            ApiException exception = new ApiException(e, 1005);
            exception.msg = HttpErrorCode.SSL_ERROR_STRING;

            return exception;
        } else if (e instanceof ConnectTimeoutException) {
            // Connect timeouts and socket timeouts both map to 1006.
            ApiException exception = new ApiException(e, 1006);
            exception.msg = HttpErrorCode.TIMEOUT_ERROR_ERRORSTRING;
            return exception;
        } else if (e instanceof SocketTimeoutException) {
            ApiException exception = new ApiException(e, 1006);
            exception.msg = HttpErrorCode.TIMEOUT_ERROR_ERRORSTRING;
            return exception;
        } else if (e instanceof UnknownHostException) {
            ApiException exception = new ApiException(e, 1002);
            exception.msg = HttpErrorCode.NETWORD_ERROR_STRING;
            return exception;
        } else {
            // Unmatched failures get code 1000, and the display message is rebuilt from the
            // generic text plus the original exception's toString().
            ApiException exception = new ApiException(e, 1000);
            exception.msg = HttpErrorCode.UNKNOWN_STRING;
            exception.setDisplayMessage(exception.msg +",e="+e.toString());
            return exception;
        }
    }
}
