/*
 * Turns an ObjectBox query into a TSObservable of one value. For each query result it emits the
 * transformed first row, or emptyValue when there are no rows. The query subscription is opened in
 * onSubscribed and cancelled in onUnsubscribed, so results are delivered only between those calls.
 */
package com.torleno.islearn.corecontent.repository.observables

import com.torleno.islearn.coreutils.observable.TSObservable
import io.objectbox.query.Query
import io.objectbox.reactive.DataObserver
import io.objectbox.reactive.DataSubscription

class TSObservableQueryItem<T, TIN>(
    private val mQuery: Query<TIN>,
    private val emptyValue: T,
    private val transform: (TIN) -> T
) : TSObservable<T>() {

    private var mSubscription: DataSubscription? = null

    override fun onSubscribed() {
        // Prevents a second query subscription if onSubscribed runs again.
        if (mSubscription == null) {
            mSubscription = mQuery.subscribe().observer(object : DataObserver<List<TIN>> {

                override fun onData(data: List<TIN>) {
                    val mapped =
                        if (data.isEmpty()) {
                            emptyValue
                        } else {
                            // Any rows after the first are ignored.
                            transform(data[0])
                        }
                    next(mapped)
                }
            })
        }
    }

    override fun onUnsubscribed() {
        mSubscription?.apply {
            cancel()
            // Clearing the field lets a later onSubscribed open a fresh subscription.
            mSubscription = null
        }
    }
}
