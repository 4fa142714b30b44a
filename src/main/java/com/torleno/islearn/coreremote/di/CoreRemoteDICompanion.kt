package com.torleno.islearn.coreremote.di

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider

/**
 * Holds what coreremote takes from the app, for code that is not injected.
 */
object CoreRemoteDICompanion {
    lateinit var networkStateProvider: INetworkStateProvider
        private set

    fun init(dependencies: ICoreRemoteDependencies) {
        networkStateProvider = dependencies.networkStateProvider
    }
}
