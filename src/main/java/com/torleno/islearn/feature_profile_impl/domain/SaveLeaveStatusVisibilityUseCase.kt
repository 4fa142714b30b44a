/*
 * Sends the leave status visibility through the gateway on the IO context.
 */
package com.torleno.islearn.feature_profile_impl.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_profile_impl.data.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Whether colleagues see the user's leave status, saved on the portal.
 */
internal class SaveLeaveStatusVisibilityUseCase @Inject constructor(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val gateway: IPersonalInfoGateway,
) {
    /**
     * The gateway method is not a suspend function, so withContext moves it to io and the caller
     * suspends until the ApiResult returns.
     */
    suspend operator fun invoke(isVisible: Boolean): ApiResult = withContext(coroutineContextProvider.io) {
        gateway.sendLeaveStatusVisibility(isVisible)
    }
}
