/*
 * Returns the shared NetworkStateObservable held in ApplicationDICompanion each time this object
 * is called.
 */
package com.torleno.islearn.di

import com.torleno.islearn.coreremote.networkState.NetworkStateObservable

object NetworkStateObservableProvider : () -> NetworkStateObservable {
    override operator fun invoke() = ApplicationDICompanion.mNetworkStateObservable
}
