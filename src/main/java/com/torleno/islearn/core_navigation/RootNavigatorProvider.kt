/*
 * Drives the ROOT router while mirroring opened screens in its own stack and logging breadcrumbs.
 * The stack filters duplicate opens and gates back. clear pops at most the stack size but still
 * sends count exits to the router.
 */
package com.torleno.islearn.core_navigation

import com.torleno.islearn.feature_analytics_api.BreadCrumb
import com.torleno.islearn.feature_analytics_api.screenOpened
import ispring.islearn.core_dagger2.FeatureScope
import java.util.Stack
import javax.inject.Inject

@FeatureScope
class RootNavigatorProvider @Inject constructor(
    storage: LocalCiceroneStorage,
) : IBaseBackNavigator {

    private val mLocalCicerone = storage.getCicerone(Holder.ROOT)

    private val mScreens = Stack<IAppScreen>()

    fun isEmpty() = mScreens.isEmpty()

    fun openAsRoot(screen: IAppScreen) {
        mScreens.clear()
        // The new root is not pushed, so right after this isEmpty is true and back does nothing.
        mLocalCicerone.router.newRootScreen(screen.value)
        BreadCrumb.screenOpened(screen.key)
    }

    fun open(screen: IAppScreen) {
        // Opening the same key as the top is ignored, so opening one class twice in a row pushes
        // once.
        if (mScreens.isEmpty() || screen.key != mScreens.peek().key) {
            mScreens.push(screen)
            mLocalCicerone.open(screen)
            BreadCrumb.screenOpened(screen.key)
        }
    }

    fun clear(count: Int) {
        repeat(count) {
            if (mScreens.isNotEmpty()) {
                mScreens.pop()
            }
        }
        BreadCrumb("ScreensCleared: $count")
        mLocalCicerone.router.clear(count)
    }

    fun clearLastActivityScreen() {
        // Pops only the stack with no router exit, dropping an activity screen from bookkeeping.
        if (mScreens.isNotEmpty() && mScreens.peek() is IAppActivityScreen) {
            mScreens.pop()
        }
    }

    override fun back() {
        if (mScreens.isNotEmpty()) {
            mScreens.pop()
            mLocalCicerone.router.exit()
            BreadCrumb("Back")
        }
    }
}
