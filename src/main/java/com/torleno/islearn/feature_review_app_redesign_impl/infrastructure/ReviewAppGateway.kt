/*
 * Posts user feedback to the server and returns the outcome as an ApiResult instead of throwing.
 * sendReview turns the Feedback into a FeedbackJson and then into a JSONObject, and sends it under
 * the current account. wrapRequest lets the request run only when the device is not offline. It
 * logs any Exception and converts it to an ApiError, so callers only need to branch on the result.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.infrastructure

import com.google.gson.Gson
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.consts.ConnectionType
import com.torleno.islearn.coreremote.exceptions.RemoteRepoException
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_review_app_redesign_impl.domain.Feedback
import com.torleno.islearn.feature_review_app_redesign_impl.domain.IReviewAppGateway
import com.torleno.islearn.feature_review_app_redesign_impl.domain.result.ApiError
import com.torleno.islearn.feature_review_app_redesign_impl.domain.result.ApiResult
import com.torleno.islearn.feature_review_app_redesign_impl.infrastructure.json.ErrorCode
import com.torleno.islearn.feature_review_app_redesign_impl.infrastructure.json.ResultJson

import org.json.JSONObject

internal class ReviewAppGateway(
    private val accountInfoProvider: IAccountInfoProvider,
    private val networkStateObservable: NetworkStateObservable,
    private val analyticsLogger: IAnalyticsLogger
) : IReviewAppGateway {

    override fun sendReview(reviewApp: Feedback): ApiResult<Unit> = wrapRequest {
        // Gson writes the transfer object to a string, which is parsed back into the org.json
        // JSONObject that postJSON accepts.
        val errorCode =
            BasicApi.postJSON(
                clazz = ResultJson::class.java,
                accountInfo = accountInfoProvider.account,
                handler = POST_FEEDBACK_PATH,
                params = JSONObject(Gson().toJson(reviewApp.toJson()))
            ).errorCode

        // The server's error code, not an exception, decides the outcome, so a rejected review
        // becomes ServerError.
        return@wrapRequest when (errorCode) {
            ErrorCode.SUCCESS -> ApiResult.Success(Unit)
            ErrorCode.ERROR -> ApiResult.Error(ApiError.ServerError)
        }
    }


    private fun <T> wrapRequest(request: () -> ApiResult<T>): ApiResult<T> {
        // This check comes before the request, so an offline attempt never reaches the network and
        // is never logged.
        if (networkStateObservable.connectionType === ConnectionType.OFFLINE) {
            return ApiResult.Error(ApiError.NoConnection)
        }

        return try {
            request.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
            analyticsLogger.log(e)
            ApiResult.Error(e.toApiError())
        }
    }

    private fun Exception.toApiError(): ApiError {
        return when (this) {
            is DomainException -> {
                // Certificate, connection and cancellation failures count as server-side errors.
                // Every other DomainError becomes ExceptionOccurred.
                when (this.error) {
                    DomainError.WRONG_CERTIFICATE,
                    DomainError.SERVER_CONNECTION_ERROR,
                    DomainError.REQUEST_CANCELED -> ApiError.ServerDomainError(this)

                    else -> return ApiError.ExceptionOccurred(this)
                }
            }

            is RemoteRepoException -> ApiError.ServerDomainError(this)

            else -> ApiError.ExceptionOccurred(this)
        }
    }

    private companion object {
        /**
         * A relative handler path that BasicApi.postJSON resolves.
         */
        const val POST_FEEDBACK_PATH = "app/feedback"
    }
}
