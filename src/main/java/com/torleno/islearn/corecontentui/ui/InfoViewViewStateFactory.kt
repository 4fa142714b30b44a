package com.torleno.islearn.corecontentui.ui

import com.torleno.islearn.corecontentui.ui.view.launchButtons.LaunchButtonsViewState
import com.torleno.islearn.corecontentui.ui.viewstate.InfoviewButtonsViewState

/**
 * The view states an info screen shows, built from its content. Holds no state.
 */
object InfoViewViewStateFactory {

    /**
     * A warning takes the button's place; a button needs its text and to be launchable.
     */
    fun getLaunchButtonsViewState(buttonsData: InfoviewButtonsViewState?): LaunchButtonsViewState {
        if (buttonsData == null) return LaunchButtonsViewState.Hidden
        val isWarningBlank = buttonsData.warningText.isBlank()
        val isButtonShown = buttonsData.launchText.isNotBlank() && isWarningBlank && buttonsData.isLaunchVisible
        return when {
            isButtonShown -> LaunchButtonsViewState.ShowButton(buttonsData.launchText)
            !isWarningBlank -> LaunchButtonsViewState.ShowWarning(buttonsData.warningText)
            else -> LaunchButtonsViewState.Hidden
        }
    }
}
