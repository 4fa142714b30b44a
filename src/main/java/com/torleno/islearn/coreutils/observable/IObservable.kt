/*
 * Contract for a pushed stream: subscribe with any of three callbacks to get a handle, or drop all
 * subscribers at once.
 */
package com.torleno.islearn.coreutils.observable

@Deprecated("Use RxJava or Kotlin Flow")
interface IObservable<out T> {
    fun subscribe(
        onNext: ((T) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        onDone: (() -> Unit)? = null,
    ): ISubscription

    fun removeSubscribers()
}
