// Stands in for the account SDK's send-code callback (shrunk e.b.a.b_2).
package com.bytedance.sdk.account.e.b.a;

import com.bytedance.sdk.account.a.a.d;
import com.bytedance.sdk.account.e.a.e;

public abstract class b_2 {
    /** The code was sent. */
    public abstract void a(d<e> response);

    /** Sending failed with errorCode. */
    public abstract void a(d<e> response, int errorCode);
}
