/*
 * Observable holding one fixed value that it delivers to each new subscriber.
 */
package com.torleno.islearn.coreutils.observable

@Deprecated("Use RxJava or Kotlin Flow")
class SingleObservable<T>(private val value: T) : TSObservable<T>() {
    @Synchronized
    override fun subscribe(
        onNext: ((T) -> Unit)?,
        onError: ((Throwable) -> Unit)?,
        onDone: (() -> Unit)?
    ): ISubscription {
        // Delivery is synchronous inside subscribe. The subscriber gets the value and then a done
        // event before the call returns, so the returned handle has nothing left to cancel.
        val subscriber: Subscriber = createSubscriber(onNext, onError, onDone)
        notify(subscriber, Event(Next(value), null, null))
        notify(subscriber, Event(null, null, true))
        return object : ISubscription {
            override fun unsubscribe() {
                // do nothing
            }
        }
    }
}
