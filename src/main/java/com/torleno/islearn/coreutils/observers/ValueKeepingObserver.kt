package com.torleno.islearn.coreutils.observers

import com.torleno.islearn.coreutils.observable.IObservable

/**
 * A value keeping observer implementation ListenerObservable. If the last value of source observable
 * is needed before the end of the lifecycle the value keeping observer should be used.
 *
 * Methods from this class can be called from non-main thread. All events happen inside the
 * same thread the method for event was called from.
 *
 * Composition method of observers should be based on references only if there is a proved need.
 * In simple cases the default constructor should be safe for observable lifecycle management.
 *
 * @see IManagedObserver to learn about lifecycle management of the observer.
 *
 * @param observe indicates wether the [observable] should be observed initially just after construction.
 */
@Deprecated("Use RxJava or Kotlin Flow")
open class ValueKeepingObserver<T>(observable: IObservable<T>, initialValue: T, observe: Boolean = true,
                                   onError: ((Throwable) -> Unit)? = null,
                                   private val onNext : (T) -> Unit)
    : IValueKeepingObserver<T> {

        /**
         * Declared before mInnerValue; with observe = true, the subscription is made before
         * mInnerValue receives initialValue.
         */
        private val mObserver : ManagedObserver<T> = ManagedObserver<T>(observable, observe, onError, this::onValueChanged)

        private var mInnerValue : T = initialValue
        private fun onValueChanged(value: T) {
            // Locks this object, not the inner observer; onNext runs after the lock is released.
            synchronized(this) {
                mInnerValue = value
            }
            onNext.invoke(value)
        }

        override val value: T
            get() = synchronized(this) {
                mInnerValue
            }

        override var observing: Boolean
            get() = mObserver.observing
            set(value) {
                // Delegates to the inner observer's synchronized setter; there is no separate
                // state here.
                mObserver.observing = value
            }

}
