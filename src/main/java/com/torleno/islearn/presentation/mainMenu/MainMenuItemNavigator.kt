/*
 * Relays main-menu switch requests from open to every collector of mainMenuItemFlow within one
 * feature scope.
 */
package com.torleno.islearn.presentation.mainMenu

import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@FeatureScope
class MainMenuItemNavigator @Inject constructor() {
    private val mMainMenuItemFlow =
        MutableSharedFlow<MainMenuSwitcherData>(extraBufferCapacity = 1)
    val mainMenuItemFlow: SharedFlow<MainMenuSwitcherData> by lazy { mMainMenuItemFlow.asSharedFlow() }

    fun open(menuItem: MainMenuSwitcherData) {
        // Never suspends: with no replay, a request sent while nothing collects, or while the one
        // buffer slot is full, is lost.
        mMainMenuItemFlow.tryEmit(menuItem)
    }
}
