// Stands in for the Douyin open SDK's init config (shrunk aweme.b_2): the client key.
package com.bytedance.sdk.open.aweme;

public class b_2 {
    public final String a;

    public b_2(String clientKey) {
        this.a = clientKey;
    }
}
