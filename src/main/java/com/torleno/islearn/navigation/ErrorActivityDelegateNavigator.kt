/*
 * Acts as a no-argument callback that sends the app back to the gallery screen and then opens URL
 * initialization with StartError.NO_ERROR.
 */
package com.torleno.islearn.navigation

import com.torleno.islearn.feature_account_impl.navigation.ScreenAccountUrlInitialization
import com.torleno.islearn.feature_account_impl.ui.login.urlInit.StartError
import com.torleno.islearn.feature_onboarding_impl.navigation.ScreenGallery

class ErrorActivityDelegateNavigator(private val navigator: LearnAppNavigator) : () -> Unit {
    override fun invoke() = backToGalleryAndInit()

    fun backToGalleryAndInit() {
        // backTo runs before openScreen, so the initialization screen is opened on top of the
        // gallery rather than on the failing stack.
        navigator.backTo(ScreenGallery::class.java)
        navigator.openScreen(ScreenAccountUrlInitialization(StartError.NO_ERROR))
    }
}
