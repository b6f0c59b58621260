/*
 * Checks how NetworkErrorUtils maps exceptions to codes and codes to text. An UnknownHostException
 * gives ERROR_NO_NETWORK and writes its message into the first slot of the array passed in. An
 * IOException whose cause is a SocketTimeoutException gives ERROR_TIMEOUT, so the cause is
 * inspected and not just the outer type. Any other exception gives ERROR_UNKNOWN, and a null array
 * is accepted.
 */
package com.bd.ad.v.game.center.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkErrorUtilsTest {

    @Test
    public void failedRequestIsSortedByItsCauseAndMessageKept() {
        // A one-element array acts as an out parameter for the exception's message.
        String[] messages = new String[1];
        assertEquals(NetworkErrorUtils.ERROR_NO_NETWORK,
                NetworkErrorUtils.getErrorCode(new UnknownHostException("no host"), messages));
        assertEquals("no host", messages[0]);
        assertEquals(NetworkErrorUtils.ERROR_TIMEOUT,
                NetworkErrorUtils.getErrorCode(new IOException(new SocketTimeoutException()), null));
        assertEquals(NetworkErrorUtils.ERROR_UNKNOWN,
                NetworkErrorUtils.getErrorCode(new IllegalStateException(), null));
        // The no-network code maps to a fixed user-facing message.
        assertEquals("网络不可用，请检查网络设置", NetworkErrorUtils.getErrorMessage(NetworkErrorUtils.ERROR_NO_NETWORK));
    }
}
