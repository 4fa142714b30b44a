/*
 * Observable holder of a single value of type T; subclasses decide when the value is loaded and
 * what getData returns.
 */
package com.torleno.islearn.corecontent.repository.observables

import com.torleno.islearn.corecontent.domain.ObservableDataType

@Deprecated("Use RxJava or Kotlin Flow")
@Suppress("MemberVisibilityCanBePrivate")
abstract class ObservableItem<T>(
    type: ObservableDataType,
    key: String = ""
): AbstractObservableData(type, key){
    abstract fun getData():T
}
