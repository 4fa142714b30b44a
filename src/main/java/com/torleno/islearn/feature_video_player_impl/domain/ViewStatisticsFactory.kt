/*
 * Builds a new media view-statistics record for a content item. It draws on the current user, the
 * enrollment, the stored content view state and the network state. The record starts with zero
 * attempts. When no view state is saved, the access key and last state are empty strings. Both the
 * URL use case and the progress use case create their records here.
 */
package com.torleno.islearn.feature_video_player_impl.domain

import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage
import com.torleno.islearn.corecontent.domain.progress.StatisticsType
import com.torleno.islearn.corecontent.domain.progress.ViewStatistics
import com.torleno.islearn.coreobjectbox.db.content.DbEnrollment
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider

import javax.inject.Inject

class ViewStatisticsFactory @Inject constructor(
    private val userProvider: IUserProvider,
    private val enrollmentStorage: ILocalEnrollmentStorage,
    private val viewStateStorage: ILocalContentViewStateStorage,
    private val networkStateProvider: INetworkStateProvider,
) {

    fun create(
        contentId: Long, courseId: Long?
    ): ViewStatistics {
        // The enrollment is looked up by course id first. With no course id, or no enrollment for
        // it, it falls back to one keyed by the content id.
        val enrollment: DbEnrollment? = courseId?.let { enrollmentStorage[it] }
            ?: enrollmentStorage[contentId]

        val currentUser = userProvider.user
        // This supplies the access key, last state and view id that go into the record.
        val viewState = viewStateStorage[contentId, courseId]

        return ViewStatistics(
            contentId = contentId,
            courseId = courseId,
            enrollmentId = enrollment?.serverId,
            accountUrl = currentUser.accountUrl,
            accountId = currentUser.accountId,
            accountApiVersions = currentUser.supportedMAPIVersions,
            userId = currentUser.id,
            attempts = 0,
            accessKey = viewState?.accessKey ?: "",
            lastState = viewState?.lastState ?: "",
            contentItemViewId = viewState?.contentItemViewId,
            isOffline = networkStateProvider.isOffline,
            type = StatisticsType.MEDIA,
        )
    }

}
