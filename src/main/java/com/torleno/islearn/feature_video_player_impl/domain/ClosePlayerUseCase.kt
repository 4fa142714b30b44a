/*
 * Finishes a player session for one content item: it first increments the item's attempt count in
 * the content repository, then asks the statistics repository to update server statistics for the
 * same content and course.
 */
package com.torleno.islearn.feature_video_player_impl.domain

import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository

import javax.inject.Inject

class ClosePlayerUseCase @Inject constructor(
    private val contentRepository: IContentRepository,
    private val statisticsRepository: IStatisticsRepository,
) {
    operator fun invoke(contentId: Long, courseId: Long?) {
        contentRepository.incContentAttempts(contentId, courseId)
        statisticsRepository.updateServerStatistics(
            contentId,
            courseId,
        )
    }
}
