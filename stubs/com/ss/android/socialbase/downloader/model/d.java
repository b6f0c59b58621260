// Stands in for the maker's downloader (socialbase.downloader.model.d): one HTTP request header, a() name, b() value.
package com.ss.android.socialbase.downloader.model;

public class d {
    private final String name;
    private final String value;

    public d(String name, String value) {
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
