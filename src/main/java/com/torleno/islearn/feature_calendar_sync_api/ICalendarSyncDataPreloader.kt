package com.torleno.islearn.feature_calendar_sync_api

/**
 * Loads ahead what the calendar sync screen shows, when the app starts with a signed-in user.
 */
interface ICalendarSyncDataPreloader {
    suspend fun preload()
}
