package com.torleno.islearn.corecontentui.ui.view.launchButtons

/**
 * The launch button with its text, a warning in its place, or neither.
 */
sealed class LaunchButtonsViewState {
    data class ShowButton(val text: String) : LaunchButtonsViewState()
    data class ShowWarning(val text: String) : LaunchButtonsViewState()
    object Hidden : LaunchButtonsViewState()
}
