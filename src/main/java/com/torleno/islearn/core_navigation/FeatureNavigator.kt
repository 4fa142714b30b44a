/*
 * Routes fragment navigation through the MAIN local Cicerone router while mirroring the opened
 * screens in a stack, which is used to skip duplicate opens and to decide between going back and
 * opening. attach connects the adapter's navigator to the router's holder, and detach removes it.
 */
package com.torleno.islearn.core_navigation

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.util.Stack

class FeatureNavigator @AssistedInject constructor(
    storage: LocalCiceroneStorage,
    @Assisted private val appNavigator: AppNavigatorFragmentAdapter
) {

    companion object {
        /**
         * The stack lives in the companion, so every instance shares it and it outlives any single
         * navigator.
         */
        private val SCREENS = Stack<IAppFragmentScreen>()
    }

    private val mLocalCicerone: Cicerone<Router> = storage.getCicerone(Holder.MAIN)

    fun attach() {
        mLocalCicerone.getNavigatorHolder().setNavigator(appNavigator.navigator)
    }

    fun detach() {
        mLocalCicerone.getNavigatorHolder().removeNavigator()
    }

    fun clear() {
        SCREENS.clear()
    }

    fun back() {
        // If the stack is empty, back does nothing, not even a router exit.
        if (SCREENS.isNotEmpty()) {
            SCREENS.pop()
            mLocalCicerone.router.exit()
        }
    }

    fun openAsRoot(screen: IAppFragmentScreen) {
        // Whole screens are compared by equality here, whereas open compares keys.
        if (SCREENS.isEmpty() || screen != SCREENS.peek()) {
            SCREENS.clear()
            SCREENS.push(screen)
            mLocalCicerone.router.newRootScreen(screen.value as Screen)
        }
    }

    fun open(screen: IAppFragmentScreen) {
        if (SCREENS.isEmpty() || screen.key != SCREENS.peek().key) {
            SCREENS.push(screen)
            mLocalCicerone.open(screen)
        }
    }

    // Goes back if the screen is directly below the top one, otherwise opens it
    fun openOrBack(screen: IAppFragmentScreen) {
        val index = SCREENS.withIndex()
            .findLast { it.value.key == screen.key }
            ?.index
        // For example, with stack [A, B, C] and screen B, index 1 equals lastIndex 2 minus 1, so
        // it goes back. With A, a new A is opened.
        if (index != null && index == SCREENS.lastIndex - 1) {
            back()
        } else {
            open(screen)
        }
    }
}
