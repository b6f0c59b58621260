// Stands in for the account SDK's captcha interface (shrunk account.a.b_2); a_2 is its result callback.
package com.ss.android.account.a;

import android.content.Context;

public interface b_2 {
    /** Whether a captcha can be shown. */
    boolean a(Context context);

    /** Shows the captcha; the callback hears pass or fail. */
    void a(int captchaDimensionRate, a_2 callback);

    interface a_2 {
        /** Passed. */
        void a();

        /** Failed. */
        void b();
    }
}
