/*
 * Hands out the calendar sync dialog; each create call returns a new CalendarFragment.
 */
package com.torleno.islearn.feature_calendar_sync_impl.di

import androidx.fragment.app.DialogFragment
import com.torleno.islearn.feature_calendar_sync_api.ICalendarSyncFragmentProvider
import com.torleno.islearn.feature_calendar_sync_impl.ui.CalendarFragment

class CalendarSyncFragmentProvider : ICalendarSyncFragmentProvider {
    override fun create(): DialogFragment = CalendarFragment()
}
