/*
 * Dagger assisted factory creating an AppLauncher from caller-supplied activity data.
 */
package com.torleno.islearn.domain

import dagger.assisted.AssistedFactory

@AssistedFactory
interface IAppLauncherFactory {
    fun get(activityData: ActivityData): AppLauncher
}
