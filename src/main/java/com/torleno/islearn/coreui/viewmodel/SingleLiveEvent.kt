package com.torleno.islearn.coreui.viewmodel

import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-shot events: each value set is delivered once, to one observer, and is not
 * replayed to an observer that starts later (a rotated screen does not show an old error again).
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }
}

/**
 * Sends the event: at once on the main thread, posted from any other thread.
 */
operator fun <T> SingleLiveEvent<T>.invoke(event: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        value = event
    } else {
        postValue(event)
    }
}
