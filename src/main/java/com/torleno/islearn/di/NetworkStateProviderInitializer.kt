/*
 * Wraps ApplicationDICompanion.mNetworkStateObservable in a NetworkStateProvider, so each
 * invocation yields a separate provider over the same observable.
 */
package com.torleno.islearn.di

import com.torleno.islearn.coreremote.networkState.NetworkStateProvider

internal object NetworkStateProviderInitializer : () -> NetworkStateProvider {
    override fun invoke(): NetworkStateProvider {
        return NetworkStateProvider(ApplicationDICompanion.mNetworkStateObservable)
    }
}
