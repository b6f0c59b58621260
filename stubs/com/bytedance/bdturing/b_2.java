// Stands in for the captcha SDK's result callback (shrunk bdturing.b_2).
package com.bytedance.bdturing;

import org.json.JSONObject;

public interface b_2 {
    /** Passed. */
    void a(int code, JSONObject extra);

    /** Failed. */
    void b(int code, JSONObject extra);
}
