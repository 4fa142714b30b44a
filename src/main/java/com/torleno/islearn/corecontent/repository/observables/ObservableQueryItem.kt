/*
 * Exposes the first row of an ObjectBox query, mapped through transform, as one observable value.
 * The query subscription opens with the first observer and is cancelled with the last. Each
 * delivery replaces the cached value and notifies observers without an argument, so they must call
 * getData to read it.
 */
package com.torleno.islearn.corecontent.repository.observables

import com.torleno.islearn.corecontent.domain.ObservableDataType

import io.objectbox.query.Query
import io.objectbox.reactive.DataObserver
import io.objectbox.reactive.DataSubscription

@Deprecated("Use RxJava or Kotlin Flow")
@Suppress("MemberVisibilityCanBePrivate")
class ObservableQueryItem<TOUT, TIN>(
    type: ObservableDataType,
    key: String,
    query: Query<TIN>,
    private val transform: (TIN) -> TOUT
): ObservableItem<TOUT>(type, key){
    private var mData: TOUT? = null
    private var mSubscription: DataSubscription? = null
    private val mQuery: Query<TIN> = query

    private val mDataObserver = object :
        DataObserver<List<TIN>> {
        override fun onData(data: List<TIN>) {
            // An empty result clears the cache to null. Only the first row is transformed, and any
            // later rows are ignored.
            mData = if (data.isEmpty()) null else transform(data[0])
            setChanged()
            notifyObservers()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getData(): TOUT {
        return mData as TOUT
    }

    override fun startObserve() {
        if (mSubscription == null) {
            mSubscription = mQuery.subscribe().observer(mDataObserver)
        }
    }

    override fun stopObserve() {
        val subscription = mSubscription
        subscription?.cancel()
        mSubscription = null
    }
}
