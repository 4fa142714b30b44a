/*
 * Decides whether to show an update notice. It returns false while offline; otherwise it needs an
 * available update, at least seven days or one calendar month since the last notice, and a newer
 * version code than the last one viewed. The storage and handler calls run on the IO context.
 */
package com.torleno.islearn.feature_app_update.domain

import com.torleno.islearn.corefeature.IAppLaunchMethodProvider
import com.torleno.islearn.corefeature.LaunchMethod
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.platform_services_common.inAppUpdate.IAppUpdateHandler

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import org.threeten.bp.Period

class CheckAppUpdateUseCase @Inject constructor(
    private val appUpdateHandler: IAppUpdateHandler,
    private val appUpdateStorage: IAppUpdateStorage,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val networkStateProvider: INetworkStateProvider,
    private val appLaunchMethodProvider: IAppLaunchMethodProvider,
    private val dateProvider: IThreeTenDateProvider,
) {

    companion object {
        private const val NOTICE_DELAY = 2000L
        private const val DAYS_BETWEEN_UPDATE_NOTICES = 7
    }

    suspend operator fun invoke(): Boolean {
        if (networkStateProvider.isOffline()) {
            return false
        }
        if (appLaunchMethodProvider.method != LaunchMethod.LAUNCHER) {
            delay(NOTICE_DELAY)
        }
        return withContext(coroutineContextProvider.io) {
            // Both stored checks run before isUpdateAvailable is asked, so && short-circuits only
            // over values already computed.
            val isUpdateNoticeAvailableByTimeValue = isUpdateNoticeAvailableByTime()
            val isUpdateNoticeAvailableByVersionValue = isUpdateNoticeAvailableByVersion()
            (appUpdateHandler.isUpdateAvailable() && isUpdateNoticeAvailableByTimeValue && isUpdateNoticeAvailableByVersionValue)
        }
    }

    private suspend fun isUpdateNoticeAvailableByTime(): Boolean {
        // A null stored date lets the notice through.
        val lastNoticeDate = appUpdateStorage.getLastNoticeDate() ?: return true
        val period = Period.between(lastNoticeDate, dateProvider.currentLocalDate())
        // Period splits the gap into months and days: 5 days gives 0 months 5 days (false), 7 days
        // gives true, and 1 month 2 days passes through toTotalMonths. A stored date in the future
        // gives a negative period and false.
        return period.toTotalMonths() > 0 || period.days >= DAYS_BETWEEN_UPDATE_NOTICES
    }

    private suspend fun isUpdateNoticeAvailableByVersion(): Boolean {
        val lastViewedUpdateVersion = appUpdateStorage.getLastViewedUpdateVersion()
        val availableVersionCode = appUpdateHandler.getNewVersionCode()
        // The check is strictly greater, so a version already viewed never triggers another
        // notice.
        return availableVersionCode > lastViewedUpdateVersion
    }
}
