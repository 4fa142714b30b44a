/*
 * Fetches the feedback email from the repository on the provider's io context, suspending the
 * caller until it returns; the result may be null.
 */
package com.torleno.islearn.settings.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.settings.data.FeedbackEmailRepository

import javax.inject.Inject

import kotlinx.coroutines.withContext

internal class GetFeedbackEmailUseCase @Inject constructor(
    private val repository: FeedbackEmailRepository,
    private val coroutineContextProvider: CoroutineContextProvider
) {
    suspend operator fun invoke(): FeedbackEmail? = withContext(coroutineContextProvider.io) {
        repository.getFeedbackEmail()
    }
}
