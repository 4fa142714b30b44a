package com.torleno.islearn.repository

import com.torleno.islearn.domain.UserAnalyticsLogger
import com.torleno.islearn.feature_account_impl.repository.IAccountObserver
import com.torleno.islearn.feature_downloader_api.IDownloader
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourcesAppModel
import com.torleno.islearn.feature_push_notifications_impl.data.PushNotificationsRepository
import kotlinx.coroutines.runBlocking

/**
 * What the app does as the signed-in user changes: the device's push token goes to the new user and
 * leaves with the old one, the old user's resources base goes, and analytics learn of both.
 */
class AccountObserver(
    private val resourcesBase: ResourcesAppModel,
    private val repository: PushNotificationsRepository,
    private val downloader: IDownloader,
    private val analyticsLogger: UserAnalyticsLogger,
) : IAccountObserver {

    override fun onAfterAccountSet() {
        repository.register()
        analyticsLogger.init()
    }

    override fun onBeforeAccountDelete() {
        repository.unregister()
        runBlocking { resourcesBase.clear() }
        analyticsLogger.onLogout()
    }
}
