// Stands in for the maker's downloader (socialbase.downloader.c.a_2): the exception a failed download carries.
package com.ss.android.socialbase.downloader.c;

public class a_2 extends Exception {
    private final int errorCode;

    public a_2(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public a_2(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public int a() {
        return errorCode;
    }
}
