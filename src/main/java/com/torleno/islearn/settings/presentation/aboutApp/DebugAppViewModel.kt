/*
 * Runs debug menu actions and reports that they have finished through a SingleLiveEvent, which
 * observers see as LiveData. CheckDebugEnabledUseCase is checked again on every call.
 */
package com.torleno.islearn.settings.presentation.aboutApp

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreui.viewmodel.invoke
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.settings.domain.CheckDebugEnabledUseCase
import com.torleno.islearn.settings.domain.DownloadLogsUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class DebugAppViewModel @Inject constructor(
    private val checkDebugEnabled: CheckDebugEnabledUseCase,
    private val downloadLogs: DownloadLogsUseCase,
) : ViewModel() {

    private val mEvent = SingleLiveEvent<DebugAppEvent>()

    /**
     * Gives observers the event source without letting them post to it.
     */
    val event: LiveData<DebugAppEvent> by uiLazy {
        mEvent
    }

    fun isDebugEnabled(): Boolean = checkDebugEnabled()

    fun execute(item: DebugMenuItem) {
        // Checked on each call, so while debug mode is off any item does nothing.
        if (!isDebugEnabled()) {
            return
        }
        when (item) {
            DebugMenuItem.DOWNLOAD_WEBVIEW_LOGS -> viewModelScope.launch {
                downloadLogs()
                // Posted only after downloadLogs returns; if it throws, no completion event is
                // sent.
                mEvent(DebugAppEvent.ShowDownloadCompleted)
            }
        }
    }
}
