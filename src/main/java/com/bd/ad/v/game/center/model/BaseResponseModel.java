package com.bd.ad.v.game.center.model;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every backend answer: {"code": int, "message": String, ...}. code 0 is success.
 * Subclasses add their own "data"; T only names that payload for callers that type the envelope.
 */
public class BaseResponseModel<T> {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
