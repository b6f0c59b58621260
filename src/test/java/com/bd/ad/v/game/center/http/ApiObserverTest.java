/*
 * Runs single values and errors through ApiObserver and records which callbacks fire, in order.
 * run() subscribes synchronously, so with Observable.just or Observable.error the list is complete
 * when subscribe returns. Code 0 must reach onSuccess. Any other code must reach onFailure with
 * that code and its message. An UnknownHostException must be reported as the no-network code with
 * NetworkErrorUtils' message for it. onFinish follows in every case.
 */
package com.bd.ad.v.game.center.http;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.bd.ad.v.game.center.utils.NetworkErrorUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * A plain Application replaces the app's own, so the app's startup code does not run for this
 * test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiObserverTest {

    private static List<String> run(Observable<BaseResponseModel> source) {
        List<String> calls = new ArrayList<>();
        source.subscribe(new ApiObserver<BaseResponseModel>() {
            @Override
            protected void onSuccess(BaseResponseModel model) {
                calls.add("success");
            }

            @Override
            protected void onFailure(int code, String message) {
                // A failure is recorded as "code message", so one string comparison checks both
                // values.
                calls.add(code + " " + message);
            }

            @Override
            public void onFinish() {
                calls.add("finish");
            }
        });
        return calls;
    }

    @Test
    public void codeZeroSucceedsOtherCodesAndErrorsFail() {
        Gson gson = new Gson();
        assertEquals(List.of("success", "finish"),
                run(Observable.just(gson.fromJson("{\"code\":0}", BaseResponseModel.class))));
        assertEquals(List.of("9 次数不足", "finish"),
                run(Observable.just(gson.fromJson("{\"code\":9,\"message\":\"次数不足\"}", BaseResponseModel.class))));
        assertEquals(List.of(NetworkErrorUtils.ERROR_NO_NETWORK + " "
                        + NetworkErrorUtils.getErrorMessage(NetworkErrorUtils.ERROR_NO_NETWORK), "finish"),
                run(Observable.error(new UnknownHostException())));
    }
}
