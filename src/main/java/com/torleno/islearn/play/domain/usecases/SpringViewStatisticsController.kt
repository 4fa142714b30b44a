/*
 * Manages view state and statistics for iSpring content. prepare picks the last saved state,
 * preferring local storage when offline and the server when online, saves it in the view state
 * storage and opens a view statistics record. updateStatistics can write only after prepare has
 * set that record id, so calls made earlier are dropped. isStateActual checks the server access
 * key against the stored one, at most once per second. updateLastState and syncStatistics hand
 * their values straight to local storage and to the repository.
 */
package com.torleno.islearn.play.domain.usecases

import com.torleno.islearn.corecontent.domain.contentView.ContentViewState
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage
import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.corecontent.domain.progress.StatisticsType
import com.torleno.islearn.corecontent.domain.progress.ViewStatisticsId
import com.torleno.islearn.corecontent.repository.asViewState
import com.torleno.islearn.coredomain.model.exceptions.LearnAppException
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.play.domain.model.interfaces.usecases.ISpringViewStatisticsController

class SpringViewStatisticsController(
        private val contentId: Long,
        private val courseId: Long?,
        private val networkStateProvider: INetworkStateProvider,
        private val statisticsRepository: IStatisticsRepository,
        private val accountProvider: IAccountInfoProvider,
        private val statisticsStorage: ILocalStatisticStorage,
        private val statisticsGateway: IStatisticsGateway,
        private val viewStateStorage: ILocalContentViewStateStorage,
) : ISpringViewStatisticsController {

    private var mViewStatisticsId: ViewStatisticsId? = null
    /**
     * This starts at construction time, so the first server check in isStateActual can happen only
     * after more than 1000 ms.
     */
    private var mLastAccessKeyCheckTime: Long = System.currentTimeMillis()

    @Throws(LearnAppException::class)
    override fun prepare() {
        if (networkStateProvider.isOffline()) {
            val viewState = viewStateStorage.get(contentId, courseId) ?: ContentViewState.empty()
            val lastLocalVolatileState = viewState.lastState.orEmpty()
            val lastLocalPermanentState = statisticsStorage.getLastState(contentId, courseId)
            // The permanent last state from statistics storage wins; the volatile one from the
            // view state is used only when the permanent one is blank.
            val state = lastLocalPermanentState.ifBlank { lastLocalVolatileState }
            val copy = viewState.copy(lastState = state)
            viewStateStorage.save(contentId, courseId, copy)
            mViewStatisticsId = statisticsRepository.newViewStatistics(contentId, courseId, StatisticsType.ISPRING)
        } else {
            // Online, the stored view state is replaced with the result of the server's new view
            // key.
            val viewState = statisticsGateway.generateViewKey(accountProvider.getAccount(), contentId, courseId).asViewState()
            viewStateStorage.save(contentId, courseId, viewState)

            val state = viewState.lastState
            // Only when the new key carries no last state is the server view state fetched; its
            // last state is copied into the stored entry, if storage returns one.
            if (state.isNullOrBlank()) {

                statisticsGateway.getViewState(accountProvider.getAccount(), contentId, courseId).let {
                    val viewStageLocal = viewStateStorage.get(contentId, courseId)
                    if (viewStageLocal != null) {
                        val updated = viewStageLocal.copy(lastState = it.lastState)
                        viewStateStorage.save(contentId, courseId, updated)
                    }
                }
            }

            mViewStatisticsId = statisticsRepository.newViewStatistics(contentId, courseId, StatisticsType.ISPRING)
        }
    }

    override fun isStateActual(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // Calls made within 1000 ms of the last check return true without contacting the server;
        // for example, checks at 0 ms and 600 ms skip, and one at 1200 ms checks.
        if (currentTimeMillis - mLastAccessKeyCheckTime > MIN_PERIOD_ACCESS_KEY_CHECK) {
            mLastAccessKeyCheckTime = currentTimeMillis
            try {
                val account = accountProvider.getAccount()
                val currentViewState = statisticsGateway.getViewState(account, contentId, courseId)
                val lastLocalStoredAccessKey = viewStateStorage.get(contentId, courseId)?.accessKey

                // This returns false only when a non-blank local key differs from the server's
                // key; a blank local key counts as current.
                if (!lastLocalStoredAccessKey.isNullOrBlank() && currentViewState.accessKey != lastLocalStoredAccessKey)
                    return false
            } catch (e: Exception) {
                e.printStackTrace()
                //Use cached access key
            }

        }
        return true
    }

    override fun updateLastState(lastState: String) {
        statisticsStorage.updateLastState(contentId, courseId, lastState)
    }

    override fun updateStatistics(statistics: String?, breakViewChain: Boolean) {
        // Blank statistics are ignored, and so is any call made before prepare has opened a
        // record.
        if (!statistics.isNullOrBlank()) {
            mViewStatisticsId?.let {
                statisticsStorage.updateViewStatistics(it, statistics, breakViewChain)
            }
        }
    }

    override fun syncStatistics(clearCache: Boolean) {
        statisticsRepository.updateServerStatistics(contentId, courseId, clearCache)
    }

    companion object {

        private const val MIN_PERIOD_ACCESS_KEY_CHECK = 1000L
    }
}
