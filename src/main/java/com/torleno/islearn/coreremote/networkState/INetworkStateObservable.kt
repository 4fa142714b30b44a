package com.torleno.islearn.coreremote.networkState

import com.torleno.islearn.coreremote.consts.ConnectionType

/**
 * Observed for the [ConnectionType]; observers get the new type as the argument.
 */
interface INetworkStateObservable {
    val connectionType: ConnectionType
}
