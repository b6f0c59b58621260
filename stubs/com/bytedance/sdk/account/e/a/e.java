// Stands in for the account SDK's send-code payload (shrunk e.a.e): t retry seconds, a error code, c error message.
package com.bytedance.sdk.account.e.a;

public class e {
    public int t;
    public int a;
    public String c;
}
