/*
 * Lets Retrofit methods declared as Observable<X> return an Observable<BaseResponseModel>. On
 * subscribe, it runs its call on the subscribing thread, emits the body, then completes. It also
 * passes a disposable to the observer, which checks that disposable before each emission.
 */
package com.bd.ad.v.game.center.http.retrofit;

import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.bytedance.retrofit2.b_2;
import com.bytedance.retrofit2.c_2;
import com.bytedance.retrofit2.p;
import com.bytedance.retrofit2.v;

import io.reactivex.Observer;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Adapts calls declared as a parameterized io.reactivex.Observable. Any other return type gets null so that
 * another factory can handle it.
 */
public class RxJava2CallAdapterFactory extends c_2.a_2 {
    /**
     * Returns an instance which creates synchronous observables that do not operate on any scheduler
     * by default.
     */
    public static RxJava2CallAdapterFactory create() {
        return new RxJava2CallAdapterFactory();
    }

    private RxJava2CallAdapterFactory() {
    }

    /**
     * Returns null for any raw type other than Observable, and for a raw Observable with no type
     * argument, so another factory can try. For Observable<Foo>, responseType becomes Foo, the
     * first type argument.
     */
    @Override
    public c_2<?> a(Type type, Annotation[] annotations, p retrofit) {
        Class<?> rawType = a(type);

        if (rawType != io.reactivex.Observable.class) {
            return null;
        }
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type responseType = a(0, (ParameterizedType) type);

        //noinspection unchecked
        return new RxCallAdapter(responseType);
    }

    private static class RxCallAdapter implements c_2 {
        private Type responseType;

        @Override
        public Object b(b_2 call) {
            return adaptToObservable(call);
        }

        RxCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type a() {
            return responseType;
        }

        /**
         * The call is cast to b_2<BaseResponseModel> whatever R is, so every emitted item is typed
         * as BaseResponseModel.
         */
        public <R> io.reactivex.Observable adaptToObservable(b_2<R> call) {
            return new CallObservable((b_2<BaseResponseModel>) call);
        }
    }

    /**
     * dispose forwards to call.b(), and isDisposed reports call.c(), the same check
     * subscribeActual makes before each emission.
     */
    private static final class CallDisposable implements io.reactivex.disposables.Disposable {
        private final b_2<?> call;

        CallDisposable(b_2<?> call) {
            this.call = call;
        }

        @Override
        public void dispose() {
            call.b();
        }

        @Override
        public boolean isDisposed() {
            return call.c();
        }
    }

    private static class CallObservable extends io.reactivex.Observable<BaseResponseModel> {
        private b_2<BaseResponseModel> call;

        CallObservable(b_2<BaseResponseModel> call) {
            this.call = call;
        }

        @Override
        protected void subscribeActual(Observer<? super BaseResponseModel> observer) {
            // Each subscription runs on the object returned by this.call.d(), and the disposable
            // given to the observer wraps that same object.
            b_2<BaseResponseModel> call = this.call.d();
            observer.onSubscribe(new CallDisposable(call));

            boolean terminated = false;
            try {
                v<BaseResponseModel> response = call.a();
                // If the subscription was disposed while the call ran, neither onNext nor
                // onComplete is delivered. Each is checked separately, so disposing between them
                // still suppresses onComplete.
                if (!call.c()) {
                    observer.onNext(response.e());
                }
                if (!call.c()) {
                    terminated = true;
                    observer.onComplete();
                }
            } catch (Throwable t) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(t);
                // terminated is set just before the final observer call, so a throwable from that
                // call goes to io.reactivex.plugins.RxJavaPlugins.onError and not back to the observer. A throwable from
                // observer.onError(t) is combined with t.
                if (terminated) {
                    io.reactivex.plugins.RxJavaPlugins.onError(t);
                } else if (!call.c()) {
                    try {
                        observer.onError(t);
                    } catch (Throwable inner) {
                        io.reactivex.exceptions.Exceptions.throwIfFatal(inner);
                        io.reactivex.plugins.RxJavaPlugins.onError(new io.reactivex.exceptions.CompositeException(t, inner));
                    }
                }
            }
        }
    }
}
