/*
 * Generic response model that adds a typed data payload to BaseResponseModel.
 */
package com.bd.ad.v.game.center.model;

public class WrapperResponseModel<T> extends BaseResponseModel {
    private T data;

    public T getData() {
        return data;
    }
}
