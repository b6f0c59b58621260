package com.bd.ad.v.game.center.notification;

import com.ss.android.socialbase.downloader.notification.b_2;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DelayedNotifier {
    /**
     * takeUntil ends the chain once tick 2 is reached, so the notification call runs on ticks 0,
     * 1 and 2 and then stops.
     */
    public static void scheduleNotification(int id) {
        Observable
                .interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .takeUntil((Predicate<Long>) DelayedNotifier::isDelayElapsed)
                .subscribe((Consumer<Long>) (n) -> showNotification(id, n));
    }

    // True from the third tick on, which ends the chain.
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
