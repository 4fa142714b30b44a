/*
 * Sends user feedback to the server and turns every outcome into an ApiResult instead of throwing.
 * sendReview builds its request inside wrapRequest, which returns an error when the device is
 * offline and otherwise catches any exception, logs it to analytics and maps it through
 * toApiError. Callers therefore branch on Success or on an ApiError case.
 */
package com.torleno.islearn.feature_review_app_impl.data

import com.google.gson.Gson
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.consts.ConnectionType
import com.torleno.islearn.coreremote.exceptions.RemoteRepoException
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_review_app_impl.data.json.ErrorCode
import com.torleno.islearn.feature_review_app_impl.data.json.ResultJson
import com.torleno.islearn.feature_review_app_impl.domain.IReviewAppGateway
import com.torleno.islearn.feature_review_app_impl.domain.feedback.Feedback
import com.torleno.islearn.feature_review_app_impl.domain.result.ApiError
import com.torleno.islearn.feature_review_app_impl.domain.result.ApiResult
import org.json.JSONObject
import javax.inject.Inject

class ReviewAppGateway @Inject constructor(
    private val userProvider: IUserProvider,
    private val networkStateObservable: NetworkStateObservable,
    private val analyticsLogger: IAnalyticsLogger,
) : IReviewAppGateway {

    override fun sendReview(reviewApp: Feedback): ApiResult<Unit> {
        return wrapRequest {
            // The third parameter of post keeps its default value
            val response = BasicApi.post(
                ResultJson::class.java,
                POST_FEEDBACK_PATH,
                body = JSONObject(Gson().toJson(reviewApp.toJson()))
            )

            // This when is the lambda's returned value and must cover both ErrorCode values; a
            // server ERROR becomes ServerError without throwing.
            return@wrapRequest when (response.errorCode) {
                ErrorCode.SUCCESS -> ApiResult.Success(Unit)
                ErrorCode.ERROR -> ApiResult.Error(ApiError.ServerError)
            }
        }
    }

    private fun <T> wrapRequest(request: () -> ApiResult<T>): ApiResult<T> {
        // When offline, request is never invoked and NoConnection is returned.
        return if (networkStateObservable.connectionType == ConnectionType.OFFLINE) {
            ApiResult.Error(ApiError.NoConnection)
        } else try {
            request()
        } catch (exception: Exception) {
            analyticsLogger.log(exception)
            ApiResult.Error(exception.toApiError())
        }
    }

    private fun Exception.toApiError(): ApiError {
        // Only the three listed DomainError values and any RemoteRepoException count as server
        // domain errors; every other exception, including a DomainException with another error,
        // becomes ExceptionOccurred.
        return when (this) {
            is DomainException -> {
                when (error) {
                    DomainError.WRONG_CERTIFICATE,
                    DomainError.SERVER_CONNECTION_ERROR,
                    DomainError.REQUEST_CANCELED -> ApiError.ServerDomainError(this)

                    else -> ApiError.ExceptionOccurred(this)
                }
            }
            is RemoteRepoException -> ApiError.ServerDomainError(this)
            else -> ApiError.ExceptionOccurred(this)
        }
    }

    companion object {
        private const val POST_FEEDBACK_PATH = "app/feedback"
    }
}
