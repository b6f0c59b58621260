// Stand-in for me.weishu.reflection.Reflection (FreeReflection, not served): lifts the hidden-API
// restrictions on a phone; under Robolectric there is nothing to lift.
package me.weishu.reflection;

import android.content.Context;

public class Reflection {

    private Reflection() {
    }

    /** Returns 0 (success), as there are no restrictions to lift here. */
    public static int unseal(Context context) {
        return 0;
    }
}
