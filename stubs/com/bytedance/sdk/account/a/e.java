// Stands in for the account SDK's account API (shrunk a.e): send an SMS code, log in with it, refresh.
package com.bytedance.sdk.account.a;

import java.util.Map;

public interface e {
    /** Sends a code to mobile for scene (24 = SMS login). */
    void a(String mobile, int scene, com.bytedance.sdk.account.e.b.a.b_2 callback);

    /** Logs in with mobile and the code it received. */
    void a(String mobile, String code, String captcha, com.bytedance.sdk.account.e.b.a.a_2 callback);

    /** Runs an account action by name ("polling" refreshes the session). */
    void a(String action, Map<String, String> params);
}
