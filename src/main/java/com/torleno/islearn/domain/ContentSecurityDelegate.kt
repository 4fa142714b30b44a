/*
 * Holds two unlinked screenshot settings: a flag read from the current user's features on each
 * access, and a replayed flow changed only by setScreenShotEnabled.
 */
package com.torleno.islearn.domain

import com.torleno.islearn.di.AppComponent
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object ContentSecurityDelegate {
    /**
     * Resolved on first use, so AppComponent must be ready before isScreenshotEnabled is read.
     */
    private val mUserProvider: IUserProvider
            by lazy {
                AppComponent.get().userProvider
            }

    val isScreenshotEnabled: Boolean
        get() = mUserProvider.user.features.isMobileScreenshotsEnabled

    private val mScreenshotEnabled = MutableSharedFlow<Boolean>(replay = 1)
    val screenshotEnabled: SharedFlow<Boolean> get() = mScreenshotEnabled.asSharedFlow()

    fun setScreenShotEnabled(isEnabled : Boolean) {
        mScreenshotEnabled.tryEmit(isEnabled)
    }
}
