/*
 * Three display states for the launch area: a labelled button, a warning text, or hidden.
 */
package com.torleno.islearn.contentinfo.ui.view.launchButtons

sealed class LaunchButtonsViewState {
    class ShowButton(val text: String) : LaunchButtonsViewState()
    class ShowWarning(val text: String) : LaunchButtonsViewState()
    object Hidden : LaunchButtonsViewState()
}
