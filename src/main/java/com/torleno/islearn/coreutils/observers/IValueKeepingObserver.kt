package com.torleno.islearn.coreutils.observers

/**
 * Interface to allow observer pattern without lifecycle control complexity. Allows splitting
 * lifecycles of observer objects and observable objects.
 */
@Deprecated("Use RxJava or Kotlin Flow")
interface IValueKeepingObserver<T> : IManagedObserver<T> {
    /**
     * Contains last observed value. Can be inconsistent with the value of observable if no initial
     * value provided and observing stopped somewhere.
     */
    val value : T
}
