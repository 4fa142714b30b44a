/*
 * Warms Glide's caches for the calendar-sync tutorial GIFs in the background. If the feature flag
 * is on and the user is authenticated, it asks the gateway for a tutorial URL for each calendar
 * except OTHER. Each successful URL goes to GlideGifPreloader, and error results are dropped.
 */
package com.torleno.islearn.feature_calendar_sync_impl.data

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_calendar_sync_api.ICalendarSyncDataPreloader
import com.torleno.islearn.feature_calendar_sync_impl.domain.Calendar
import com.torleno.islearn.feature_calendar_sync_impl.domain.GetCalendarListUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CalendarSyncDataPreloader @Inject constructor(
    private val gateway: CalendarSyncGateway,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val getCalendarList: GetCalendarListUseCase,
    private val glideGifPreloader: GlideGifPreloader,
    private val userProvider: IUserProvider,
) : ICalendarSyncDataPreloader {

    override suspend fun preload() = withContext(coroutineContextProvider.io) {
        if (!userProvider.user.features.isCalendarSyncEnabled || !userProvider.isAuthenticated) {
            return@withContext
        }
        getCalendarList()
            .filterNot { it == Calendar.OTHER }
            .forEach { calendar ->
                launch {
                    gateway.getTutorialUrl(calendar).handleResult()
                }
            }
    }

    /**
     * Only a Success result starts a download, and an Error result is ignored without retry or
     * logging.
     */
    private fun ApiResult<String>.handleResult() {
        when (this) {
            is ApiResult.Error -> Unit
            is ApiResult.Success -> glideGifPreloader.preload(data)
        }
    }
}
