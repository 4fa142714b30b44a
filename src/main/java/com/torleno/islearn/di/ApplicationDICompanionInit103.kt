/*
 * Hands out the shared network state provider, read from the companion on each call.
 */
package com.torleno.islearn.di

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider

internal val networkStateProvider103: () -> INetworkStateProvider = { ApplicationDICompanion.networkStateProvider }
