/*
 * Calls a remote training service to list enrolled and catalog trainings, fetch a single training,
 * enroll, unenroll, confirm participation, get a meeting join link and choose a session. Every
 * public method hands its request to wrapRequest, which returns NoConnection when offline and
 * otherwise turns any thrown exception into an ApiError after logging it. Each response carries an
 * integer errorCode that asApiResult maps to Success or to a ServerError holding a
 * FeatureErrorCode. The list, detail and link calls return the parsed body only when that code
 * means success. The class keeps no state beyond its three injected providers.
 */
package com.torleno.islearn.feature_events_impl.repository.training

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.exceptions.RemoteRepoException
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_events_impl.repository.training.json.CatalogTrainingListJson
import com.torleno.islearn.feature_events_impl.repository.training.json.ResultJson
import com.torleno.islearn.feature_events_impl.repository.training.json.TrainingListJson
import com.torleno.islearn.feature_events_impl.repository.training.json.WebinarLinkJson
import javax.inject.Inject
import org.json.JSONObject

/**
 * The injected providers are used only inside wrapRequest: one for the offline check, one to read
 * the current user, and one to log caught exceptions.
 */
internal class TrainingsGateway @Inject constructor(
    private val userProvider: IUserProvider,
    private val networkStateProvider: INetworkStateProvider,
    private val analyticsLogger: IAnalyticsLogger
) : ITrainingsGateway {

    companion object {
        /**
         * The braced segments in these paths have the same names as the TIMESTAMP, TRAINING_ID,
         * SESSION_ID and MEETING_ID keys that the methods put in the parameter map given to
         * BasicApi.
         */
        private const val TRAININGS_LIST_PART = "trainings/{timestamp}"
        private const val CATALOG_TRAININGS_LIST_PART = "catalog/trainings/{timestamp}"
        private const val ENROLL_PART = "training/{training_id}/enroll"
        private const val UNENROLL_PART = "training/{training_id}/unenroll"
        private const val UNENROLL_2_PART =
            "training/{training_id}/session/participation/refuse"
        /**
         * These two detail paths use a fixed 0 where the list paths have {timestamp} and contain
         * no {training_id} segment, yet their callers still pass the training id under TRAINING_ID
         * in the map.
         */
        private const val GET_TRAINING_PART = "trainings/0"
        private const val GET_CATALOG_TRAINING_PART = "catalog/trainings/0"
        private const val CONFIRM_PART =
            "training/session/{session_id}/participation/confirm"
        private const val GET_LINK_PART = "training/meeting/{meeting_id}/join_url"
        private const val CHOOSE_SESSION_PART =
            "training/session/{session_id}/enroll"

        /**
         * These keys name entries in the parameter maps, and REGISTRATION_ID and SESSION_ID also
         * name fields in the JSON request bodies.
         */
        private const val TRAINING_ID = "training_id"
        private const val REGISTRATION_ID = "registration_id"
        private const val SESSION_ID = "session_id"
        private const val MEETING_ID = "meeting_id"
        private const val TIMESTAMP = "timestamp"

        /**
         * These are the values of errorCode in response bodies, and asApiResult decodes them; any
         * value outside 0 to 7 becomes ApiError.Unknown.
         */
        private const val ERROR_CODE_SUCCESS = 0
        private const val ERROR_CODE_CATALOG_DISABLED = 1
        private const val ERROR_CODE_CANNOT_SELF_ENROLL = 2
        private const val ERROR_CODE_CANNOT_SELF_UNENROLL = 3
        private const val ERROR_CODE_MEETING_NOT_FOUND = 4
        private const val ERROR_CODE_CAPACITY_EXCEEDED = 5
        private const val ERROR_CODE_SESSION_NOT_FOUND = 6
        private const val ERROR_CODE_TRAINING_NOT_FOUND = 7
    }

    override fun getEnrolledTrainings(timestamp: String): ApiResult<TrainingListJson> {
        return wrapRequest {
            val data = BasicApi.get(
                TrainingListJson::class.java,
                TRAININGS_LIST_PART,
                mapOf(
                    TIMESTAMP to timestamp
                )
            )

            // The error code is checked before the body is used. On failure the Error is returned
            // as it is, so the caller gets the specific FeatureErrorCode and the parsed list is
            // discarded.
            when (val result = data.errorCode.asApiResult()) {
                is ApiResult.Success -> ApiResult.Success(data)
                is ApiResult.Error -> result
            }
        }
    }

    override fun getCatalogTrainings(timestamp: String): ApiResult<CatalogTrainingListJson> {
        return wrapRequest {
            val data = BasicApi.get(
                CatalogTrainingListJson::class.java,
                CATALOG_TRAININGS_LIST_PART,
                mapOf(
                    TIMESTAMP to timestamp
                )
            )

            when (val result = data.errorCode.asApiResult()) {
                is ApiResult.Success -> ApiResult.Success(data)
                is ApiResult.Error -> result
            }
        }
    }

    /**
     * This returns a list type even though it asks for one training by id; the caller has to find
     * the training inside that list.
     */
    override fun getEnrolledTraining(id: String): ApiResult<TrainingListJson> {
        return wrapRequest {
            val data = BasicApi.get(
                TrainingListJson::class.java,
                GET_TRAINING_PART,
                mapOf(
                    TRAINING_ID to id
                )
            )

            when (val result = data.errorCode.asApiResult()) {
                is ApiResult.Success -> ApiResult.Success(data)
                is ApiResult.Error -> result
            }
        }
    }

    override fun getCatalogTraining(trainingId: String): ApiResult<CatalogTrainingListJson> {
        return wrapRequest {
            val data = BasicApi.get(
                CatalogTrainingListJson::class.java,
                GET_CATALOG_TRAINING_PART,
                mapOf(
                    TRAINING_ID to trainingId
                )
            )

            when (val result = data.errorCode.asApiResult()) {
                is ApiResult.Success -> ApiResult.Success(data)
                is ApiResult.Error -> result
            }
        }
    }

    /**
     * The training id goes in the path map and the chosen session id goes in the JSON body under
     * session_id.
     */
    override fun enroll(trainingId: String, sessionId: String): ApiResult<Unit> {
        return wrapRequest {
            BasicApi.post(
                ResultJson::class.java,
                ENROLL_PART,
                mapOf(
                    TRAINING_ID to trainingId
                ),
                JSONObject().apply { put(SESSION_ID, sessionId) }
            ).errorCode.asApiResult()
        }
    }

    /**
     * This overload posts no body to the plain unenroll path. The two-argument overload below
     * posts to the session refuse path instead.
     */
    override fun unenroll(trainingId: String): ApiResult<Unit> {
        return wrapRequest {
            BasicApi.post(
                ResultJson::class.java,
                UNENROLL_PART,
                mapOf(
                    TRAINING_ID to trainingId
                ),
                null
            ).errorCode.asApiResult()
        }
    }

    /**
     * The enrollmentId parameter is sent under the registration_id key, not under its own name.
     */
    override fun unenroll(trainingId: String, enrollmentId: String): ApiResult<Unit> {
        return wrapRequest {
            BasicApi.post(
                ResultJson::class.java,
                UNENROLL_2_PART,
                mapOf(
                    TRAINING_ID to trainingId
                ),
                JSONObject().apply { put(REGISTRATION_ID, enrollmentId) }
            ).errorCode.asApiResult()
        }
    }

    /**
     * Only the session id is needed here, and it is passed through the path map with no body.
     */
    override fun confirmParticipation(sessionId: String): ApiResult<Unit> {
        return wrapRequest {
            BasicApi.post(
                ResultJson::class.java,
                CONFIRM_PART,
                mapOf(
                    SESSION_ID to sessionId
                ),
                null
            ).errorCode.asApiResult()
        }
    }

    /**
     * On success the result holds webinarLink instead of the whole response; an error code keeps
     * the link from reaching the caller.
     */
    override fun join(meetingId: String): ApiResult<String> {
        return wrapRequest {
            val answer = BasicApi.get(
                WebinarLinkJson::class.java,
                GET_LINK_PART,
                mapOf(
                    MEETING_ID to meetingId
                )
            )

            when (val result = answer.errorCode.asApiResult()) {
                is ApiResult.Success -> ApiResult.Success(answer.webinarLink)
                is ApiResult.Error -> result
            }
        }
    }

    /**
     * Like the two-argument unenroll, this sends enrollmentId as registration_id, but it posts to
     * the session enroll path keyed by the new session id.
     */
    override fun choose(
        chooseSessionId: String,
        enrollmentId: String
    ): ApiResult<Unit> {
        return wrapRequest {
            BasicApi.post(
                ResultJson::class.java,
                CHOOSE_SESSION_PART,
                mapOf(
                    SESSION_ID to chooseSessionId
                ),
                JSONObject().apply { put(REGISTRATION_ID, enrollmentId) }
            ).errorCode.asApiResult()
        }
    }

    /**
     * The offline check comes first, so no request is made and nothing is logged when there is no
     * network. Otherwise both reading userProvider.user and the request run inside the try block.
     * Any exception from either one, such as a parse failure, is logged and returned as an Error
     * instead of being thrown to the caller.
     */
    private fun <T> wrapRequest(request: (user: LearnUser) -> ApiResult<T>): ApiResult<T> {
        return if (networkStateProvider.isOffline) {
            ApiResult.Error(ApiError.NoConnection)
        } else {
            try {
                val user = userProvider.user
                request(user)
            } catch (ex: Exception) {
                analyticsLogger.log(ex)
                ApiResult.Error(ex.toApiError())
            }
        }
    }

    /**
     * Only WRONG_CERTIFICATE, SERVER_CONNECTION_ERROR and REQUEST_CANCELED are treated as
     * server-side domain errors; every other DomainError becomes ExceptionOccurred. Any
     * RemoteRepoException is always a ServerDomainError, and all other exceptions become
     * ExceptionOccurred.
     */
    private fun Exception.toApiError(): ApiError {
        return when (this) {
            is DomainException -> when (error) {
                    DomainError.WRONG_CERTIFICATE,
                    DomainError.SERVER_CONNECTION_ERROR,
                    DomainError.REQUEST_CANCELED -> ApiError.ServerDomainError(this)
                    else -> ApiError.ExceptionOccurred(this)
                }
            is RemoteRepoException -> ApiError.ServerDomainError(this)
            else -> ApiError.ExceptionOccurred(this)
        }
    }

    /**
     * Each known code maps one-to-one to a FeatureErrorCode. For example, 5 gives
     * Error(ServerError(CAPACITY_EXCEEDED)), while -1 or 9 fall to Error(Unknown). The Success
     * case carries Unit, so callers that need the body must build their own Success from the
     * response.
     */
    private fun Int.asApiResult(): ApiResult<Unit> {
        return when (this) {
            ERROR_CODE_SUCCESS -> ApiResult.Success(Unit)
            ERROR_CODE_CATALOG_DISABLED ->
                ApiResult.Error(ApiError.ServerError(ApiError.FeatureErrorCode.CATALOG_DISABLED))
            ERROR_CODE_CANNOT_SELF_ENROLL ->
                ApiResult.Error(ApiError.ServerError(ApiError.FeatureErrorCode.CANNOT_SELF_ENROLL))
            ERROR_CODE_CANNOT_SELF_UNENROLL ->
                ApiResult.Error(ApiError.ServerError(ApiError.FeatureErrorCode.CANNOT_SELF_UNENROLL))
            ERROR_CODE_MEETING_NOT_FOUND ->
                ApiResult.Error(ApiError.ServerError(ApiError.FeatureErrorCode.MEETING_NOT_FOUND))
            ERROR_CODE_CAPACITY_EXCEEDED ->
                ApiResult.Error(ApiError.ServerError(ApiError.FeatureErrorCode.CAPACITY_EXCEEDED))
            ERROR_CODE_SESSION_NOT_FOUND ->
                ApiResult.Error(ApiError.ServerError(ApiError.FeatureErrorCode.SESSION_NOT_FOUND))
            ERROR_CODE_TRAINING_NOT_FOUND ->
                ApiResult.Error(ApiError.ServerError(ApiError.FeatureErrorCode.TRAINING_NOT_FOUND))
            else -> ApiResult.Error(ApiError.Unknown)
        }
    }

}
