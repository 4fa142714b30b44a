/*
 * Reads the connection type from the active network's capabilities on each access. A
 * default-network callback registered at construction pushes the new type to observers, but only
 * when it differs from the last one pushed. lastType is the shared state, and notifyIfChanged is
 * synchronized so that concurrent callbacks compare and update it one at a time.
 */
package com.torleno.islearn.coreremote.networkState

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.torleno.islearn.coreremote.consts.ConnectionType
import java.util.Observable
import java.util.Observer

/**
 * Follows the default network and tells its observers each change of the [ConnectionType].
 */
class NetworkStateObservable(context: Context) : Observable(), INetworkStateObservable {

    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    /**
     * Seeded from the current type so the first callback notifies only on a real change; it must
     * follow connectivityManager, which the getter reads.
     */
    private var lastType = connectionType

    override val connectionType: ConnectionType
        get() {
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            return when {
                capabilities == null -> ConnectionType.OFFLINE
                // Wi-Fi is tested before cellular, so a network with both transports counts as
                // WIFI.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.MOBILE_DATA
                else -> ConnectionType.OTHER
            }
        }

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = notifyIfChanged()
            override fun onLost(network: Network) = notifyIfChanged()
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) =
                notifyIfChanged()
        })
    }

    @Synchronized
    private fun notifyIfChanged() {
        val type = connectionType
        if (type != lastType) {
            lastType = type
            setChanged()
            notifyObservers(type)
        }
    }

    override fun deleteObserver(observer: Observer?) = super.deleteObserver(observer)
}
