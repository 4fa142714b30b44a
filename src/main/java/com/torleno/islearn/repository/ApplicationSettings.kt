/*
 * Keeps app-wide flags in private shared preferences. isOnboardingShown reads false until it is
 * set, and each write is applied through the edit extension.
 */
package com.torleno.islearn.repository

import android.content.Context
import androidx.core.content.edit
import com.torleno.islearn.domain.IApplicationSettings

class ApplicationSettings(context: Context) : IApplicationSettings {

    private val mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override var isOnboardingShown: Boolean
        get() = mPreferences.getBoolean(ONBOARDING_SHOWN, false)
        set(value) = mPreferences.edit { putBoolean(ONBOARDING_SHOWN, value) }

    private companion object {
        const val PREFERENCES_NAME = "application_settings"
        /**
         * These keys name the values already saved on the device.
         */
        const val ONBOARDING_SHOWN = "onboarding_shown"
    }
}
