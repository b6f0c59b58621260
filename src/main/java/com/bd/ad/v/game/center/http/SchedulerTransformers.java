package com.bd.ad.v.game.center.http;

import io.reactivex.aa;
import io.reactivex.ab;
import io.reactivex.j;
import io.reactivex.n;
import io.reactivex.o;
import io.reactivex.p;
import io.reactivex.s;
import io.reactivex.t;
import io.reactivex.w;

/**
 * 对RxJava的变换封装，统一请求逻辑和结果的线程调度
 *
 */
public class SchedulerTransformers {
    /**
     * Subscription work moves to io.reactivex.h.a_2.b() and results arrive on
     * io.reactivex.android.b.a_2.a(); the Single and Flowable variants use the same pair.
     */
    private static s scheduleObservable(p<?> upstream) {
        // 切换订阅线程和观察线程
        return upstream.b(io.reactivex.h.a_2.b())
                .a(io.reactivex.android.b.a_2.a());
    }

    /**
     * Type T is kept only by this signature; scheduleObservable itself returns a raw s.
     */
    public static <T> t<T, T> observableTransformer() {
        return upstream -> scheduleObservable(upstream);
    }

    /**
     * The name most callers use for observableTransformer().
     */
    public static <T> io.reactivex.ObservableTransformer<T, T> applySchedulers() {
        return observableTransformer();
    }

    private static aa scheduleSingle(w<?> upstream) {
        // 切换订阅线程和观察线程
        return upstream.b(io.reactivex.h.a_2.b())
                .a(io.reactivex.android.b.a_2.a());
    }

    public static <T> ab<T, T> singleTransformer() {
        return upstream -> scheduleSingle(upstream);
    }

    private static n scheduleFlowable(j<?> upstream) {
        // 切换订阅线程和观察线程
        return upstream.b(io.reactivex.h.a_2.b())
                .a(io.reactivex.android.b.a_2.a());
    }

    public static <T> o<T, T> flowableTransformer() {
        return upstream -> scheduleFlowable(upstream);
    }


}
