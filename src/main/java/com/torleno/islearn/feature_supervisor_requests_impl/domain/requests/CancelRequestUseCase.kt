/*
 * Cancels one request: invoke switches to the io context from CoroutineContextProvider, runs the
 * non-suspending gateway.cancel there and returns its Result as is.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.domain.requests

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_supervisor_requests_impl.domain.result.Result
import javax.inject.Inject
import kotlinx.coroutines.withContext

class CancelRequestUseCase @Inject constructor(
    private val gateway: IRequestsGateway,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(id: RequestId): Result<Unit> =
        withContext(coroutineContextProvider.io) { gateway.cancel(id) }
}
