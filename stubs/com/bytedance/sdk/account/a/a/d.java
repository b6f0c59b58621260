// Stands in for the account SDK's API response (shrunk a.a.d): j is the payload, f the error message.
package com.bytedance.sdk.account.a.a;

public class d<T> {
    /** Whether the call succeeded. */
    public boolean a;
    /** The error code. */
    public int b;
    /** The error message. */
    public String f;
    /** The payload. */
    public T j;

    public d(boolean success, int errorCode, String errorMsg, T payload) {
        this.a = success;
        this.b = errorCode;
        this.f = errorMsg;
        this.j = payload;
    }
}
