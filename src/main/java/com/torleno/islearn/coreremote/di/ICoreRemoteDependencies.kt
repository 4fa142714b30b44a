/*
 * What coreremote needs from the app: the provider that CoreRemoteDICompanion.init reads.
 */
package com.torleno.islearn.coreremote.di

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider

interface ICoreRemoteDependencies {
    val networkStateProvider: INetworkStateProvider
}
