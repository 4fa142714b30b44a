/*
 * Creates a StatisticsAPI whose only dependency is the companion's network state provider, cast to
 * INetworkStateProvider, which throws if that property has another type.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.progress.StatisticsAPI
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider

internal object StatisticsGatewayInitializer : () -> StatisticsAPI {
    override fun invoke(): StatisticsAPI {
        return StatisticsAPI(ApplicationDICompanion.networkStateProvider as INetworkStateProvider)
    }
}
