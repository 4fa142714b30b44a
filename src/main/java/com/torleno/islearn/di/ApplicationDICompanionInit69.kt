/*
 * Supplies INetworkStateProvider by returning ApplicationDICompanion's shared
 * networkStateProvider, cast to that interface, on each invoke call.
 */
package com.torleno.islearn.di

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider

internal object ApplicationDICompanionInit69 : Function0<INetworkStateProvider> {
    override fun invoke(): INetworkStateProvider = run {
        ApplicationDICompanion.networkStateProvider
        as INetworkStateProvider
    }
}
