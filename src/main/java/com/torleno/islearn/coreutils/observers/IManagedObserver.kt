package com.torleno.islearn.coreutils.observers

/**
 * Interface to allow observer pattern without lifecycle control complexity. Allows splitting
 * lifecycles of observer objects and observable objects.
 */
@Deprecated("Use RxJava or Kotlin Flow")
interface IManagedObserver<T> {
    /**
     * Used to schedule starts and stops of the observing.
     */
    var observing : Boolean
}
