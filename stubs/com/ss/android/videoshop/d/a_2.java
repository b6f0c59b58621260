// Stands in for the maker's videoshop video-model API builder (the play-info request string for a preload),
// shrunk to d.a_2. The stand-in has no video API, so the request string is empty.
package com.ss.android.videoshop.d;

import com.ss.android.videoshop.e.b_2;

import java.util.Map;

public class a_2 {
    public static String a(int requestType, b_2 entity, Map<String, String> bodyParams) {
        return "";
    }
}
