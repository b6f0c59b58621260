// Stands in for the account SDK's login-status checker interface (shrunk account.c.a_2).
package com.ss.android.account.c;

import android.content.Context;

public interface a_2 {
    /** Whether the user counts as logged in. */
    boolean a(Context context);
}
