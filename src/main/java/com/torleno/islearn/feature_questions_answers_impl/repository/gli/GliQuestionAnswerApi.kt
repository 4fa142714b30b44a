/*
 * Implements the questions-and-answers API on top of GliApi, and getAll is the operation that
 * issues a network request. Requests go through wrapRequest, which returns NoConnection when
 * offline. Otherwise it fetches the current account, runs the request, and turns any exception
 * into an ApiError via toApiError. getAll then unwraps the parsed response. It returns Success
 * only when the code is SUCCESS and questionsInfo is non-null. Other codes and missing data become
 * ApiError.Unknown, while errors from wrapRequest pass through unchanged.
 */
package com.torleno.islearn.feature_questions_answers_impl.repository.gli

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreremote.api.GliApi
import com.torleno.islearn.coreremote.exceptions.RemoteRepoException
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.feature_questions_answers_impl.repository.ApiError
import com.torleno.islearn.feature_questions_answers_impl.repository.ApiResult
import com.torleno.islearn.feature_questions_answers_impl.repository.IQuestionsAnswersApi
import com.torleno.islearn.feature_questions_answers_impl.repository.json.AnswerDraftJson
import com.torleno.islearn.feature_questions_answers_impl.repository.json.AttachmentUrlDraftJson
import com.torleno.islearn.feature_questions_answers_impl.repository.json.GetQuestionsListResponseJson
import com.torleno.islearn.feature_questions_answers_impl.repository.json.QuestionDraftJson

import java.io.File

internal class GliQuestionAnswerApi(
    private val accountInfoProvider: IAccountInfoProvider,
    private val networkStateProvider: INetworkStateProvider,
) : IQuestionsAnswersApi {

    companion object {
        /**
         * Relative path; getAll appends the content id and .json, e.g. id 42 gives
         * mobile_team/trainings_mvp_3/qa/list/42.json.
         */
        private const val PATH_GET_ALL = "mobile_team/trainings_mvp_3/qa/list/"
    }

    override fun getAll(contentId: Long): ApiResult<GetQuestionsListResponseJson.QuestionsInfo> {
        val result = wrapRequest {
            // The account handed in by wrapRequest is not used here; the path alone selects the
            // list.
            GliApi.get(
                "$PATH_GET_ALL$contentId.json",
                GetQuestionsListResponseJson::class.java
            )
        }

        return when (result) {
            is ApiResult.Success -> {
                // A response that parsed but carries a non-SUCCESS code is still reported as an
                // error.
                when (result.data.code) {
                    GetQuestionsListResponseJson.Code.SUCCESS -> {
                        val data = result.data.questionsInfo
                        if (data == null) {
                            ApiResult.Error(ApiError.Unknown)
                        } else {
                            ApiResult.Success(data)
                        }
                    }
                    else -> ApiResult.Error(ApiError.Unknown)
                }
            }
            is ApiResult.Error -> result
        }
    }

    override fun createQuestion(
        contentId: Long,
        draft: QuestionDraftJson
    ): ApiResult.Error = ApiResult.Error(ApiError.Unknown)

    override fun createAnswer(questionId: String, draft: AnswerDraftJson): ApiResult.Error =
        ApiResult.Error(ApiError.Unknown)

    override fun createAttachmentUrl(
        contentId: Long,
        draft: AttachmentUrlDraftJson
    ): ApiResult.Error = ApiResult.Error(ApiError.Unknown)

    override suspend fun uploadAttachment(url: String, file: File): ApiResult.Error =
        ApiResult.Error(ApiError.Unknown)

    override fun getAttachmentDownloadUrl(id: Long): ApiResult.Error =
        ApiResult.Error(ApiError.Unknown)

    /**
     * The offline check comes first, so no account lookup or request happens without a connection.
     * A failure in getAccount is caught by the same try as the request itself.
     */
    private fun <T> wrapRequest(request: (LearnAccountData) -> T): ApiResult<T> {
        if (networkStateProvider.isOffline()) {
            return ApiResult.Error(ApiError.NoConnection)
        }

        return try {
            val account = accountInfoProvider.getAccount()
            ApiResult.Success(request(account))
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResult.Error(toApiError(e))
        }
    }

    /**
     * Connection-level domain errors (wrong certificate, server connection failure, cancelled
     * request) and any RemoteRepoException become ServerError. Every other exception, domain or
     * not, is wrapped as ExceptionOccurred, which keeps the original cause.
     */
    private fun toApiError(e: Exception): ApiError {
        if (e is DomainException) {
            return when (e.error) {
                DomainError.WRONG_CERTIFICATE,
                DomainError.SERVER_CONNECTION_ERROR,
                DomainError.REQUEST_CANCELED -> ApiError.ServerError
                else -> ApiError.ExceptionOccurred(e)
            }
        } else if (e is RemoteRepoException) {
            return ApiError.ServerError
        }
        return ApiError.ExceptionOccurred(e)
    }
}
