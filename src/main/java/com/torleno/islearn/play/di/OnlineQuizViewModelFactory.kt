/*
 * Assembles an OnlineQuizViewModel for one quiz. It first creates a statistics controller for the
 * content and course, then wires four use cases around that one controller, so saving the last
 * state, saving statistics, initialising and closing all act on the same instance. The injected
 * collaborators come from the component. The controller, the executor, the localisation provider
 * and the coroutine scope are created fresh on each get call.
 */
package com.torleno.islearn.play.di

import android.content.Context

import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage
import com.torleno.islearn.corecontent.domain.model.OnlineQuizData
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_review_app_api.IIncCompletedCourseCountUseCase
import com.torleno.islearn.play.domain.spring.ISpringViewStatisticsControllerFactory
import com.torleno.islearn.play.domain.usecases.onlineQuize.CloseContentUseCase
import com.torleno.islearn.play.domain.usecases.onlineQuize.InitContentUseCase
import com.torleno.islearn.play.domain.usecases.onlineQuize.SaveOnlineQuizLastStateUseCase
import com.torleno.islearn.play.domain.usecases.onlineQuize.SaveStatisticsUseCase
import com.torleno.islearn.play.infrastructure.LocalizationProvider
import com.torleno.islearn.play.infrastructure.OnlineQuizStatisticsPreparer
import com.torleno.islearn.play.viewmodel.onlineQuiz.OnlineQuizState
import com.torleno.islearn.play.viewmodel.onlineQuiz.OnlineQuizViewModel

import ispring.islearn.core_play.domain.IContentUrlProvider

import java.util.concurrent.Executors

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

class OnlineQuizViewModelFactory @Inject constructor(
    private val incCompletedCourseCount: IIncCompletedCourseCountUseCase,
    private val context: Context,
    private val springViewStatisticsControllerFactory: ISpringViewStatisticsControllerFactory,
    private val viewStateStorage: ILocalContentViewStateStorage,
    private val analyticsLogger: IAnalyticsLogger,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val contentUrlProvider: IContentUrlProvider,
    private val navigator: IBaseNavigator,
    private val statisticsPreparer: OnlineQuizStatisticsPreparer
) {
    fun get(viewData: OnlineQuizData): OnlineQuizViewModel {
        // Created once per call and shared by all four use cases below, so they all work against
        // the same content and course pair.
        val statisticsController = springViewStatisticsControllerFactory.get(viewData.contentId, viewData.courseId)

        val state = OnlineQuizState.default(viewData)

        return OnlineQuizViewModel(
            saveLastStateUseCase = SaveOnlineQuizLastStateUseCase(
                statisticsController,
                Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
            ),
            saveStatistics = SaveStatisticsUseCase(
                statisticsController,
                coroutineContextProvider,
            ),
            closeContent = CloseContentUseCase(
                contentUrlProvider,
                statisticsController,
                navigator,
                incCompletedCourseCount,
            ),
            localizationProvider = LocalizationProvider(context.resources),
            initContent = InitContentUseCase(
                contentUrlProvider,
                statisticsController,
                viewStateStorage,
                analyticsLogger
            ),
            coroutineContextProvider = coroutineContextProvider,
            statisticsPreparer = statisticsPreparer,
            coroutineScope = CoroutineScope(SupervisorJob() + coroutineContextProvider.io),
            analyticsLogger = analyticsLogger,
            navigator = navigator,
            initialState = state
        )
    }
}
