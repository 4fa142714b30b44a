/*
 * Exposes the calendar-sync feature's fragment provider and data preloader to outside Dagger
 * graphs. Each provision reads them from the component returned by ICalendarSyncComponent.get(),
 * which is called again on every request instead of being held by the module.
 */
package com.torleno.islearn.feature_calendar_sync_impl.di

import com.torleno.islearn.feature_calendar_sync_api.ICalendarSyncDataPreloader
import com.torleno.islearn.feature_calendar_sync_api.ICalendarSyncFragmentProvider
import dagger.Module
import dagger.Provides

@Module
class CalendarSyncApiModule {

    @Provides
    fun calendarSyncFragmentProvider(): ICalendarSyncFragmentProvider =
        api().fragmentProvider

    @Provides
    fun calendarSyncDataPreloader(): ICalendarSyncDataPreloader =
        api().preloader

    private fun api(): ICalendarSyncComponent {
        return ICalendarSyncComponent.get()
    }
}
