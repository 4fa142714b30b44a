/*
 * Records how content is viewed, sends the pending records to the server by content type, and then
 * refreshes the stored scores. A new record is built from the enrollment, the current user and the
 * saved view state, and it is kept in the statistics storage. Every send path goes through
 * syncStatistic. It posts each record through the gateway, deletes it on request once it succeeds,
 * and then asks for the score of its course or content. updateServerStatistics does this work on
 * the repository's own single-thread dispatcher instead of the caller's thread.
 */
package com.torleno.islearn.corecontent.repository.progress

import com.torleno.islearn.corecontent.domain.ILocalStorage
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage
import com.torleno.islearn.corecontent.domain.progress.ContentViewStatistics
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage
import com.torleno.islearn.corecontent.domain.progress.IOfflineStatisticsSender
import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.corecontent.domain.progress.StatisticsType
import com.torleno.islearn.corecontent.domain.progress.ViewStatistics
import com.torleno.islearn.corecontent.domain.progress.ViewStatisticsId
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import ispring.islearn.core_dagger2.FeatureScope
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

@FeatureScope
class StatisticsRepository @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
    private val localStorage: ILocalStorage,
    private val userProvider: IUserProvider,
    private val contentStorage: ILocalContentStorage,
    private val statisticsStorage: ILocalStatisticStorage,
    private val statisticsGateway: IStatisticsGateway,
    private val enrollmentStorage: ILocalEnrollmentStorage,
    private val viewStateStorage: ILocalContentViewStateStorage,
    private val coroutineScope: CoroutineScope,
    private val analyticsLogger: IAnalyticsLogger
) : IStatisticsRepository, IOfflineStatisticsSender {

    /**
     * syncStatistic uses this object only as a monitor. Sends from sendStatistics and from the
     * background dispatcher therefore handle one batch at a time.
     */
    private val mStatisticsSendingLock = ReentrantLock()

    /**
     * The blocks launched by updateServerStatistics all run on this one thread.
     */
    private val mStatisticsDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    override fun newViewStatistics(
        contentId: Long,
        courseId: Long?,
        type: StatisticsType
    ): ViewStatisticsId {
        val statistics = composeViewStatistics(contentId, courseId, type)
        // Returns the id that the storage assigned to the stored record.
        return statisticsStorage.newViewStatistics(statistics)
    }

    private fun composeViewStatistics(
        contentId: Long,
        courseId: Long?,
        statisticsType: StatisticsType
    ): ViewStatistics {
        // The course enrollment is looked up first. If courseId is null, or no enrollment exists
        // for it, the lookup falls back to contentId. For example, with courseId 7 and no
        // enrollment stored for 7, the result is enrollmentStorage.get(contentId).
        val enrollment = courseId
            ?.let { enrollmentStorage.get(it) }
            ?: enrollmentStorage.get(contentId)

        val user = userProvider.getUser()
        // When no view state is saved, accessKey and lastState become empty strings and
        // contentItemViewId becomes null.
        val state = viewStateStorage.get(contentId, courseId)

        // The attempt count starts at 0, and the network state is captured once, when the record
        // is created.
        return ViewStatistics(
            contentId = contentId,
            courseId = courseId,
            enrollmentId = enrollment?.serverId,
            accountUrl = user.accountUrl,
            accountId = user.accountId,
            accountApiVersions = user.supportedMAPIVersions,
            userId = user.id,
            attempts = 0,
            accessKey = state?.accessKey ?: "",
            lastState = state?.lastState ?: "",
            contentItemViewId = state?.contentItemViewId,
            isOffline = networkStateProvider.isOffline,
            type = statisticsType
        )
    }

    override fun sendStatistics(clearCache: Boolean) {
        // When offline, nothing is sent or deleted, so stored records wait for a later call.
        if (networkStateProvider.isOffline) {
            return
        }

        syncStatistic(clearCache) {
            // The batch is every stored record, whatever user or content it belongs to.
            val viewStatistics = statisticsStorage.getViewStatistics()

            Timber.d("Send stats for all content")
            Timber.d("Clear cache: $clearCache")
            Timber.d("Statistics count ${viewStatistics.size}")

            viewStatistics.forEach { statistics ->
                Timber.d("View: ${statistics.statId}, Content: ${statistics.contentId}, Course: ${statistics.courseId}")
                statistics.entries.forEach { entry ->
                    Timber.d("Entry: ${entry.id}")
                    Timber.d("Entry enrollment: ${entry.enrollmentId}")
                    Timber.d("Entry stats: ${entry.stats}")
                }
            }
            Timber.d("")

            viewStatistics
        }
    }

    private fun sendContentViewStatistics(stat: ContentViewStatistics): SendStatisticResult {
        val user = userProvider.getUser()

        return try {
            // A MEDIA record with no entries counts as sent without a gateway call, so it can be
            // deleted. An UNKNOWN record always fails and is never deleted here. Any exception is
            // logged and reported as a failure, so one bad record does not stop the rest of the
            // batch.
            when (stat.type) {
                StatisticsType.OFFICE -> statisticsGateway.saveMediaState(user, stat)
                StatisticsType.MEDIA -> {
                    if (stat.entries.isNotEmpty()) {
                        statisticsGateway.saveMediaState(user, stat)
                    } else {
                        SendStatisticResult(true)
                    }
                }
                StatisticsType.ISPRING -> statisticsGateway.saveViewState(user, stat)
                StatisticsType.SCORM -> statisticsGateway.saveScormStat(user, stat)
                StatisticsType.UNKNOWN -> SendStatisticResult(false)
            }
        } catch (e: Exception) {
            analyticsLogger.log(e)
            SendStatisticResult(false)
        }
    }

    private fun syncStatistic(clearCache: Boolean, getStatisticsSource: () -> List<ContentViewStatistics>) {
        synchronized(mStatisticsSendingLock) {
            getStatisticsSource().forEach { statistics ->
                if (sendContentViewStatistics(statistics).isSuccess && clearCache) {
                    statisticsStorage.deleteViewStatistics(statistics.statId)
                }

                // Scores are refreshed only for records of the current account, whether or not the
                // send succeeded. The course id takes precedence: contentId 5 with courseId 9
                // requests the score for 9.
                if (statistics.accountId == userProvider.getUser().accountId) {
                    val courseId = statistics.courseId
                    if (courseId == null) {
                        requestScore(statistics.contentId)
                    } else {
                        requestScore(courseId)
                    }
                }
            }
        }
    }

    override fun requestScore(contentId: Long) {
        try {
            // The wait flag is set before the network call. It is cleared after the try block, so
            // it is reset even when fetching or saving fails, because the exception is only
            // logged.
            contentStorage.setWaitState(contentId, true)

            val contentScore = statisticsGateway.getContentScore(userProvider.getUser(), contentId)

            // All progress writes happen in one transaction. Chapters with null progress are
            // skipped along with their items, and items with null viewProgress are skipped on
            // their own.
            localStorage.runInTx {
                contentScore.chaptersProgress?.let { chaptersProgress ->
                    chaptersProgress.asSequence()
                            .filter { it.progress != null }
                            .forEach { chapterProgress ->
                                contentStorage.updateChapterProgress(chapterProgress)

                                chapterProgress.itemsProgress.asSequence()
                                        .filter { it.viewProgress != null }
                                        .forEach { itemProgress ->
                                            contentStorage.updateChapterItemProgress(
                                                    chapterId = chapterProgress.chapterId,
                                                    progress = itemProgress
                                            )
                                        }
                            }
                }
                // Overall progress is saved under contentId with null as the second argument.
                contentScore.progress?.let { contentProgress ->
                    localStorage.updateProgress(contentId, null, contentProgress)
                }
            }
        } catch (e: Exception) {
            analyticsLogger.log(e)
        }

        contentStorage.setWaitState(contentId, false)
    }

    override fun updateServerStatistics(contentId: Long, courseId: Long?, clearCache: Boolean) {
        // Runs off the caller's thread on a single-thread executor shared by all calls.
        coroutineScope.launch(mStatisticsDispatcher) {
            // Marks the matching records finished before syncing. The sync then covers only the
            // current user's records for this content and course.
            statisticsStorage.setViewStatisticsFinished(contentId, courseId)
            syncStatistic(clearCache) {
                statisticsStorage.getViewStatistics(
                        user = userProvider.getUser(),
                        contentId = contentId,
                        courseId = courseId
                )
            }
        }
    }

    override fun sendLastViewStatistics(clearCache: Boolean) {
        // Every record is marked finished, even when offline. In that case sendStatistics returns
        // without sending, and the marks remain.
        statisticsStorage.setAllViewStatisticsFinished()
        sendStatistics(clearCache)
    }
}
