/*
 * Wraps another observable so that each value, error and completion callback runs in a new
 * coroutine launched in the given context. Subscribing and removing subscribers go straight to the
 * wrapped observable.
 */
package com.torleno.islearn.coreutils.observable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Deprecated("Use RxJava or Kotlin Flow")
class DispatchedObservable<T>(
    private val observable: IObservable<T>,
    override val coroutineContext: CoroutineContext,
) : IObservable<T>, CoroutineScope {
    override fun subscribe(
        onNext: ((T) -> Unit)?,
        onError: ((Throwable) -> Unit)?,
        onDone: (() -> Unit)?
    ): ISubscription =
        observable.subscribe(
            { value -> launch { onNext?.invoke(value) } },
            { throwable -> launch { onError?.invoke(throwable) } },
            { launch { onDone?.invoke() } },
        )

    override fun removeSubscribers() {
        observable.removeSubscribers()
    }
}
