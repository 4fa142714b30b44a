package com.torleno.islearn.notifications.navigation

import android.content.Intent

/**
 *
 * Returns an intent to launch the application.
 *
 */
interface IAppLauncherIntentProvider {
    /**
     * Implementations decide which screen and flags the returned intent carries.
     */
    fun getIntent(): Intent
}
