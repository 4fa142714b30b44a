/*
 * Ties a view property animation to a lifecycle, cancelling it on ON_DESTROY and returning the
 * same animator for chaining.
 */
package com.torleno.islearn.coreui.extensions

import android.view.ViewPropertyAnimator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Suppress("UNUSED")
fun ViewPropertyAnimator.cancelOnDestroy(lifecycle: Lifecycle): ViewPropertyAnimator = apply {
    lifecycle.addObserver(
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                cancel()
            }
        }
    )
}
