// Stands in for the account SDK's SMS-login callback (shrunk e.b.a.a_2).
package com.bytedance.sdk.account.e.b.a;

import com.bytedance.sdk.account.a.a.d;

public abstract class a_2 {
    /** The code was accepted. */
    public abstract void a(d<com.bytedance.sdk.account.e.a.d> response);

    /** The code was refused with errorCode. */
    public abstract void a(d<com.bytedance.sdk.account.e.a.d> response, int errorCode);
}
