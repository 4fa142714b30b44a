package com.torleno.islearn.settings.presentation.download

sealed interface DownloadSettingsEvent {
    /**
     * Asks before the completed content is removed; fromSwitch when turning on automatic deletion
     * asked it, which only a confirmation turns on.
     */
    data class ConfirmDeleteCompleted(val fromSwitch: Boolean) : DownloadSettingsEvent
}
