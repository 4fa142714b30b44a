package com.torleno.islearn.coreutils.observable

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * An implementation of observable pattern.
 *
 * Methods from this class can be called from non-main thread. All events happen inside the
 * same thread the method for event was called from.
 *
 * Subscribers are automatically unsubscribed from the observable if callback is not able
 * to handle event.
 *
 * @param T stands for event value generics.
 */
@Deprecated("Use RxJava or Kotlin Flow")
open class TSObservable<T> : IObservable<T> {

    //Weak references used instead of iterator to prevent IllegalStateException if objects are deattached in event handlers
    private val mStopEvent = AtomicReference<Event>()
    /**
     * Holds strong references, so a subscriber stays alive until it unsubscribes, throws from its
     * handler or removeSubscribers() runs.
     */
    private val mSubscribers = arrayListOf<Subscriber>()
    /**
     * Bumped on every subscribe and unsubscribe, even when no subscriber matched, so on() can tell
     * that its snapshot went stale during a handler.
     */
    private val mSubscribersVersion = AtomicInteger(0)

    /**
     * Used to setup a way of receiving events from the observable.
     *
     * @return Subscription public interface, which allows cancelling further receiving the events.
     */
    @Synchronized
    override fun subscribe(
        onNext: ((T) -> Unit)?,
        onError: ((Throwable) -> Unit)?,
        onDone: (() -> Unit)?
    ): ISubscription {
        val subscriber = createSubscriber(onNext, onError, onDone)
        // Read under the lock, so a subscriber added after error() or done() gets that stop event
        // at once, before it is put into the list.
        val stopEvent = mStopEvent.get()
        //If we already know stop state of the observable we immediately notify subscriber about it
        if(stopEvent != null) {
            notify(subscriber, stopEvent)
        }
        mSubscribers += subscriber
        mSubscribersVersion.incrementAndGet()
        // Fires only on the change from zero subscribers to one.
        if(mSubscribers.size == 1) {
            onSubscribed()
        }
        onSubscriberAdded(subscriber)
        return subscriber
    }

    @Synchronized
    private fun unsubscribe(subscriberHashCode: Int) {
        // Subscriber does not override hashCode(), so this matches on the identity hash of the
        // subscription.
        val subscriber = getSubscriberByHashCode(subscriberHashCode)
        if(subscriber != null) {
            removeSubscriber(subscriber)
        }
        mSubscribersVersion.incrementAndGet()
    }

    @Synchronized
    private fun getSubscriberByHashCode(subscriberHashCode: Int) : Subscriber? {
        return mSubscribers.firstOrNull { it.hashCode() == subscriberHashCode }
    }

    /**
     * Allows raising 'next' event to all observers of the observable.
     *
     * @param value as a single value type argument for the event.
     */
    open fun next(value: T) {
        on(Event(next= Next(value)))
    }

    /**
     * Allows raising 'error' event for all observers of the observable. No futher events can happen
     * after an information about error.
     *
     * @param error is an information about error which happened for the observable source
     */
    fun error(error: Throwable) {
        on(Event(error = error))
    }

    /**
     * Allows raising 'done' event for all observers of the observable. No futher events can happen
     * after event from the observable.
     */
    fun done() {
        on(Event(done = true))
    }

    @Synchronized
    override fun removeSubscribers() {
        // Calls onUnsubscribed() even when the list was already empty, and does not bump the
        // version.
        mSubscribers.clear()
        onUnsubscribed()
    }

    @Synchronized
    private fun removeSubscriber(subscriber: Subscriber) {
        mSubscribers -= subscriber
        // Fires only on the change from one subscriber to zero.
        if(mSubscribers.size == 0) {
            onUnsubscribed()
        }
    }

    private fun isStopEvent(event: Event): Boolean {
        return event.error != null || event.done != null
    }

    private fun on(event: Event) {
        //We ensure that only one stop event can happen. We don't care about further events and event
        //which actually happened.
        val stopEvent = if(isStopEvent(event)) event else null
        // Only one thread can write value into stop event. Then it can publish event
        val published = if(stopEvent != null) mStopEvent.compareAndSet(null, stopEvent) else mStopEvent.get() == null
        if(!published) {
            return
        }

        //We work with local copies of subscribers to other threads be able to make changes while
        //we iterate over the subscribers.
        val subscribers = getSubscribersCopy()
        val notifiedSubscribers = arrayListOf<WeakReference<Subscriber>>()
        var i = subscribers.listIterator()
        while(i.hasNext()) {
            val subscriberRef = i.next()
            // Read before the handler runs, so a change made inside it shows up below.
            val expectedVersion = mSubscribersVersion.get()
            // A subscriber removed and collected since the snapshot was taken is skipped.
            subscriberRef.get()?.let {
                notify(it, event)
                notifiedSubscribers += subscriberRef
            }
            if(expectedVersion != mSubscribersVersion.get()) {
                // The list changed during the handler, so the loop goes on over a fresh snapshot.
                i = getSubscribersCopy()
                        .filter { ref -> notifiedSubscribers.none { it.get() === ref.get() } }
                        .listIterator()
            }
        }
    }

    @Synchronized
    private fun getSubscribersCopy() : List<WeakReference<Subscriber>> {
        var subscribers = arrayListOf<WeakReference<Subscriber>>()
        // Each call makes new WeakReference objects.
        mSubscribers.forEach { subscribers.add(WeakReference(it)) }
        return subscribers
    }

    /**
     * Creates a subscriber which weakly references this observable.
     */
    protected fun createSubscriber(next: ((T) -> Unit)?, error: ((Throwable) -> Unit)?,
                                   done: (() -> Unit)?): Subscriber {
        // The subscription holds the observable weakly, so an outstanding subscription does not
        // keep the observable alive.
        return Subscriber(WeakReference(this), createHandler(next, error, done))
    }

    private fun createHandler(next: ((T) -> Unit)? = null, error: ((Throwable) -> Unit)? = null,
                              done: (() -> Unit)? = null) : (Event) -> Unit {
        // Each event sets one field; a missing callback just ignores that kind of event.
        return { event ->
            event.next?.let {
                next?.invoke(it.value)
            }
            event.error?.let {
                error?.invoke(it)
            }
            event.done?.let {
                done?.invoke()
            }
        }
    }

    /**
     * Called synchronously in the thread which raised the event. By calling this method we send
     * the 'event' to the subscriber.
     */
    protected fun notify(subscriber: Subscriber, event: Event) {
        safeNotify(subscriber, event)
    }

    private fun safeNotify(subscriber: Subscriber, event: Event) {
        try {
            subscriber.eventHandler.invoke(event)
        } catch(e: Exception) {
            e.printStackTrace()
            // A handler that throws is dropped, so it never gets later events.
            removeSubscriber(subscriber)
        }
    }

    /**
     * Called inside recursive lock for the observable. Allows inherited observables to
     * customize logic of subscription.
     */
    protected open fun onSubscribed() {

    }

    /**
     * Called inside recursive lock for the observable. Allows inherited observables to
     * customize logic of subscription.
     *
     * @param subscriber which has just been added.
     */
    protected open fun onSubscriberAdded(subscriber: Subscriber) {

    }

    /**
     * Called inside recursive lock for the observable. Allows inherited observables to
     * customize logic of unsubscription.
     */
    protected open fun onUnsubscribed() {

    }

    protected inner class Subscriber constructor(private var observable: WeakReference<TSObservable<T>>,
                                                 val eventHandler: ((Event) -> Unit)) : ISubscription {
        override fun unsubscribe() {
            //When this happens the observable can be garbage collected.
            observable.get()?.unsubscribe(hashCode())
        }
    }

    /**
     * Built with exactly one of next, error or done set.
     */
    protected inner class Event constructor(
            val next: Next<T>? = null,
            val error: Throwable? = null,
            val done: Boolean? = null
            )

    protected class Next<V> constructor(val value: V)
}
