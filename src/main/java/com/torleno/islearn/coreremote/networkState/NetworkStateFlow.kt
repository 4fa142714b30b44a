package com.torleno.islearn.coreremote.networkState

import com.torleno.islearn.coreremote.consts.ConnectionType
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the device is online, as a flow; it follows the [NetworkStateObservable] it observes.
 */
class NetworkStateFlow(networkStateProvider: INetworkStateProvider) : Observer {

    private val online = MutableStateFlow(!networkStateProvider.isOffline())

    val isOnline: StateFlow<Boolean> = online.asStateFlow()

    override fun update(observable: Observable?, arg: Any?) {
        online.value = arg != ConnectionType.OFFLINE
    }
}
