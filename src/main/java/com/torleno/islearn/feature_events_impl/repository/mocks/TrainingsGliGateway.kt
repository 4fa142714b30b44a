/*
 * Implements the trainings gateway by fetching the enrolled and catalog training lists through
 * GliApi as JSON from fixed paths. Both fetches pass through wrapRequest, which returns
 * NoConnection when offline, otherwise reads the account, runs the request and turns any thrown
 * exception into an ApiResult.Error. The toApiError extension picks which ApiError kind that error
 * carries. The timestamp arguments take no part in building either path.
 */
package com.torleno.islearn.feature_events_impl.repository.mocks

import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreremote.api.GliApi
import com.torleno.islearn.coreremote.exceptions.RemoteRepoException
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.feature_events_impl.repository.training.ApiError
import com.torleno.islearn.feature_events_impl.repository.training.ApiResult
import com.torleno.islearn.feature_events_impl.repository.training.ITrainingsGateway
import com.torleno.islearn.feature_events_impl.repository.training.json.CatalogTrainingListJson
import com.torleno.islearn.feature_events_impl.repository.training.json.TrainingListJson

class TrainingsGliGateway(
        private val accountInfoProvider: IAccountInfoProvider,
        private val networkStateProvider: INetworkStateProvider,
        private val analyticsLogger: IAnalyticsLogger
) : ITrainingsGateway {

    override fun getEnrolledTraining(id: String): ApiResult<TrainingListJson> {
        return ApiResult.Error(ApiError.Unknown)
    }

    override fun getEnrolledTrainings(timestamp: String): ApiResult<TrainingListJson> {
        // The account that wrapRequest hands in is ignored here, so every call fetches the same
        // resource whatever the account or timestamp.
        return wrapRequest { _ ->
            val urlSuffix = "mobile_team/trainings_mvp_3/trainings1+catalog+course+catalog for courses.json"
            ApiResult.Success(GliApi.get(urlSuffix, TrainingListJson::class.java))
        }
    }

    override fun getCatalogTraining(trainingId: String): ApiResult<CatalogTrainingListJson> {
        return ApiResult.Error(ApiError.Unknown)
    }

    override fun getCatalogTrainings(timestamp: String): ApiResult<CatalogTrainingListJson> {
        return wrapRequest { _ ->
            val urlSuffix = "mobile_team/trainings_mvp_3/catalog+course.json"
            ApiResult.Success(GliApi.get(urlSuffix, CatalogTrainingListJson::class.java))
        }
    }

    override fun enroll(trainingId: String, sessionId: String): ApiResult<Unit> {
        TODO("Not yet implemented")
    }

    override fun unenroll(trainingId: String): ApiResult<Unit> {
        TODO("Not yet implemented")
    }

    override fun confirmParticipation(sessionId: String): ApiResult<Unit> {
        TODO("Not yet implemented")
    }

    override fun join(meetingId: String): ApiResult<String> {
        TODO("Not yet implemented")
    }

    override fun choose(chooseSessionId: String, enrollmentId: String): ApiResult<Unit> {
        TODO("Not yet implemented")
    }

    /**
     * The offline check comes first, so with no network neither the account provider nor the
     * request is touched. The account lookup sits inside the try, so a failure there also ends as
     * an ApiResult.Error instead of propagating to the caller.
     */
    private fun <T> wrapRequest(request: (account: LearnAccountData) -> ApiResult<T>): ApiResult<T> {
        if (networkStateProvider.isOffline()) {
            return ApiResult.Error(ApiError.NoConnection)
        }
        return try {
            request(accountInfoProvider.getAccount())
        } catch (e: Exception) {
            // Every caught exception is printed and sent to analytics before it is mapped, so
            // failures are recorded even though callers only see the ApiError.
            e.printStackTrace()
            analyticsLogger.log(e)
            val apiError = e.toApiError()
            ApiResult.Error(apiError)
        }
    }

    /**
     * Certificate, connection and cancellation DomainErrors, and any RemoteRepoException, become
     * ServerDomainError. A DomainException with any other error code, or any other exception,
     * becomes ExceptionOccurred. In both cases the original exception is kept inside the error.
     */
    private fun Exception.toApiError() = when (this) {
        is DomainException -> when (error) {
            DomainError.WRONG_CERTIFICATE -> ApiError.ServerDomainError(this)
            DomainError.SERVER_CONNECTION_ERROR -> ApiError.ServerDomainError(this)
            DomainError.REQUEST_CANCELED -> ApiError.ServerDomainError(this)
            else -> ApiError.ExceptionOccurred(this)
        }
        is RemoteRepoException -> ApiError.ServerDomainError(this)
        else -> ApiError.ExceptionOccurred(this)
    }
}
