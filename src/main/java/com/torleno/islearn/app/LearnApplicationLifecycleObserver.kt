/*
 * Tracks whether the app process is in the foreground. Construction registers the object with
 * ProcessLifecycleOwner. Each process start or stop logs a breadcrumb and writes true or false to
 * a state flow, which is exposed as foregroundFlow.
 */
package com.torleno.islearn.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.torleno.islearn.feature_analytics_api.BreadCrumb
import com.torleno.islearn.feature_analytics_api.processStateChanged
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@FeatureScope
class LearnApplicationLifecycleObserver
@Inject
constructor() : DefaultLifecycleObserver {
    // Starts as false until the first onStart. tryEmit on a MutableStateFlow cannot fail, and it
    // drops repeats of the current value.
    private val mBackgroundForegroundFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        // addObserver must be called on the main thread. It replays missed events, so onStart
        // fires at once if the process is already started.
        ProcessLifecycleOwner
            .get()
            .lifecycle
            .addObserver(this)
    }

    // Read-only view, so callers cannot emit.
    val foregroundFlow: Flow<Boolean>
        get() = mBackgroundForegroundFlow

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        BreadCrumb.processStateChanged(isForeground = true)
        mBackgroundForegroundFlow.tryEmit(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        BreadCrumb.processStateChanged(isForeground = false)
        mBackgroundForegroundFlow.tryEmit(false)
    }
}
