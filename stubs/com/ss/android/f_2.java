// Stands in for the account SDK's configuration interface (shrunk f_2) that the app implements
// (AccountServiceImpl): host, context, network, monitor, captcha and login-status hooks.
package com.ss.android;

import android.content.Context;

public interface f_2 {
    /** The account host. */
    String a();

    Context b();

    /** The network adapter. */
    com.bytedance.sdk.account.d_2 c();

    /** The monitor adapter. */
    com.bytedance.sdk.account.k.c d();

    boolean e();

    boolean f();

    /** The captcha adapter. */
    com.ss.android.account.a.b_2 g();

    /** The login-status checker. */
    com.ss.android.account.c.a_2 h();

    boolean i();
}
