// Stands in for the maker's AppContext interface (com.ss.android.common.a_2): the app's identity
// values (context, channel, versions, aid ...) that AppLog reads.
package com.ss.android.common;

import android.content.Context;

public interface a_2 {
    Context b();

    /** Channel. */
    String d();

    String e();

    String f();

    String g();

    int h();

    String i();

    int j();

    int k();

    /** App id (aid). */
    int l();

    String m();

    long n();

    String o();

    String p();

    String q();
}
