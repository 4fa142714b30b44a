/*
 * Asks the gateway for the external URL of a content item within a learning path. It then passes
 * the outcome to one of two callbacks: onSuccess gets the URL and onError gets the error result
 * unchanged. Nothing is returned to the caller.
 */
package com.torleno.islearn.corecontent.domain.externalContent

import com.torleno.islearn.corecontent.data.externalContent.ExternalContentApiResult
import com.torleno.islearn.corecontent.data.externalContent.ExternalContentGateway

import javax.inject.Inject

class OpenExternalContentUseCase @Inject constructor(private val gateway: ExternalContentGateway) {

    /**
     * onSuccess can suspend, so the caller may go on with coroutine work, but onError cannot.
     */
    suspend operator fun invoke(contentId: String,
                                learningPathId: String,
                                onSuccess: suspend (externalUrl: String) -> Unit,
                                onError: (ExternalContentApiResult.Error) -> Unit) {

        when (val result = gateway.getExternalContentUrl(contentId, learningPathId)) {
            is ExternalContentApiResult.Success -> {
                val externalContentUrl = result.data.url

                onSuccess(externalContentUrl)
            }

            is ExternalContentApiResult.Error -> {
                onError(result)
            }
        }
    }
}
