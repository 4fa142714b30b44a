package com.torleno.islearn.feature_calendar_sync_impl.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.AccountInstance
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_calendar_sync_impl.data.ApiResult
import com.torleno.islearn.feature_calendar_sync_impl.data.CalendarSyncGateway
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * The calendars the user can sync with: Yandex's only for accounts of the Russian instance.
 */
class GetCalendarListUseCase @Inject constructor(private val userProvider: IUserProvider) {
    operator fun invoke(): List<Calendar> = Calendar.values().filter {
        it != Calendar.YANDEX || userProvider.user.accountInstance == AccountInstance.RU
    }
}

/**
 * The address that opens the calendar's own site, where the link is added.
 */
class GetCalendarLinkUseCase @Inject constructor(private val userProvider: IUserProvider) {
    operator fun invoke(calendar: Calendar): String? = when (calendar) {
        Calendar.GOOGLE -> "https://calendar.google.com/calendar/r/settings/addbyurl"
        Calendar.OUTLOOK -> "https://outlook.live.com/calendar/0/addcalendar"
        Calendar.YANDEX -> "https://calendar.yandex.ru"
        Calendar.OTHER -> null
    }?.takeIf { userProvider.isAuthenticated }
}

/**
 * The user's calendar subscription link on the portal.
 */
class GetSyncLinkUseCase @Inject constructor(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val gateway: CalendarSyncGateway,
) {
    suspend operator fun invoke(): ApiResult<String> = withContext(coroutineContextProvider.io) { gateway.getSyncLink() }
}

/**
 * The animated tutorial of adding the link to the calendar.
 */
class GetInstructionLinkUseCase @Inject constructor(
    private val gateway: CalendarSyncGateway,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(calendar: Calendar): ApiResult<String> =
        withContext(coroutineContextProvider.io) { gateway.getTutorialUrl(calendar) }
}

class GetMoreInfoLinkUseCase @Inject constructor(
    private val gateway: CalendarSyncGateway,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(): ApiResult<String> = withContext(coroutineContextProvider.io) { gateway.getMoreInfoLink() }
}
