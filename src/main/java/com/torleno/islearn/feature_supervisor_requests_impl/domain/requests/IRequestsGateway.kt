/*
 * Non-suspending cancel; CancelRequestUseCase moves it onto the io context.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.domain.requests

import com.torleno.islearn.feature_supervisor_requests_impl.domain.result.Result

interface IRequestsGateway {
    fun cancel(id: RequestId): Result<Unit>
}
