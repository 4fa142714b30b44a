/*
 * Sends a score request for a content item to the statistics repository on the IO context from
 * CoroutineContextProvider, and suspends until that call returns.
 */
package com.torleno.islearn.corecontent.domain.externalContent

import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider

import javax.inject.Inject

import kotlinx.coroutines.withContext

class RequestCourseStatusUseCase @Inject constructor(private val coroutineContextProvider: CoroutineContextProvider,
                                                     private val statisticsRepository: IStatisticsRepository) {
    suspend operator fun invoke(contentId: Long) {
        withContext(coroutineContextProvider.io) {
            statisticsRepository.requestScore(contentId)
        }
    }
}
