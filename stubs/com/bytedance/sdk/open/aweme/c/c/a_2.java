// Stands in for the Douyin open SDK's base request (shrunk c.c.a_2).
package com.bytedance.sdk.open.aweme.c.c;

public abstract class a_2 {
    /** The request type (2 = authorization). */
    public abstract int a();
}
