/*
 * Offline only when the observed type is OFFLINE; WIFI, MOBILE_DATA and OTHER count as online.
 */
package com.torleno.islearn.coreremote.networkState

import com.torleno.islearn.coreremote.consts.ConnectionType

class NetworkStateProvider(private val networkStateObservable: INetworkStateObservable) : INetworkStateProvider {
    override fun isOffline() = networkStateObservable.connectionType == ConnectionType.OFFLINE
}
