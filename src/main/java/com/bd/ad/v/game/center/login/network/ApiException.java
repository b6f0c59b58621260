/*
 * Unchecked exception carrying an integer code and a message; both constructors that take a
 * message also pass it to super, so getMessage matches getErrorMessage.
 */
package com.bd.ad.v.game.center.login.network;

public class ApiException extends RuntimeException {
    private int errorCode;
    private String errorMessage;
    private String detail;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Leaves errorCode at 0 and errorMessage null.
     */
    public ApiException() {
        super();
    }

    public ApiException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public ApiException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
