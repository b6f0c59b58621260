/*
 * Checks IntentParams.getIntParam. An int extra comes back as is, a String extra holding digits is
 * parsed, and non-numeric text falls back to the default given, 7. An absent key read without a
 * default argument yields 2457.
 */
package com.bd.ad.v.game.router;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntentParamsTest {

    @Test
    public void intParamIsReadAsIntOrNumericTextElseDefault() {
        // Extras of mixed types, int and String, under separate keys.
        Intent intent = new Intent()
                .putExtra("as_int", 3)
                .putExtra("as_text", "2")
                .putExtra("not_a_number", "two");
        assertEquals(3, IntentParams.getIntParam(intent, "as_int"));
        assertEquals(2, IntentParams.getIntParam(intent, "as_text"));
        assertEquals(7, IntentParams.getIntParam(intent, "not_a_number", 7));
        assertEquals(2457, IntentParams.getIntParam(intent, "absent"));
    }
}
