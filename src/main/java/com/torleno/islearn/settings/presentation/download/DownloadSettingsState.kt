/*
 * Holds what the download settings screen shows. default starts both switches off at a count of 0,
 * so before the first read, switching on automatic deletion is stored without a confirmation.
 */
package com.torleno.islearn.settings.presentation.download

/**
 * type is INIT until the settings have been read.
 */
data class DownloadSettingsState(
    val type: Type,
    val autoDeleteCompleted: Boolean,
    val autoDownload: Boolean,
    val downloadedCount: Int,
) {
    enum class Type {
        INIT,
        LOADED,
    }

    companion object {
        fun default() = DownloadSettingsState(
            type = Type.INIT,
            autoDeleteCompleted = false,
            autoDownload = false,
            downloadedCount = 0,
        )
    }
}
