/*
 * Turns media view data into the Uri the player opens. For content id -1 it only parses the main
 * online URL. Any other id gets its URL from the content URL provider, and as side effects starts
 * a new view-statistics record and saves the content's last view time.
 */
package com.torleno.islearn.feature_video_player_impl.domain

import android.net.Uri

import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage

import ispring.islearn.core_play.domain.IContentUrlProvider

import javax.inject.Inject

class GetUriDataUseCase @Inject constructor(
    private val contentUrlProvider: IContentUrlProvider,
    private val statisticsStorage: ILocalStatisticStorage,
    private val contentRepository: IContentRepository,
    private val viewStatisticsFactory: ViewStatisticsFactory,
) {

    operator fun invoke(mediaData: MediaViewData): Uri {
        // Id -1 skips every statistics and last-view-time write.
        return if (mediaData.contentId == -1L) {
            Uri.parse(mediaData.mainOnlineUrl)
        } else {
            val contentStartData = contentUrlProvider.getContentUrl(mediaData)
            statisticsStorage.newViewStatistics(
                viewStatisticsFactory.create(mediaData.contentId, mediaData.courseId)
            )
            contentRepository.saveContentLastViewTime(mediaData.contentId, mediaData.courseId)
            Uri.parse(contentStartData)
        }
    }

}
