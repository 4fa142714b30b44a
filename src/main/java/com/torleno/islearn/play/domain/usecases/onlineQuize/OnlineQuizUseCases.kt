/*
 * The use cases of an online quiz view, each a small class around the statistics controller. Init
 * sets up the address provider's expiry callback, fetches the quiz address, prepares statistics
 * and reads the stored last state, returning a Result. Saving the state and saving statistics run
 * on a coroutine context they are given. Closing dismisses the address provider, syncs statistics,
 * counts a completed course and goes back. Only init catches exceptions; the others let them reach
 * their callers.
 */
package com.torleno.islearn.play.domain.usecases.onlineQuize

import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage
import com.torleno.islearn.corecontent.domain.model.OnlineQuizData
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_review_app_api.IIncCompletedCourseCountUseCase
import com.torleno.islearn.play.domain.model.interfaces.usecases.ISpringViewStatisticsController
import com.torleno.islearn.play.domain.result.Result
import ispring.islearn.core_play.domain.IContentUrlProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * lastState is empty when no view state is stored for this content and course.
 */
data class InitContentData(val contentUrl: String, val lastState: String)

/**
 * Gets the quiz's address and opens a view of it on the portal; onUrlExpired runs if the address
 * can't be kept.
 */
class InitContentUseCase(
    private val contentUrlProvider: IContentUrlProvider,
    private val statisticsController: ISpringViewStatisticsController,
    private val viewStateStorage: ILocalContentViewStateStorage,
    private val analyticsLogger: IAnalyticsLogger,
) {
    /**
     * The steps run in order, and the first exception skips the rest. For example, if fetching the
     * address fails, statistics are not prepared.
     */
    operator fun invoke(data: OnlineQuizData, onUrlExpired: () -> Unit): Result<InitContentData> =
        try {
            // The callback is registered before the address is fetched.
            contentUrlProvider.setUrlExpiredCallback(onUrlExpired)
            val url = contentUrlProvider.getContentUrl(data)
            statisticsController.prepare()
            // The state is looked up by content and course. A missing record or a null lastState
            // gives an empty string.
            val lastState = viewStateStorage[data.contentId, data.courseId]?.lastState.orEmpty()
            Result.Success(InitContentData(url, lastState))
        } catch (e: DomainException) {
            analyticsLogger.log(e)
            Result.Error(e.error)
        } catch (e: Exception) {
            analyticsLogger.log(e)
            Result.Error(DomainError.UNKNOWN_ERROR)
        }
}

/**
 * Keeps the quiz's state; false when the quiz was opened on another device since, and the state is
 * not kept.
 */
class SaveOnlineQuizLastStateUseCase(
    private val statisticsController: ISpringViewStatisticsController,
    private val context: CoroutineContext,
) {
    /**
     * The check and the save run together in the given context. When the state is not actual,
     * nothing is saved and false is returned.
     */
    suspend operator fun invoke(state: String): Boolean = withContext(context) {
        statisticsController.isStateActual().also { actual ->
            if (actual) statisticsController.updateLastState(state)
        }
    }
}

class SaveStatisticsUseCase(
    private val statisticsController: ISpringViewStatisticsController,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    /**
     * The caller chooses create or update through needToCreateStatistics; nothing here checks
     * whether a record already exists.
     */
    suspend operator fun invoke(statistics: String, needToCreateStatistics: Boolean) =
        withContext(coroutineContextProvider.io) {
            if (needToCreateStatistics) {
                statisticsController.createStatistics(statistics)
            } else {
                statisticsController.updateStatistics(statistics)
            }
        }
}

/**
 * Leaves the quiz: its statistics go to the portal and the finished viewing is counted.
 */
class CloseContentUseCase(
    private val contentUrlProvider: IContentUrlProvider,
    private val statisticsController: ISpringViewStatisticsController,
    private val navigator: IBaseNavigator,
    private val incCompletedCourseCount: IIncCompletedCourseCountUseCase,
) {
    /**
     * Everything runs on the caller's thread, in this order, and a throw at any step skips the
     * steps after it, including going back.
     */
    operator fun invoke() {
        contentUrlProvider.dismiss()
        // Uses the default clearCache = true.
        statisticsController.syncStatistics()
        incCompletedCourseCount()
        navigator.back()
    }
}
