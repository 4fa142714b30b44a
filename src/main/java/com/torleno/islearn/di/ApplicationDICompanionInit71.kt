/*
 * Supplies IAppLauncherIntentProvider by asking AppLauncher.newIntentProvider to build one from
 * the shared application context. Each invoke calls that factory again.
 */
package com.torleno.islearn.di

import com.torleno.islearn.domain.AppLauncher
import com.torleno.islearn.notifications.navigation.IAppLauncherIntentProvider

internal object ApplicationDICompanionInit71 : Function0<IAppLauncherIntentProvider> {
    override fun invoke(): IAppLauncherIntentProvider = run {
        AppLauncher.newIntentProvider(ApplicationDICompanion.applicationContext)
    }
}
