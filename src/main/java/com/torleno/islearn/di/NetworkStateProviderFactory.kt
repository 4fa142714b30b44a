/*
 * Module-internal function object that returns ApplicationDICompanion.networkStateProvider as a
 * NetworkStateProvider.
 */
package com.torleno.islearn.di

import com.torleno.islearn.coreremote.networkState.NetworkStateProvider

internal object NetworkStateProviderFactory : () -> NetworkStateProvider {
    override fun invoke() = ApplicationDICompanion.networkStateProvider
}
