/*
 * Supplies INetworkStateProvider from the companion's networkStateProvider, the same property that
 * the other network state initializers return.
 */
package com.torleno.islearn.di

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider

internal object ApplicationDICompanionInit74 : Function0<INetworkStateProvider> {
    override fun invoke(): INetworkStateProvider = run {
        ApplicationDICompanion.networkStateProvider
        as INetworkStateProvider
    }
}
