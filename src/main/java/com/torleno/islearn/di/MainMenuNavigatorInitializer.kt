/*
 * Creates a MainMenuNavigator that wraps the companion's navigator, building a new one on every
 * call.
 */
package com.torleno.islearn.di

import com.torleno.islearn.presentation.mainMenu.MainMenuNavigator

internal object MainMenuNavigatorInitializer : () -> MainMenuNavigator {
    override fun invoke(): MainMenuNavigator {
        return MainMenuNavigator(ApplicationDICompanion.navigator)
    }
}
