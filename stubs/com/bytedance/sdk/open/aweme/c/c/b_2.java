// Stands in for the Douyin open SDK's base response (shrunk c.c.b_2): d error code (0 ok, -2
// cancel), e error message.
package com.bytedance.sdk.open.aweme.c.c;

public abstract class b_2 {
    public int d;
    public String e;

    /** The response type (2 = authorization). */
    public abstract int a();

    /** Whether it succeeded. */
    public boolean b() {
        return d == 0;
    }
}
