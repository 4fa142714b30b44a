package com.torleno.islearn.feature_app_update.domain

import org.threeten.bp.LocalDate

/**
 * When the update was last offered, and the newest version the user was offered and took.
 */
interface IAppUpdateStorage {
    suspend fun getLastNoticeDate(): LocalDate?

    suspend fun setLastNoticeDate()

    suspend fun getLastViewedUpdateVersion(): Int

    suspend fun setLastViewedUpdateVersion(version: Int)
}
