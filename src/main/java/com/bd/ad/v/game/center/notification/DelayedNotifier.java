package com.bd.ad.v.game.center.notification;

import com.ss.android.socialbase.downloader.notification.b_2;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.p;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DelayedNotifier {
    /**
     * The filter drops ticks 0 and 1, so those first two ticks never trigger the notification
     * call.
     */
    public static void scheduleNotification(int id) {
        p
                .a(1L, TimeUnit.SECONDS)
                .b(Schedulers.b())
                .b((Predicate<Long>) DelayedNotifier::isDelayElapsed)
                .b((Consumer<Long>) (n) -> showNotification(id, n));
    }

    // Lets only ticks from the third one on pass.
    private static boolean isDelayElapsed(Long n) throws Exception {
        return n >= 2L;
    }

    /**
     * The tick value is ignored; only id is passed on.
     */
    private static void showNotification(int id, Long n) throws Exception {
        b_2.a().f(id);
    }
}
