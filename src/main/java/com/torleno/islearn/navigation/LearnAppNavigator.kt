package com.torleno.islearn.navigation

import android.app.Activity
import android.content.Intent

import me.aartikov.alligator.ActivityResultHandler
import me.aartikov.alligator.AndroidNavigator
import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResolver
import me.aartikov.alligator.ScreenResult

/**
 * App-specific navigator, built on top of [AndroidNavigator].
 * Provides additional methods to avoid new opening the same screen twice.
 */
class LearnAppNavigator(private val navigator: AndroidNavigator) {
    /**
     * The non-null assertions make construction throw if the wrapped navigator has no resolver or
     * result handler, instead of failing later on first use.
     */
    private val mScreenResolver: ScreenResolver = navigator.screenResolver!!
    private val mActivityResultHandler: ActivityResultHandler = navigator.activityResultHandler!!
    /**
     * Set only by openScreen. Cleared by back, backTo and finishWithResult so that, after leaving
     * a screen, an equal screen can open again.
     */
    private var mLastScreen: Screen? = null

    fun finishWithResult(screenResult: ScreenResult) {
        navigator.finishWithResult(screenResult)
        mLastScreen = null
    }

    fun back() {
        navigator.goBack()
        mLastScreen = null
    }

    fun <T : Screen> backTo(screenClass: Class<T>) {
        navigator.goBackTo(screenClass)
        mLastScreen = null
    }

    /**
     * Open screen only if it's different from the last opened one
     */
    fun openScreen(screen: Screen) {
        // Compared with equals, so repeating a request for an equal screen, such as a double tap,
        // opens it once.
        if(screen != mLastScreen) {
            navigator.goForward(screen)
            mLastScreen = screen
        }
    }

    /**
     * Open certain screen each time
     */
    fun openScreenAlways(screen: Screen) {
        // Leaves mLastScreen unchanged, so a later openScreen is still compared with the screen
        // openScreen last set.
        navigator.goForward(screen)
    }

    @Suppress("UNCHECKED_CAST")
    fun <ScreenT : Screen> getScreen(activity: Activity): ScreenT {
        // The cast is unchecked because of erasure. A wrong ScreenT fails with ClassCastException
        // where the caller uses the value, not here.
        val screen: Screen = mScreenResolver.getScreen(activity)
        return screen as ScreenT
    }

    /**
     * Activities must forward onActivityResult here so that results from for-result screens reach
     * the screen that opened them.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        mActivityResultHandler.onActivityResult(requestCode, resultCode, data)
}
