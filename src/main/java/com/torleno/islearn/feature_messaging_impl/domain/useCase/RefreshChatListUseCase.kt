/*
 * Refreshes the messaging repository on the io context and returns its ApiResult as is.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_impl.data.local.MessagingRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class RefreshChatListUseCase @Inject constructor(
    private val repository: MessagingRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    /**
     * The repository's ApiResult, success or error, reaches the caller unmapped.
     */
    suspend operator fun invoke(): ApiResult<Unit> = withContext(coroutineContextProvider.io) { repository.refresh() }
}
