package com.torleno.islearn.settings.presentation.download

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.settings.analytics.DownloadEventSettingAction
import com.torleno.islearn.settings.analytics.logDeleteCompletedClick
import com.torleno.islearn.settings.analytics.newUpDownloadSettingEvent
import com.torleno.islearn.settings.domain.IContentSettingsRepository
import com.torleno.islearn.settings.navigation.ISettingsNavigator
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Download and storage: delete completed content automatically, delete it now, download new
 * content automatically. The content's sync applies the first and the last.
 */
class DownloadSettingsViewModel @Inject constructor(
    private val contentSettingsRepository: IContentSettingsRepository,
    private val analyticsLogger: IAnalyticsLogger,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val navigator: ISettingsNavigator,
    initialState: DownloadSettingsState,
) : SingleStateViewModel<DownloadSettingsState, DownloadSettingsEvent>(initialState) {

    /** The latest read only: an earlier one may end after it with an older count. */
    private var mLoading: Job? = null

    init {
        // A sync, such as the one at the app's start, may store a completion or a download after the screen opens.
        contentSettingsRepository.contentChanges.flowOn(coroutineContextProvider.io).onEach { load() }.launchIn(viewModelScope)
    }

    fun back() {
        navigator.back()
    }

    /** With completed downloads to delete, the setting is stored only once the learner confirms: a sync may read it meanwhile. */
    fun toggleAutoDeleteCompleted(isChecked: Boolean) {
        if (isChecked && CurrentState.downloadedCount > 0) event(DownloadSettingsEvent.ConfirmDeleteCompleted(fromSwitch = true))
        else storeAutoDeleteCompleted(isChecked)
    }

    private fun storeAutoDeleteCompleted(isChecked: Boolean) {
        contentSettingsRepository.autoDeleteCompleted = isChecked
        analyticsLogger.newUpDownloadSettingEvent(
            if (isChecked) DownloadEventSettingAction.ENABLE_AUTO_DELETE_COMPLETED else DownloadEventSettingAction.DISABLE_AUTO_DELETE_COMPLETED
        )
        modifyState { copy(autoDeleteCompleted = isChecked) }
    }

    fun deleteCompletedCourses() {
        event(DownloadSettingsEvent.ConfirmDeleteCompleted(fromSwitch = false))
    }

    fun onDeleteCompletedConfirmed(fromSwitch: Boolean) {
        if (fromSwitch) storeAutoDeleteCompleted(true)
        analyticsLogger.logDeleteCompletedClick(CurrentState.downloadedCount)
        analyticsLogger.newUpDownloadSettingEvent(DownloadEventSettingAction.BUTTON_DELETE_COMPLETED_UPLOADED)
        viewModelScope.launch {
            withContext(coroutineContextProvider.io) { contentSettingsRepository.deleteCompletedByForce() }
            load()
        }
    }

    fun toggleAutoDownload(isChecked: Boolean) {
        contentSettingsRepository.autoDownload = isChecked
        analyticsLogger.newUpDownloadSettingEvent(
            if (isChecked) DownloadEventSettingAction.ENABLE_AUTOLOAD else DownloadEventSettingAction.DISABLE_AUTOLOAD
        )
        modifyState { copy(autoDownload = isChecked) }
    }

    private fun load() {
        mLoading?.cancel()
        mLoading = viewModelScope.launch {
            val count = withContext(coroutineContextProvider.io) { contentSettingsRepository.downloadedCompletedCount() }
            modifyState {
                copy(
                    type = DownloadSettingsState.Type.LOADED,
                    autoDeleteCompleted = contentSettingsRepository.autoDeleteCompleted,
                    autoDownload = contentSettingsRepository.autoDownload,
                    downloadedCount = count,
                )
            }
        }
    }
}
