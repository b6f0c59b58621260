/*
 * Holds the result code and message that ApiCall writes on every request.
 */
package com.bd.ad.v.game.center.login.api.model;

public class ApiResponse {
    /**
     * 请求结果码
     */
    public int code;

    /**
     * 接口提示信息
     */
    public String message;
}
