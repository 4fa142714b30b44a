/*
 * Actions in the debug menu, each handled by DebugAppViewModel.execute.
 */
package com.torleno.islearn.settings.presentation.aboutApp

internal enum class DebugMenuItem {
    DOWNLOAD_WEBVIEW_LOGS,
}
