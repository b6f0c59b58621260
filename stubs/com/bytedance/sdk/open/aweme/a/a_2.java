// Stands in for the Douyin open SDK's result handler (shrunk aweme.a.a_2) that an entry activity implements.
package com.bytedance.sdk.open.aweme.a;

import android.content.Intent;

public interface a_2 {
    void a(com.bytedance.sdk.open.aweme.c.c.a_2 request);

    void a(com.bytedance.sdk.open.aweme.c.c.b_2 response);

    /** The intent carried no result. */
    void a(Intent intent);
}
