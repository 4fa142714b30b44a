/*
 * Keeps the local and server-side state of one iSpring content view for a content id and optional
 * course id. prepare must run first: it saves a view state, from local storage when offline or
 * from the statistics gateway when online, and opens a view-statistics record whose id the update
 * and create methods need. createStatistics then yields a stat-data id that the one-argument
 * updateStatistics also requires, and until these ids exist those writes do nothing. isStateActual
 * compares the stored access key with the server's, and syncStatistics pushes the collected
 * statistics to the server.
 */
package com.torleno.islearn.play.domain.spring

import com.torleno.islearn.corecontent.domain.contentView.ContentViewState
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage
import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.corecontent.domain.progress.StatDataId
import com.torleno.islearn.corecontent.domain.progress.StatisticsType
import com.torleno.islearn.corecontent.domain.progress.ViewStatisticsId
import com.torleno.islearn.corecontent.repository.asViewState
import com.torleno.islearn.coredomain.model.exceptions.LearnAppException
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.ThrottleFirstUseCase
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.play.domain.model.interfaces.usecases.ISpringViewStatisticsController

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class SpringViewStatisticsController @AssistedInject constructor(
    @Assisted("contentId") private val contentId: Long,
    @Assisted("courseId") private val courseId: Long?,
    private val networkStateProvider: INetworkStateProvider,
    private val statisticsRepository: IStatisticsRepository,
    private val userProvider: IUserProvider,
    private val statisticsStorage: ILocalStatisticStorage,
    private val statisticsGateway: IStatisticsGateway,
    private val viewStateStorage: ILocalContentViewStateStorage,
    private val throttleFirst: ThrottleFirstUseCase,
    private val analyticsLogger: IAnalyticsLogger
) : ISpringViewStatisticsController {

    /**
     * Null until prepare finishes; every statistics write is skipped while it is null.
     */
    private var mViewStatisticsId: ViewStatisticsId? = null
    /**
     * Set by createStatistics; stays null if that was never called or only got blank input.
     */
    private var mStatDataId: StatDataId? = null

    @Throws(LearnAppException::class)
    override fun prepare() {
        // On the offline path there are no gateway calls, and only the two local storages are
        // merged.
        if (networkStateProvider.isOffline()) {
            val lastState = viewStateStorage
                .get(contentId, courseId)
                ?: ContentViewState.empty()

            // The last state from statistics storage wins unless it is blank, in which case the
            // saved one is kept, or else an empty string. For example, storage "" and saved "p5"
            // keeps "p5".
            viewStateStorage.save(
                contentId,
                courseId,
                lastState.copy(
                    lastState = statisticsStorage.getLastState(contentId, courseId)
                        .ifBlank { lastState.lastState ?: "" }
                )
            )
            // A new statistics record is still opened, and the return skips the online path below.
            mViewStatisticsId = statisticsRepository.newViewStatistics(contentId, courseId, StatisticsType.ISPRING)
            return
        }

        // Online, a freshly generated view key replaces the saved view state.
        val contentViewState = statisticsGateway
            .generateViewKey(userProvider.getUser(), contentId, courseId)
            .asViewState()

        viewStateStorage.save(contentId, courseId, contentViewState)

        // If the generated state has no last state, the server's last state is fetched and copied
        // into the entry saved just above, but only if that entry can be read back.
        contentViewState.lastState.takeUnless { it.isNullOrBlank() }
            ?: statisticsGateway
                .getViewState(userProvider.getUser(), contentId, courseId)
                .lastState
                .let {
                    viewStateStorage.get(contentId, courseId)?.let { savedViewState ->
                        viewStateStorage.save(contentId, courseId, savedViewState.copy(lastState = it))
                    }
                }

        mViewStatisticsId = statisticsRepository.newViewStatistics(contentId, courseId, StatisticsType.ISPRING)
    }

    /**
     * Returns false only when a non-blank local access key differs from the server's, e.g. local
     * "a" and server "b". A missing local key, a check that did not run or a thrown exception all
     * leave the result true.
     */
    override fun isStateActual(): Boolean {
        var actual = true
        // The server access key is compared at most once per MIN_PERIOD_ACCESS_KEY_CHECK
        throttleFirst(MIN_PERIOD_ACCESS_KEY_CHECK) {
            try {
                val user = userProvider.getUser()
                val serverAccessKey = statisticsGateway.getViewState(user, contentId, courseId).accessKey
                val accessKey = viewStateStorage.get(contentId, courseId)?.accessKey
                if (!accessKey.isNullOrBlank() && serverAccessKey != accessKey) {
                    actual = false
                }
            } catch (e: Exception) {
                // Errors are logged, not rethrown, so a failed check counts as actual.
                analyticsLogger.log(e)
            }
        }
        return actual
    }

    /**
     * Always writes to the statistics storage; the view state is updated only if one is already
     * saved.
     */
    override fun updateLastState(lastState: String) {
        statisticsStorage.updateLastState(contentId, courseId, lastState)

        viewStateStorage
            .get(contentId, courseId)
            ?.copy(lastState = lastState)
            ?.also { newViewState ->
                viewStateStorage.save(contentId, courseId, newViewState)
            }
    }

    /**
     * Null or blank input and a missing view-statistics id are both ignored.
     */
    override fun updateStatistics(statistics: String?, breakViewChain: Boolean) {
        if (statistics.isNullOrBlank()) {
            return
        }
        mViewStatisticsId?.let {
            statisticsStorage.updateViewStatistics(
                it,
                statistics,
                breakViewChain
            )
        }
    }

    /**
     * Needs both ids, so it does nothing until prepare and createStatistics have run.
     */
    override fun updateStatistics(statistics: String?) {
        if (statistics.isNullOrBlank()) {
            return
        }
        mViewStatisticsId?.let { viewStatisticsId ->
            mStatDataId?.let { statDataId ->
                statisticsStorage.updateViewStatistics(
                    viewStatisticsId,
                    statDataId,
                    statistics,
                    breakViewChain = false
                )
            }
        }
    }

    override fun createStatistics(statistics: String?) {
        if (statistics.isNullOrBlank()) {
            return
        }
        mViewStatisticsId?.let {
            // Keeps the returned stat-data id for later one-argument updateStatistics calls.
            mStatDataId = statisticsStorage.createViewStatistics(
                id = it,
                statistics = statistics,
                breakViewChain = false
            )
        }
    }

    override fun syncStatistics(clearCache: Boolean) {
        // The repository does the whole upload; clearCache is passed through unchanged.
        statisticsRepository.updateServerStatistics(contentId, courseId, clearCache)
    }

    companion object {

        private const val MIN_PERIOD_ACCESS_KEY_CHECK = 3_000L
    }
}
