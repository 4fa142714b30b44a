/*
 * Observable holder of a list of T, where getData may return null before any list has arrived.
 */
package com.torleno.islearn.corecontent.repository.observables

import com.torleno.islearn.corecontent.domain.ObservableDataType

@Deprecated("Use RxJava or Kotlin Flow")
@Suppress("MemberVisibilityCanBePrivate")
abstract class ObservableList<T>(
    type: ObservableDataType,
    key: String = ""
): AbstractObservableData(type, key){
    abstract fun getData():List<T>?
}
