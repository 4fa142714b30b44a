/*
 * Reports connectivity as the inverse of the provider's offline flag: true means online, false
 * offline.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.domain.editor

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import javax.inject.Inject

class CheckConnectionUseCase @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
) {
    operator fun invoke(): Boolean = !networkStateProvider.isOffline()
}
