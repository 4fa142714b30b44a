/*
 * Saves playback progress for a content item once the player has moved forward. It makes sure a
 * view-statistics record exists, records the watched span from start to current position, and
 * stores the current position both as the statistics last state and in the content view state.
 * Positions arrive in milliseconds and are saved as whole seconds, the form
 * GetVideoPositionUseCase reads back.
 */
package com.torleno.islearn.feature_video_player_impl.domain

import com.torleno.islearn.corecontent.domain.contentView.ContentViewState
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage

import javax.inject.Inject

class SaveProgressUseCase @Inject constructor(
    private val viewStatisticsFactory: ViewStatisticsFactory,
    private val statisticsStorage: ILocalStatisticStorage,
    private val viewStateStorage: ILocalContentViewStateStorage,
) {
    operator fun invoke(contentId: Long, courseId: Long?, startPosition: Long, currentPosition: Long) {
        val startCorrectPosition = correctPosition(startPosition)

        // Nothing is written unless playback passed the start; a negative start counts as 0.
        if (startCorrectPosition >= currentPosition) return

        viewStatisticsFactory.create(contentId, courseId).let { viewStatistic ->
            statisticsStorage.newViewStatisticsIfNotExist(viewStatistic)
            statisticsStorage.updateViewStatistics(
                contentId,
                courseId,
                startCorrectPosition,
                currentPosition
            )
            statisticsStorage.updateLastState(contentId, courseId, currentPosition.asVideoPositionStr())
        }

        // With no saved view state, an empty one is filled in and saved.
        viewStateStorage[contentId, courseId].let { viewState ->
            val newViewState = (viewState ?: ContentViewState.empty()).copy(
                lastState = currentPosition.asVideoPositionStr()
            )
            viewStateStorage.save(contentId, courseId, newViewState)
        }
    }

    /**
     * Integer division drops the remainder, so 65999 ms is saved as "65".
     */
    private fun Long.asVideoPositionStr(): String = (this / MS_PER_SEC).toString()

    private fun correctPosition(position: Long) = if (position < 0L) 0L else position

    companion object {
        private const val MS_PER_SEC = 1000
    }
}
