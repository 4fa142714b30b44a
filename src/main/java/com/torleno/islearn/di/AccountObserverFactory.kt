/*
 * Assembles the application-wide account observer. It pulls its dependencies from several DI
 * companions: resources base and notifications from their feature modules, and the downloader and
 * user analytics logger from the application companion. So all of those must be usable by the time
 * this runs.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_resources_base.di.ResourcesBaseDiCompanion
import com.torleno.islearn.notifications.di.NotificationsDiCompanion
import com.torleno.islearn.repository.AccountObserver

internal object AccountObserverFactory : () -> AccountObserver {

    override fun invoke(): AccountObserver {

        return AccountObserver(
            resourcesBase = ResourcesBaseDiCompanion.resourcesBase,
            notificationsRepository = NotificationsDiCompanion.notificationsRepository,
            downloader = ApplicationDICompanion.downloader,
            mUserAnalyticsLogger = ApplicationDICompanion.userAnalyticsLogger,
        )
    }
}
