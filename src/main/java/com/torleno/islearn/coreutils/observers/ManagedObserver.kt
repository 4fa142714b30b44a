package com.torleno.islearn.coreutils.observers

import com.torleno.islearn.coreutils.observable.IObservable
import com.torleno.islearn.coreutils.observable.ISubscription

/**
 * Observer with lifecycle to be managed manually.
 *
 * Methods from this class can be called from non-main thread. All events happen inside the
 * same thread the method for event was called from.
 *
 * Composition method of observers should be based on references only if there is a proved need.
 * In simple cases the default constructor should be safe for observable lifecycle management.
 *
 * @param observe indicates wether the [observable] should be observed initially just after construction.
 */
@Deprecated("Use RxJava or Kotlin Flow")
open class ManagedObserver<T>(private val observable: IObservable<T>, observe: Boolean = true,
                              private val onError: ((Throwable) -> Unit)? = null,
                              private val onNext : (T) -> Unit) : IManagedObserver<T> {

    /**
     * Declared before the init block, so the setter called from init sees null rather than having
     * its subscription overwritten afterwards.
     */
    private var mSubscription: ISubscription? = null

    final override var observing = false
        /**
         * Locks this ManagedObserver; setting true twice never subscribes twice.
         */
        @Synchronized
        set(value){
            field = value
            if(value) {
                if(mSubscription == null) {
                    mSubscription = observable.subscribe(onNext = {
                        synchronized(this@ManagedObserver) {
                            // Under the setter's lock, so a value arriving after observing was set
                            // to false is dropped; the callback then runs outside the lock.
                            if(!observing) {
                                return@subscribe
                            }
                        }
                        onNext.invoke(it)
                    }, onError = {
                        onError?.invoke(it)
                    })
                }
            }else{
                mSubscription?.unsubscribe()
                // Cleared after unsubscribing; a late value in flight is dropped by the check
                // above, as observing is already false.
                mSubscription = null
            }
        }

    init {
        this.observing = observe
    }
}
