// Stands in for the maker's WebSettings helper (shrunk common.b.a_2); the stand-in leaves the settings as they are.
package com.bytedance.common.b;

import android.webkit.WebSettings;

public class a_2 {
    /** Applies the maker's tweak to settings. */
    public static void a(WebSettings settings, boolean enabled) {
    }
}
