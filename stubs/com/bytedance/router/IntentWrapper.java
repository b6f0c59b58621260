// Stands in for the maker's router IntentWrapper: activities wrap their launch intent once; the
// wrapper is a copy of it that remembers it was wrapped.
package com.bytedance.router;

import android.content.Intent;

public class IntentWrapper extends Intent {

    private IntentWrapper(Intent intent) {
        super(intent);
    }

    public static boolean isWrapped(Intent intent) {
        return intent instanceof IntentWrapper;
    }

    public static Intent wrap(Intent intent) {
        return intent == null || intent instanceof IntentWrapper ? intent : new IntentWrapper(intent);
    }
}
