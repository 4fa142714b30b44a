/*
 * One-shot settings events for the UI, currently only a request to show the logout warning dialog.
 */
package com.torleno.islearn.settings.presentation.common

sealed interface SettingsEvent {
    object ShowLogoutWarningDialog : SettingsEvent
}
