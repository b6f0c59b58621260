// Stand-in for androidx.room.RxRoom (room-rxjava2, not served): wraps a Room query in an RxJava 2
// Single.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public class RxRoom {

    private RxRoom() {
    }

    /**
     * A Single that runs the query on each subscription and emits its row; a query that finds
     * nothing (returns null or throws EmptyResultSetException) ends in EmptyResultSetException.
     */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(new SingleOnSubscribe<T>() {
            @Override
            public void subscribe(SingleEmitter<T> emitter) throws Exception {
                T result;
                try {
                    result = callable.call();
                } catch (EmptyResultSetException e) {
                    emitter.tryOnError(e);
                    return;
                }
                if (result == null) {
                    emitter.tryOnError(new EmptyResultSetException("Query returned empty result set"));
                } else {
                    emitter.onSuccess(result);
                }
            }
        });
    }
}
