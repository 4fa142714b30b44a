package com.torleno.islearn.feature_calendar_sync_api

import androidx.fragment.app.DialogFragment

/**
 * The calendar sync screen, which the events list opens from its menu.
 */
interface ICalendarSyncFragmentProvider {
    fun create(): DialogFragment
}
