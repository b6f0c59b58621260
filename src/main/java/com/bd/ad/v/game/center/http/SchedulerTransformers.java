package com.bd.ad.v.game.center.http;

import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.Flowable;
import org.reactivestreams.Publisher;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;

/**
 * 对RxJava的变换封装，统一请求逻辑和结果的线程调度
 *
 */
public class SchedulerTransformers {
    /**
     * Subscription work moves to io.reactivex.schedulers.Schedulers.io() and results arrive on
     * io.reactivex.android.schedulers.AndroidSchedulers.mainThread(); the Single and Flowable variants use the same pair.
     */
    private static ObservableSource scheduleObservable(Observable<?> upstream) {
        // 切换订阅线程和观察线程
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Type T is kept only by this signature; scheduleObservable itself returns a raw ObservableSource.
     */
    public static <T> ObservableTransformer<T, T> observableTransformer() {
        return upstream -> scheduleObservable(upstream);
    }

    /**
     * The name most callers use for observableTransformer().
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return observableTransformer();
    }

    private static SingleSource scheduleSingle(Single<?> upstream) {
        // 切换订阅线程和观察线程
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static <T> SingleTransformer<T, T> singleTransformer() {
        return upstream -> scheduleSingle(upstream);
    }

    private static Publisher scheduleFlowable(Flowable<?> upstream) {
        // 切换订阅线程和观察线程
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> flowableTransformer() {
        return upstream -> scheduleFlowable(upstream);
    }


}
