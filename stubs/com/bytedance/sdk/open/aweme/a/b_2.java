// Stands in for the Douyin open SDK's API (shrunk aweme.a.b_2): authorize, and read a result intent.
package com.bytedance.sdk.open.aweme.a;

import android.content.Intent;

public interface b_2 {
    /** Sends the authorization request. */
    boolean a(com.bytedance.sdk.open.aweme.authorize.b.a_2.a_3 request);

    /** Hands the result in intent to handler. */
    boolean a(Intent intent, a_2 handler);
}
