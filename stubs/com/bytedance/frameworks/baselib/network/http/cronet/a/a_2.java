// Stands in for the maker's Cronet network exception (carries an error code), shrunk to http.cronet.a.a_2.
// Nothing in the stand-ins throws it: requests go over OkHttp, not Cronet.
package com.bytedance.frameworks.baselib.network.http.cronet.a;

import java.io.IOException;

public class a_2 extends IOException {
    private final int errorCode;

    public a_2(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int a() {
        return errorCode;
    }
}
