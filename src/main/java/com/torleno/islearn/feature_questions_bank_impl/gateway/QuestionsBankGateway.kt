package com.torleno.islearn.feature_questions_bank_impl.gateway

import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult

/**
 * Asks the portal for the address of the learner's questions bank page.
 */
class QuestionsBankGateway(private val requestWrapper: RequestWrapper) {

    suspend fun getUrl(): ApiResult<String> = requestWrapper(onSuccess = Response::url) {
        HttpRequest.get(Response::class.java, "questions_bank/url")
    }
}
