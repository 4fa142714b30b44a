package com.torleno.islearn.coreremote.networkState

import com.torleno.islearn.coreremote.consts.ConnectionType
import java.util.Observable
import java.util.Observer

/**
 * Sends what was kept while offline: [execute] runs when observing starts online and each time the
 * device comes back online, until [stopObserving].
 */
abstract class OfflineAutoSender(private val networkStateObservable: NetworkStateObservable) : Observer {

    /** Whether there is anything to send. */
    protected abstract suspend fun canStartObserving(): Boolean

    protected abstract fun execute()

    suspend fun tryStartObserving() {
        if (!canStartObserving()) return
        networkStateObservable.addObserver(this)
        if (networkStateObservable.connectionType != ConnectionType.OFFLINE) execute()
    }

    fun stopObserving() = networkStateObservable.deleteObserver(this)

    override fun update(observable: Observable?, arg: Any?) {
        if (arg != ConnectionType.OFFLINE) execute()
    }
}
