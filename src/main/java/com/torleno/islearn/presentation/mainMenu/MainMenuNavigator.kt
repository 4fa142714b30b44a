/*
 * Routes main menu actions: the privacy policy opens through the navigation decorator, while menu
 * switches are broadcast to subscribers of mainMenuObservable.
 */
package com.torleno.islearn.presentation.mainMenu

import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.navigation.NavigationDecorator
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class MainMenuNavigator(
    private val navigator: NavigationDecorator
) {
    private val mMainMenuSwitcher by uiLazy { PublishSubject.create<MainMenuSwitcherData>() }

    val mainMenuObservable: Observable<MainMenuSwitcherData>
        get() = mMainMenuSwitcher

    fun openPrivacyPolicy() {
        navigator.openPrivacyPolicy(true)
    }

    /**
     * PublishSubject delivers only to current subscribers, so a switch sent before anyone
     * subscribes is lost.
     */
    fun open(menuItem: MainMenuSwitcherData) {
        mMainMenuSwitcher.onNext(menuItem)
    }

}
