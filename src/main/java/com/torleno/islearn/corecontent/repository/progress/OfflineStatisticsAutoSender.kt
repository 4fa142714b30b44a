/*
 * Sends stored offline statistics whenever the device gets a usable connection. It registers
 * itself on the given network-state Observable during construction. On WIFI or MOBILE_DATA
 * notifications it launches a coroutine that first sends offline statistics and then the postponed
 * tincan data, while OTHER and OFFLINE are ignored.
 */
package com.torleno.islearn.corecontent.repository.progress

import com.torleno.islearn.corecontent.domain.progress.IOfflineStatisticsSender
import com.torleno.islearn.corecontent.domain.progress.ITincanRepository
import com.torleno.islearn.coreremote.consts.ConnectionType
import com.torleno.islearn.coreremote.networkState.INetworkStateObservable

import java.util.Observable
import java.util.Observer
import java.util.concurrent.Executors

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

class OfflineStatisticsAutoSender(
    networkStateObservable: Observable,
    private val offlineStatisticsSender: IOfflineStatisticsSender,
    private val tincanRepository: ITincanRepository
) : Observer {
    /**
     * Single-thread dispatcher, so sends started by quick successive connection changes run one
     * after another, not in parallel.
     */
    private val mSendOfflineStatisticDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    init {
        networkStateObservable.addObserver(this)
    }

    override fun update(observable: Observable?, arg: Any?) {
        // Only notifications from an INetworkStateObservable are handled, and their argument is
        // cast to ConnectionType.
        if (observable is INetworkStateObservable) {
            when (arg as ConnectionType) {
                ConnectionType.WIFI, ConnectionType.MOBILE_DATA -> sendOfflineStatistics()
                ConnectionType.OTHER, ConnectionType.OFFLINE -> Unit
            }
        }
    }

    private fun sendOfflineStatistics() {
        GlobalScope.launch(mSendOfflineStatisticDispatcher) {
            offlineStatisticsSender.sendStatistics()
            tincanRepository.sendPostponedData()
        }
    }
}
