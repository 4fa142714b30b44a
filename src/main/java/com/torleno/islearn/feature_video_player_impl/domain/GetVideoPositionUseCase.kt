/*
 * Finds the playback position, in milliseconds, at which a content item resumes. Offline, it reads
 * the last state kept in local statistics, falling back to the saved content view state. Online,
 * it asks the statistics gateway for the server view state's last end time. Both sources hold
 * whole seconds, which are multiplied by 1000.
 */
package com.torleno.islearn.feature_video_player_impl.domain

import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage
import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider

import javax.inject.Inject

class GetVideoPositionUseCase @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
    private val statisticsStorage: ILocalStatisticStorage,
    private val viewStateStorage: ILocalContentViewStateStorage,
    private val userProvider: IUserProvider,
    private val statisticsGateway: IStatisticsGateway
) {
    operator fun invoke(contentId: Long, courseId: Long?): Int {
        var startPosition = 0
        // Id -1 is never looked up and always starts at 0.
        if (contentId == -1L) return startPosition
        if (networkStateProvider.isOffline) {
            // A blank statistics state defers to the view-state storage; a missing entry there
            // gives 0.
            statisticsStorage.getLastState(contentId, courseId).let { state ->
                startPosition = if (state.isBlank()) {
                    viewStateStorage[contentId, courseId]?.lastState.asVideoPosition()
                } else {
                    state.asVideoPosition()
                }
            }
        } else {
            statisticsGateway.getViewState(userProvider.user, contentId, courseId)
                .lastViewEndTime?.let {
                    // With no server end time the position stays 0; an end time of 42 gives 42000.
                    startPosition = it * MS_PER_SEC
                }
        }
        return startPosition
    }

    /**
     * Null or non-numeric text maps to 0, so "15" gives 15000 and "abc" gives 0.
     */
    private fun String?.asVideoPosition() = (this?.toIntOrNull() ?: 0) * MS_PER_SEC

    companion object {
        private const val MS_PER_SEC = 1000
    }
}
