/*
 * Talks to the question-and-answer backend through static BasicApi calls and turns every outcome
 * into an ApiResult instead of letting exceptions escape. Each synchronous call goes through
 * wrapRequest, which returns NoConnection while offline, reads the current user, runs the request,
 * and logs and maps any thrown exception. Each public method then checks the response's status
 * code and payload, collapsing most non-success cases to ApiError.Unknown. Request bodies are
 * draft objects serialized with Gson into JSONObject. The attachment upload is a suspend function
 * that waits on BasicApi's callback listener instead of using wrapRequest.
 */
package com.torleno.islearn.feature_questions_answers_impl.repository

import com.google.gson.Gson
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.api.IUploadAttachmentListener
import com.torleno.islearn.coreremote.exceptions.RemoteRepoException
import com.torleno.islearn.coreremote.json.UrlJson
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_questions_answers_impl.repository.json.AnswerDraftJson
import com.torleno.islearn.feature_questions_answers_impl.repository.json.AnswerJson
import com.torleno.islearn.feature_questions_answers_impl.repository.json.AttachmentUrlDraftJson
import com.torleno.islearn.feature_questions_answers_impl.repository.json.AttachmentUrlJson
import com.torleno.islearn.feature_questions_answers_impl.repository.json.CreateAnswerResponseJson
import com.torleno.islearn.feature_questions_answers_impl.repository.json.CreateQuestionResponseJson
import com.torleno.islearn.feature_questions_answers_impl.repository.json.GetQuestionsListResponseJson
import com.torleno.islearn.feature_questions_answers_impl.repository.json.QuestionDraftJson
import com.torleno.islearn.feature_questions_answers_impl.repository.json.QuestionJson
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

class LearnQuestionsAnswersApi @Inject
constructor(
    private val userProvider: IUserProvider,
    private val networkStateProvider: INetworkStateProvider,
    private val analyticsLogger: IAnalyticsLogger
) : IQuestionsAnswersApi {

    // One Gson instance serves every request; drafts go to a JSON string and then into a
    // JSONObject, because that is the body type BasicApi.post takes here.
    private val mJsonParser = Gson()

    // The map key matches the {COURSE_ID} placeholder in the path template.
    override fun getAll(contentId: Long): ApiResult<GetQuestionsListResponseJson.QuestionsInfo> {
        val response = wrapRequest {
            BasicApi.get(
                GetQuestionsListResponseJson::class.java,
                PATH_QUESTIONS_LIST,
                mapOf(PARAM_COURSE_ID to contentId.toString())
            )
        }

        return when (response) {
            is ApiResult.Success -> {
                // Only a SUCCESS code with a non-null questionsInfo yields Success; any other
                // code, or a SUCCESS response with no payload, becomes Unknown, and the server's
                // own code is dropped.
                when (response.data.code) {
                    GetQuestionsListResponseJson.Code.SUCCESS -> {
                        val questionsInfo = response.data.questionsInfo
                        if (questionsInfo == null) ApiResult.Error(ApiError.Unknown)
                        else ApiResult.Success(questionsInfo)
                    }

                    else -> ApiResult.Error(ApiError.Unknown)
                }
            }

            is ApiResult.Error -> response
        }
    }

    override fun createQuestion(
        contentId: Long,
        draft: QuestionDraftJson
    ): ApiResult<QuestionJson> {
        val response = wrapRequest {
            BasicApi.post(
                CreateQuestionResponseJson::class.java,
                PATH_CREATE_QUESTION,
                mapOf(PARAM_COURSE_ID to contentId.toString()),
                JSONObject(mJsonParser.toJson(draft))
            )
        }

        return when (response) {
            is ApiResult.Success -> {
                when (response.data.code) {
                    CreateQuestionResponseJson.Code.SUCCESS -> {
                        val question = response.data.question
                        if (question == null) ApiResult.Error(ApiError.Unknown)
                        else ApiResult.Success(question)
                    }

                    else -> ApiResult.Error(ApiError.Unknown)
                }
            }

            is ApiResult.Error -> response
        }
    }

    // The question id is already a String and goes into the QUESTION_ID parameter unchanged,
    // unlike the Long content ids elsewhere.
    override fun createAnswer(questionId: String, draft: AnswerDraftJson): ApiResult<AnswerJson> {
        val response = wrapRequest {
            BasicApi.post(
                CreateAnswerResponseJson::class.java,
                PATH_CREATE_ANSWER,
                mapOf(PARAM_QUESTION_ID to questionId),
                JSONObject(mJsonParser.toJson(draft))
            )
        }

        return when (response) {
            is ApiResult.Success -> {
                when (response.data.code) {
                    CreateAnswerResponseJson.Code.SUCCESS -> {
                        val answer = response.data.answer
                        if (answer == null) ApiResult.Error(ApiError.Unknown)
                        else ApiResult.Success(answer)
                    }

                    else -> ApiResult.Error(ApiError.Unknown)
                }
            }

            is ApiResult.Error -> response
        }
    }

    override fun createAttachmentUrl(
        contentId: Long,
        draft: AttachmentUrlDraftJson
    ): ApiResult<AttachmentUrlJson> {
        val response = wrapRequest {
            BasicApi.post(
                AttachmentUrlJson::class.java,
                PATH_CREATE_ATTACHMENT_URL,
                mapOf(PARAM_COURSE_ID to contentId.toString()),
                JSONObject(mJsonParser.toJson(draft))
            )
        }

        return when (response) {
            is ApiResult.Success -> {
                // This response reports status in errorCode rather than code. The when is used as
                // a value with no else branch, so it must cover every ErrorCode constant.
                when (response.data.errorCode) {
                    AttachmentUrlJson.ErrorCode.SUCCESS -> {
                        // The response already has the declared type,
                        // ApiResult<AttachmentUrlJson>, so it is returned as-is.
                        response
                    }

                    // Size-limit failures get their own error so callers can tell them apart from
                    // the generic Unknown case.
                    AttachmentUrlJson.ErrorCode.MAX_SIZE_ERROR -> {
                        ApiResult.Error(ApiError.AttachmentMaxSizeReached)
                    }

                    AttachmentUrlJson.ErrorCode.UNEXPECTED_ERROR,
                    AttachmentUrlJson.ErrorCode.FORBIDDEN -> {
                        ApiResult.Error(ApiError.Unknown)
                    }
                }
            }

            is ApiResult.Error -> response
        }
    }

    // The coroutine stays suspended until the listener calls onComplete or onError. This path does
    // no offline check and no analytics logging, and every failure is reported as
    // FILE_NOT_UPLOADED, whatever the cause.
    override suspend fun uploadAttachment(url: String, file: File): ApiResult<Unit> {
        return suspendCoroutine { continuation ->
            BasicApi.uploadAttachmentFile(file, url, object : IUploadAttachmentListener {
                override fun onProgress(bytesDownloaded: Long, bytesTotal: Long) {
                    // nothing to do
                }

                override fun onComplete() {
                    continuation.resume(ApiResult.Success(Unit))
                }

                override fun onError(cause: Throwable) {
                    val exception = DomainException(DomainError.FILE_NOT_UPLOADED)
                    continuation.resume(ApiResult.Error(ApiError.ExceptionOccurred(exception)))
                }
            })
        }
    }

    // The status code is not checked here, so a response with a null url still returns
    // Success(null).
    override fun getAttachmentDownloadUrl(id: Long): ApiResult<String?> {
        val response = wrapRequest {
            BasicApi.get(
                UrlJson::class.java,
                GET_ATTACHMENT_URL_PART,
                mapOf(ATTACHMENT_ID to id.toString())
            )
        }

        return when (response) {
            is ApiResult.Success -> {
                ApiResult.Success(response.data.url)
            }

            is ApiResult.Error -> response
        }
    }

    // The user is read inside the try, so a failure to get the user is logged and returned as an
    // error result, just like a failed request.
    private fun <T> wrapRequest(request: (user: LearnUser) -> T): ApiResult<T> {
        if (networkStateProvider.isOffline) {
            return ApiResult.Error(ApiError.NoConnection)
        } else {
            try {
                val user = userProvider.getUser()
                return ApiResult.Success(request(user))
            } catch (e: Exception) {
                analyticsLogger.log(e)
                return ApiResult.Error(toApiError(e))
            }
        }
    }

    // Connection, certificate and cancellation DomainErrors, and any RemoteRepoException, become
    // ServerError. Any other exception is wrapped unchanged: for example, an IllegalStateException
    // becomes ExceptionOccurred(thatException).
    private fun toApiError(ex: Exception): ApiError {
        return if (ex is DomainException) {
            when (ex.error) {
                DomainError.SERVER_CONNECTION_ERROR, DomainError.WRONG_CERTIFICATE, DomainError.REQUEST_CANCELED -> ApiError.ServerError
                else -> ApiError.ExceptionOccurred(ex)
            }
        } else if (ex is RemoteRepoException) {
            ApiError.ServerError
        } else {
            ApiError.ExceptionOccurred(ex)
        }
    }

    companion object {

        /**
         * Each {NAME} placeholder is paired with a parameter key of the same name in the map
         * passed by the calling method.
         */
        private const val PATH_QUESTIONS_LIST = "qa/list/{COURSE_ID}"
        private const val PATH_CREATE_QUESTION = "qa/question/create/{COURSE_ID}"
        private const val PATH_CREATE_ANSWER = "qa/answer/create/{QUESTION_ID}"
        private const val PATH_CREATE_ATTACHMENT_URL = "qa/course/{COURSE_ID}/attachment"

        /**
         * This template uses a camelCase placeholder, matched by the ATTACHMENT_ID key below
         * rather than by the upper-case PARAM_ keys.
         */
        private const val GET_ATTACHMENT_URL_PART = "content/attachment/{attachmentId}/download_url"
        private const val ATTACHMENT_ID = "attachmentId"

        private const val PARAM_COURSE_ID = "COURSE_ID"
        private const val PARAM_QUESTION_ID = "QUESTION_ID"
    }
}
