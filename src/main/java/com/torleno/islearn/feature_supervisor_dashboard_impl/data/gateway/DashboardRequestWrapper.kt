package com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import javax.inject.Inject

/**
 * Runs a request of the signed-in supervisor: NoInternet when offline or signed out, a server
 * error (logged) when the request throws.
 */
internal class DashboardRequestWrapper @Inject constructor(
    private val userProvider: IUserProvider,
    private val networkStateProvider: INetworkStateProvider,
    private val analyticsLogger: IAnalyticsLogger,
) {
    operator fun <T> invoke(request: () -> T): ApiResult<T> = when {
        networkStateProvider.isOffline() || !userProvider.isAuthenticated() -> ApiResult.Error(ApiResult.ErrorType.NoInternet)
        else -> try {
            ApiResult.Success(request())
        } catch (e: Exception) {
            analyticsLogger.log(e)
            ApiResult.Error(ApiResult.ErrorType.ServerError)
        }
    }
}
