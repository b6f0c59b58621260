// Stands in for the maker's name/value pair (shrunk c.a.a.a_2; the same class the code also calls
// com.ss.android.net.http.model.NameValuePair): a form field or query parameter.
package com.ss.android.c.a.a;

public class a_2 {
    private final String name;
    private final String value;

    public a_2(String name, String value) {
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

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
