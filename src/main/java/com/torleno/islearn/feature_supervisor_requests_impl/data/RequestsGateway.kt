/*
 * Makes the network calls for supervisor requests: the course and training catalogs, the
 * subordinate list, and checking, sending, listing and cancelling requests. Each call returns a
 * Result and does not throw. Catalog calls go through BasicApi inside wrapRequest and count as
 * successful when the body's errorCode is zero. The other calls go through HttpRequest inside
 * doOnlineOrError and are judged from the ANResponse by asResult. Both wrappers check the network
 * state first and log any exception to analytics before turning it into an error.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.data

import com.androidnetworking.common.ANResponse
import com.google.gson.Gson
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.exceptions.RemoteRepoException
import com.torleno.islearn.coreremote.extensions.getResultOrThrow
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_supervisor_requests_impl.data.json.CancelJson
import com.torleno.islearn.feature_supervisor_requests_impl.data.json.CourseListJson
import com.torleno.islearn.feature_supervisor_requests_impl.data.json.RejectedTrainingRequestsJson
import com.torleno.islearn.feature_supervisor_requests_impl.data.json.RequestedCourseRequestsJson
import com.torleno.islearn.feature_supervisor_requests_impl.data.json.SubordinateJson
import com.torleno.islearn.feature_supervisor_requests_impl.data.json.TrainingListJson
import com.torleno.islearn.feature_supervisor_requests_impl.data.json.TrainingRequestsJson
import com.torleno.islearn.feature_supervisor_requests_impl.data.json.requests.RequestsJson
import com.torleno.islearn.feature_supervisor_requests_impl.data.json.asJsonModel
import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.CourseCategory
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.CourseRequestDraft
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.TrainingRequestDraft
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.Subordinate
import com.torleno.islearn.feature_supervisor_requests_impl.domain.requests.IRequestsGateway
import com.torleno.islearn.feature_supervisor_requests_impl.domain.requests.RequestId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.result.ErrorType
import com.torleno.islearn.feature_supervisor_requests_impl.domain.result.Result
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Training
import org.json.JSONObject
import java.net.HttpURLConnection
import javax.inject.Inject

internal class RequestsGateway @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
    private val analyticsLogger: IAnalyticsLogger,
    private val jsonParser: Gson,
    private val dataMapper: JsonDataMapper
) : IRequestsGateway {

    companion object {
        private const val API_COURSE_REQUESTS = "supervisor/course/request"
        private const val API_CHECK_COURSE_REQUESTS = "supervisor/course/check_requests"
        private const val API_CATALOG_COURSES = "catalog/0"
        private const val API_TRAINING_REQUESTS = "supervisor/training/request"
        private const val API_CHECK_TRAINING_REQUESTS = "supervisor/training/check_requests"
        private const val API_CATALOG_TRAINING = "catalog/trainings/0"
        private const val API_SUPERVISOR_REQUESTS = "supervisor/requests"
        private const val API_SUPERVISOR_CANCEL_REQUEST = "supervisor/request/cancel"
        private const val API_SUPERVISOR_SUBORDINATE_LIST = "supervisor/list/subordinate"
        /**
         * This is the error code in the response body that means success for BasicApi catalog
         * responses; any other value becomes an unknown error.
         */
        private const val RESPONSE_CODE_OK = 0
    }

    /**
     * Because this runs in wrapRequest, a DomainException with a certificate or connection error
     * comes back as ServerDomainError instead of a generic error.
     */
    fun getCourseCategories(): Result<List<CourseCategory>> = wrapRequest {
        val courses = BasicApi.get(CourseListJson::class.java, API_CATALOG_COURSES)
        if (courses.errorCode == RESPONSE_CODE_OK) {
            Result.Success(dataMapper.map(courses.categories))
        } else {
            Result.unknownError()
        }
    }

    fun getTrainings(): Result<List<Training>> = wrapRequest {
        val trainings = BasicApi.get(TrainingListJson::class.java, API_CATALOG_TRAINING)
        if (trainings.errorCode == RESPONSE_CODE_OK)
            Result.Success(trainings.trainingList)
        else
            Result.unknownError()
    }

    /**
     * SubordinateJson.asSubordinate runs inside asResult, so an exception during that conversion
     * is logged and returned as Unknown.
     */
    fun getSubordinate(): Result<Subordinate> = doOnlineOrError {
        HttpRequest.get(SubordinateJson::class.java, API_SUPERVISOR_SUBORDINATE_LIST)
            .asResult(SubordinateJson::asSubordinate)
    }

    fun checkTrainingRequests(requests: List<TrainingRequestDraft>): Result<Boolean> =
        doOnlineOrError {
            HttpRequest.post(
                RejectedTrainingRequestsJson::class.java,
                API_CHECK_TRAINING_REQUESTS,
                json = asJson(requests.asJsonModel())
            ).asResult<RejectedTrainingRequestsJson, Boolean> {
                // True means the server rejected none of the drafts. Any rejected entry makes the
                // result false, not an error.
                rejectedRequests.isEmpty()
            }
        }

    fun checkCourseRequests(requests: List<CourseRequestDraft>): Result<Boolean> =
        doOnlineOrError {
            HttpRequest.post(
                RequestedCourseRequestsJson::class.java,
                API_CHECK_COURSE_REQUESTS,
                json = asJson(requests.asJsonModel())
            ).asResult<RequestedCourseRequestsJson, Boolean> {
                // This uses the same response type as sendCourseRequests and reads
                // rejectedRequests in the same way as the training check.
                rejectedRequests.isEmpty()
            }
        }

    /**
     * The result carries no data, so the caller learns only whether the call succeeded or which
     * error was mapped.
     */
    fun sendTrainingRequests(requests: List<TrainingRequestDraft>): Result<Unit> =
        doOnlineOrError {
            HttpRequest.post(
                TrainingRequestsJson::class.java,
                API_TRAINING_REQUESTS,
                json = asJson(requests.asJsonModel())
            ).asResult()
        }

    fun sendCourseRequests(requests: List<CourseRequestDraft>): Result<Unit> =
        doOnlineOrError {
            HttpRequest.post(
                RequestedCourseRequestsJson::class.java,
                API_COURSE_REQUESTS,
                json = asJson(requests.asJsonModel())
            ).asResult()
        }

    fun getRequests(): Result<RequestsJson> = doOnlineOrError {
        HttpRequest.get(RequestsJson::class.java, API_SUPERVISOR_REQUESTS).asResult()
    }

    override fun cancel(id: RequestId): Result<Unit> = doOnlineOrError {
        // CancelJson takes a list, so the one id is sent as a single-element list.
        HttpRequest.post(
            Unit::class.java,
            API_SUPERVISOR_CANCEL_REQUEST,
            json = asJson(CancelJson(listOf(id.value)))
        ).asResult()
    }

    // Runs the request unless offline; exceptions are logged and mapped to an error type
    private fun <T> wrapRequest(request: () -> Result<T>): Result<T> =
        if (networkStateProvider.isOffline()) {
            Result.noConnection()
        } else {
            try {
                request()
            } catch (e: Exception) {
                analyticsLogger.log(e)
                // Unlike doOnlineOrError, the kind of exception decides the error type, through
                // toError.
                Result.Error(e.toError())
            }
        }

    /**
     * Certificate errors, server connection errors, cancelled-request domain errors and any
     * RemoteRepoException all count as server-side. Every other exception, including other domain
     * errors, becomes ExceptionOccurred.
     */
    private fun Exception.toError(): ErrorType = when (this) {
        is DomainException -> when (error) {
            DomainError.WRONG_CERTIFICATE, DomainError.SERVER_CONNECTION_ERROR,
            DomainError.REQUEST_CANCELED ->
                ErrorType.ServerDomainError
            else -> ErrorType.ExceptionOccurred
        }
        is RemoteRepoException -> ErrorType.ServerDomainError
        else -> ErrorType.ExceptionOccurred
    }

    /**
     * This makes the same offline check as wrapRequest, but every exception becomes
     * ErrorType.Unknown. Callers therefore cannot tell a server failure from a local one.
     */
    private fun <T> doOnlineOrError(request: () -> Result<T>): Result<T> =
        if (networkStateProvider.isOffline()) {
            Result.Error(ErrorType.NoConnection)
        } else {
            try {
                request()
            } catch (e: Exception) {
                analyticsLogger.log(e)
                Result.Error(ErrorType.Unknown)
            }
        }

    /**
     * Gson writes the object to a string, and JSONObject parses that string again, because the
     * json argument of HttpRequest.post is given a JSONObject.
     */
    private fun <T> asJson(obj: T) = JSONObject(jsonParser.toJson(obj))

    private fun <TJson, T> ANResponse<*>.asResult(mapper: TJson.() -> T): Result<T> =
        if (isSuccess) {
            try {
                // getResultOrThrow provides the parsed body, and the mapper then converts it. An
                // exception from either step is logged and becomes Unknown, so a mapping bug never
                // escapes to the caller.
                Result.Success(mapper(getResultOrThrow()))
            } catch (e: Exception) {
                analyticsLogger.log(e)
                Result.Error(ErrorType.Unknown)
            }
        } else {
            // Only HTTP 500 and 502 become a server error; any other failing code, such as 404 or
            // 503, becomes an unknown error.
            when (error.errorCode) {
                HttpURLConnection.HTTP_INTERNAL_ERROR,
                HttpURLConnection.HTTP_BAD_GATEWAY ->
                    Result.serverError()
                else -> Result.unknownError()
            }
        }

    /**
     * This is an identity mapping for calls that return the parsed body unchanged, as getRequests
     * does with RequestsJson.
     */
    private fun <T> ANResponse<*>.asResult(): Result<T> = asResult<T, T> { this }
}
