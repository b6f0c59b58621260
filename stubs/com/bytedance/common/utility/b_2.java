// Stands in for the maker's common-utility HttpResponseException (status code and message), shrunk to b_2.
package com.bytedance.common.utility;

public class b_2 extends Exception {
    private final int statusCode;

    public b_2(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
