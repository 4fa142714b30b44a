/*
 * Turns the network layer's ApiResult into the feature's Result, passing a success's data through
 * map and translating each error type.
 */
package ispring.islearn.feature_employee_appraisal_impl.data.gateway

import com.torleno.islearn.coreremote.result.ApiResult
import ispring.islearn.feature_employee_appraisal_impl.domain.result.ErrorType
import ispring.islearn.feature_employee_appraisal_impl.domain.result.Result

internal fun <T, R> ApiResult<T>.toResult(map: (T) -> R): Result<R> = when (this) {
    is ApiResult.Success -> Result.Success(map(data))
    is ApiResult.Error -> Result.Error(
        when (val type = errorType) {
            ApiResult.ErrorType.NoInternet -> ErrorType.NoInternetConnection
            // ServerError is matched as a single value with no code, so every server error is
            // reported as 500; a client error passes its own code on.
            ApiResult.ErrorType.ServerError -> ErrorType.ServerError(500)
            is ApiResult.ErrorType.ClientError -> ErrorType.ServerDomainError(type.code)
            ApiResult.ErrorType.Unknown -> ErrorType.Unknown
        }
    )
}
