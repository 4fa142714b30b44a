/*
 * Turns an ObjectBox query into a TSObservable of lists. Each query result goes through transform,
 * and the mapped list is emitted with next. The subscription is opened once in onSubscribed, then
 * cancelled and cleared in onUnsubscribed.
 */
package com.torleno.islearn.corecontent.repository.observables

import com.torleno.islearn.coreutils.observable.TSObservable
import io.objectbox.query.Query
import io.objectbox.reactive.DataObserver
import io.objectbox.reactive.DataSubscription
import io.objectbox.reactive.DataTransformer

class TSObservableQueryList<T, TIN>(private val mQuery: Query<TIN>, private val transform: (List<TIN>) -> List<T>) :
    TSObservable<List<T>>() {

    private var mSubscription: DataSubscription? = null

    override fun onSubscribed() {
        if (mSubscription == null) {
            mSubscription = mQuery
                .subscribe()
                .transform { data -> transform(data)
                }
                .observer { data -> next(data) }
        }
    }

    override fun onUnsubscribed() {
        mSubscription?.apply {
            cancel()
            // Resetting to null lets the next onSubscribed subscribe again.
            mSubscription = null
        }
    }
}
