// Stands in for the account SDK's HTTP header (shrunk h): a name and a value.
package com.ss.android;

public class h {
    private final String name;
    private final String value;

    public h(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /** The name. */
    public String a() {
        return name;
    }

    /** The value. */
    public String b() {
        return value;
    }
}
