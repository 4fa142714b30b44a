package com.torleno.islearn.ui

import com.torleno.islearn.presentation.mainMenu.state.MainMenuEvent

/**
 * The fragment over the main menu that shows what the features ask for (dialogs, cards, forms).
 */
interface IFeaturesRootFragment {
    /**
     * Whether its container takes the touches that would otherwise reach the tabs below it.
     */
    val isClickable: Boolean

    /**
     * Returns true when what it shows consumed the back press.
     */
    fun onBackPressed(): Boolean

    fun handleEvent(event: MainMenuEvent.Feature)
}
