// Stands in for the maker's Retrofit client Header (name and value), shrunk to a.b_2.
package com.bytedance.retrofit2.a;

public final class b_2 {
    private final String name;
    private final String value;

    public b_2(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String a() {
        return name;
    }

    public String b() {
        return value;
    }
}
