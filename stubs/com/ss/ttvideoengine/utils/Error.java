// Stands in for the maker's video engine error (a description of what failed).
package com.ss.ttvideoengine.utils;

public class Error {
    public String description;

    public Error(String description) {
        this.description = description;
    }
}
