package com.torleno.islearn.feature_account_api.domain.features

import java.util.Observable
import kotlin.properties.Delegates

abstract class BasicFeatureConfig(enabled: Boolean): Observable() {
    /**
     * Observers are notified on every assignment, even of an equal value, but not for the
     * constructor value.
     */
    var enabled by Delegates.observable(enabled) { _, _, _ ->
        notifyChanges()
    }

    abstract val enabledDefault: Boolean

    protected fun notifyChanges() {
        // Observable.notifyObservers does nothing unless the changed flag is set first.
        setChanged()
        notifyObservers()
    }

    /**
     * Override this method to reset the enabled state and all feature data.
     */
    open fun reset() {
        // Notifies even when enabled already equals the default.
        enabled = enabledDefault
    }
}
