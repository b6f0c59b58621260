package com.bd.ad.v.game.center.utils;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Turns a failed request into an error code and the text shown for it. The codes are negative so
 * they never clash with the server's own codes in BaseResponseModel.
 */
public class NetworkErrorUtils {
    public static final int ERROR_UNKNOWN = -1;
    public static final int ERROR_NO_NETWORK = -2;
    public static final int ERROR_TIMEOUT = -3;
    public static final int ERROR_PARSE = -4;

    /**
     * The first cause in the chain that is known decides the code; messages[0], when given, gets
     * the throwable's own message.
     */
    public static int getErrorCode(Throwable e, String[] messages) {
        if (messages != null && messages.length > 0) {
            messages[0] = e == null ? null : e.getMessage();
        }
        for (Throwable t = e; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (t instanceof SocketTimeoutException || t instanceof InterruptedIOException) {
                return ERROR_TIMEOUT;
            }
            if (t instanceof UnknownHostException || t instanceof ConnectException
                    || t instanceof NoRouteToHostException) {
                return ERROR_NO_NETWORK;
            }
            if (t instanceof JsonParseException || t instanceof JSONException) {
                return ERROR_PARSE;
            }
        }
        return ERROR_UNKNOWN;
    }

    public static String getErrorMessage(int code) {
        switch (code) {
            case ERROR_NO_NETWORK:
                return "网络不可用，请检查网络设置";
            case ERROR_TIMEOUT:
                return "网络请求超时，请稍后重试";
            case ERROR_PARSE:
                return "数据解析失败";
            default:
                return "请求失败，请稍后重试";
        }
    }
}
