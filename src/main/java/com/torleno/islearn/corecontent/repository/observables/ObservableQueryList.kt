/*
 * Exposes an ObjectBox query result as an observable list after passing the whole row list through
 * transform. Results flow from the query through the transformer to mDataObserver, which caches
 * the mapped list and passes it to observers as the notify argument. The subscription stays open
 * from the first startObserve until stopObserve.
 */
package com.torleno.islearn.corecontent.repository.observables

import com.torleno.islearn.corecontent.domain.ObservableDataType

import io.objectbox.query.Query
import io.objectbox.reactive.DataObserver
import io.objectbox.reactive.DataSubscription
import io.objectbox.reactive.DataTransformer

@Deprecated("Use RxJava or Kotlin Flow")
@Suppress("MemberVisibilityCanBePrivate")
class ObservableQueryList<TOUT, TIN>(
    type: ObservableDataType,
    key: String,
    query: Query<TIN>,
    private val transform: (List<TIN>) -> List<TOUT>
): ObservableList<TOUT>(type, key){
    /**
     * Stays null until the first delivery, so getData returns null before then.
     */
    private var mData: List<TOUT>? = null
    private var mSubscription: DataSubscription? = null
    private val mQuery: Query<TIN> = query

    private val mDataObserver = object : DataObserver<List<TOUT>> {
        @Suppress("UNCHECKED_CAST")
        override fun onData(trackRows: List<TOUT>) {
            mData = trackRows
            // Observable.notifyObservers does nothing unless setChanged was called first, so this
            // order is needed.
            setChanged()
            notifyObservers(mData)
        }
    }

    override fun getData(): List<TOUT>? {
        return mData
    }

    override fun startObserve() {
        if (mSubscription == null) {
            mSubscription = mQuery.subscribe().transform(object : DataTransformer<List<TIN>, List<TOUT>> {
                @Throws(Exception::class)
                override fun transform(contentItems: List<TIN>): List<TOUT> {
                    return this@ObservableQueryList.transform(contentItems)
                }
            }).observer(mDataObserver)
        }
    }

    override fun stopObserve() {
        mSubscription?.cancel()
        mSubscription = null
    }
}
