package com.bd.ad.v.game.center.notification;

import com.ss.android.socialbase.downloader.notification.b_2;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DelayedNotifier {
    /**
     * The filter drops ticks 0 and 1, and take(1) ends the chain after the first tick that passes,
     * so the notification call runs once, two seconds after the first tick.
     */
    public static void scheduleNotification(int id) {
        Observable
                .interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .filter((Predicate<Long>) DelayedNotifier::isDelayElapsed)
                .take(1)
                .subscribe((Consumer<Long>) (n) -> showNotification(id, n));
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
