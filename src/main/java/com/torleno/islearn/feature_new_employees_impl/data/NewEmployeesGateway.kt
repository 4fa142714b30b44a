/*
 * Makes the feature's network calls. Each public method builds an HTTP call on a fixed path and
 * hands it to request. request runs that call on the IO context and wraps it through the network
 * state provider. Whatever wrapRequest passes to onException is logged through the analytics
 * logger. One class serves both gateway interfaces, so the list and the profile form share the
 * same context, logging and mapper.
 */
package com.torleno.islearn.feature_new_employees_impl.data

import com.androidnetworking.common.ANResponse
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.extensions.asResult
import com.torleno.islearn.coreremote.extensions.wrapRequest
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_new_employees_impl.data.json.NewEmployeesJson
import com.torleno.islearn.feature_new_employees_impl.data.json.ProfileFormJson
import com.torleno.islearn.feature_new_employees_impl.domain.profileForm.ProfileFormDraft
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * The new employees' list and the new employee's profile form.
 */
class NewEmployeesGateway @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val analyticsLogger: IAnalyticsLogger,
    private val dataMapper: DataMapper,
) : INewEmployeesGateway, IProfileFormGateway {

    override suspend fun getEmployees(): ApiResult<NewEmployeesJson> = request {
        HttpRequest.get<NewEmployeesJson>("new_employees")
    }

    override suspend fun getProfileForm(): ApiResult<ProfileFormJson> = request {
        HttpRequest.get<ProfileFormJson>("new_employees/profile_form")
    }

    /**
     * The draft goes through DataMapper.toJson, so a null draft still posts a body whose about is
     * an empty string.
     */
    override suspend fun sendProfileForm(draft: ProfileFormDraft?): ApiResult<Array<Any>> = request {
        HttpRequest.post<Array<Any>>(path = "new_employees/profile_form", body = dataMapper.toJson(draft))
    }

    /**
     * The request lambda is invoked only inside wrapRequest's own lambda. Building and running the
     * call therefore both happen on the IO context, and asResult turns the ANResponse into an
     * ApiResult.
     */
    private suspend fun <T> request(request: () -> ANResponse<T>): ApiResult<T> = withContext(coroutineContextProvider.io) {
        networkStateProvider.wrapRequest(request = { request().asResult() }, onException = { analyticsLogger.log(it) })
    }
}
