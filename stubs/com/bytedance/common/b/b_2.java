// Stands in for the maker's second WebSettings helper (shrunk common.b.b_2); the stand-in leaves the settings as they are.
package com.bytedance.common.b;

import android.webkit.WebSettings;

public class b_2 {
    /** Applies the maker's tweak to settings. */
    public static void a(WebSettings settings, boolean enabled) {
    }
}
