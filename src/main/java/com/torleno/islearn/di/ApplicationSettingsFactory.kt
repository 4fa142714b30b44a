/*
 * Creates application settings backed by the application context rather than any screen context.
 */
package com.torleno.islearn.di

import com.torleno.islearn.repository.ApplicationSettings

internal object ApplicationSettingsFactory : () -> ApplicationSettings {

    override fun invoke(): ApplicationSettings {
        return ApplicationSettings(context = ApplicationDICompanion.applicationContext)
    }
}
