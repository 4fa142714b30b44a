package com.torleno.islearn.coreui.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner

/**
 * Applies [function] to the two [LiveData]s values as soon as any of them emits some value.
 */
fun <T1, T2, R> LiveData<T1>.combineLatest(
    liveData: LiveData<T2>,
    function: (T1?, T2?) -> R
): LiveData<R> {
    // Until both sources have emitted, the missing argument is null, and the mediator only emits
    // while it has an active observer.
    return MediatorLiveData<R>().apply {
        addSource(this@combineLatest) {
            value = function(this@combineLatest.value, liveData.value)
        }
        addSource(liveData) {
            value = function(this@combineLatest.value, liveData.value)
        }
    }
}

/**
 * Updates all fields forwarding the current state to the observer listeners.
 */
fun <T> MutableLiveData<T>.modify(valueModifier: T.() -> T) {
    // A null value skips the modifier, but null is still written back and observers are notified.
    value = value?.let(valueModifier)
}

/**
 * Observes with [owner]'s lifecycle; null values reach [observer] too.
 */
fun <T> LiveData<T>.setObserver(owner: LifecycleOwner, observer: (T?) -> Unit) {
    observe(owner) { observer(it) }
}
