/*
 * Event emitted once webview logs have finished downloading, for the screen to show.
 */
package com.torleno.islearn.settings.presentation.aboutApp

sealed interface DebugAppEvent {
    data object ShowDownloadCompleted : DebugAppEvent
}
