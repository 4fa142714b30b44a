package com.torleno.islearn.coreremote.networkState

import com.androidnetworking.common.ANResponse
import com.torleno.islearn.coreremote.extensions.asResult
import com.torleno.islearn.coreremote.extensions.wrapRequest
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import kotlinx.coroutines.withContext

/**
 * Runs a request on the io context and gives its outcome as an [ApiResult]: NoInternet when
 * offline, the kind of HTTP failure, or the reply mapped by onSuccess. Exceptions are logged. The
 * request runs with the user provider as its receiver.
 */
class RequestWrapper(
    private val networkStateProvider: INetworkStateProvider,
    private val analyticsLogger: IAnalyticsLogger,
    private val userProvider: IUserProvider,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun <T> invoke(request: IUserProvider.() -> ANResponse<T>): ApiResult<T> = invoke({ it }, request)

    suspend operator fun <TJson, T> invoke(onSuccess: (TJson) -> T, request: IUserProvider.() -> ANResponse<TJson>): ApiResult<T> =
        withContext(coroutineContextProvider.io) {
            networkStateProvider.wrapRequest(request = { userProvider.request().asResult(onSuccess) }, onException = { analyticsLogger.log(it) })
        }
}
