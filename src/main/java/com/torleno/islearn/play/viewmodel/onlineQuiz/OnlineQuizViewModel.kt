/*
 * Drives an online quiz screen. On creation it loads content data on the io context. On success it
 * stores the saved last state and the localization, then tells the view to load the content URL;
 * on failure it emits an error event. Afterwards the view calls back to save progress, submit
 * statistics, show or hide a custom view, hide the progress bar and close the content. Every
 * change goes through modifyState or event on the single state, and statistics saving runs in the
 * injected coroutineScope rather than viewModelScope.
 */
package com.torleno.islearn.play.viewmodel.onlineQuiz

import android.view.View
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.play.domain.localization.ILocalizationProvider
import com.torleno.islearn.play.domain.model.interfaces.usecases.IStatisticsPreparer
import com.torleno.islearn.play.domain.result.Result
import com.torleno.islearn.play.domain.usecases.onlineQuize.CloseContentUseCase
import com.torleno.islearn.play.domain.usecases.onlineQuize.InitContentData
import com.torleno.islearn.play.domain.usecases.onlineQuize.InitContentUseCase
import com.torleno.islearn.play.domain.usecases.onlineQuize.SaveOnlineQuizLastStateUseCase
import com.torleno.islearn.play.domain.usecases.onlineQuize.SaveStatisticsUseCase
import ispring.islearn.core_play.analytics.logStatisticsIsNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OnlineQuizViewModel(
    private val saveLastStateUseCase: SaveOnlineQuizLastStateUseCase,
    private val saveStatistics: SaveStatisticsUseCase,
    private val closeContent: CloseContentUseCase,
    private val localizationProvider: ILocalizationProvider,
    private val initContent: InitContentUseCase,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val statisticsPreparer: IStatisticsPreparer,
    private val coroutineScope: CoroutineScope,
    private val analyticsLogger: IAnalyticsLogger,
    private val navigator: IBaseNavigator,
    initialState: OnlineQuizState
) : SingleStateViewModel<OnlineQuizState, OnlineQuizEvent>(initialState) {

    init {
        viewModelScope.launch {
            // Initialization runs on the io context, and the use case gets a callback that
            // navigates back; the result is then handled back in viewModelScope.
            val result = withContext(coroutineContextProvider.io) {
                initContent(CurrentState.data) { navigator.back() }
            }
            handleInitContentResult(result)
        }
    }

    fun showCustomView(view: View) {
        viewModelScope.launch {
            event { OnlineQuizEvent.ShowCustomView(view) }
        }
    }

    fun hideCustomView() {
        viewModelScope.launch {
            event { OnlineQuizEvent.HideCustomView }
        }
    }

    fun saveLastState(state: String) {
        viewModelScope.launch {
            // A false result from the use case raises the warning that the content is opened on
            // another device, titled with the current content title.
            if (!saveLastStateUseCase(state)) {
                event { OnlineQuizEvent.ShowContentOpenedInAnotherDeviceWarning(title = this@OnlineQuizViewModel.CurrentState.data.title) }
            }
        }
    }

    fun hideProgressBar() = modifyState { copy(isProgressBarVisible = false) }

    fun saveStatistics(statistic: String, withFinish: Boolean, isFinalStatistics: Boolean) {
        // This launches in the injected scope on the main context, not in viewModelScope. If
        // prepare returns null, nothing is saved and isFinalStatistics keeps its old value, but
        // withFinish still closes the content.
        coroutineScope.launch(coroutineContextProvider.main) {
            statisticsPreparer.prepare(statistic)?.let { statistics ->
                saveStatistics(statistics, CurrentState.needToCreateStatistics)
                modifyState { copy(isFinalStatistics = isFinalStatistics) }
            }
            if (withFinish) closeContent()
        }
    }

    fun finish() {
        closeContent()
    }

    fun logStatisticIsNull() {
        // Reports the missing statistic with the current content and course ids, typed as
        // ONLINE_QUIZ.
        logStatisticsIsNull(analyticsLogger, CurrentState.data.contentId, CurrentState.data.courseId, ContentItemType.ONLINE_QUIZ)
    }


    private fun handleInitContentResult(result: Result<InitContentData>) {
        when (result) {
            is Result.Success -> {
                // State is updated before the LoadUrl event is emitted, so lastState and
                // localization are already set when the view is asked to load the URL.
                modifyState {
                    copy(
                        lastState = result.data.lastState,
                        localization = localizationProvider.getLocalization()
                    )
                }
                event { OnlineQuizEvent.LoadUrl(result.data.contentUrl) }
            }

            is Result.Error -> event { OnlineQuizEvent.ShowError(result.domainError) }
        }
    }
}
