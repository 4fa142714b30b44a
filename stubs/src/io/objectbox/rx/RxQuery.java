// Stand-in for io.objectbox.rx.RxQuery (objectbox-rxjava, whose store has no Arm native library
// served here): a query's results as an RxJava 2 Observable, emitted again after every change.
package io.objectbox.rx;

import io.objectbox.query.Query;
import io.objectbox.reactive.DataSubscription;
import io.reactivex.Observable;

import java.util.List;

public abstract class RxQuery {
    public static <T> Observable<List<T>> observable(Query<T> query) {
        return Observable.create(emitter -> {
            DataSubscription subscription = query.subscribe().observer(data -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(data);
                }
            });
            emitter.setCancellable(subscription::cancel);
        });
    }
}
