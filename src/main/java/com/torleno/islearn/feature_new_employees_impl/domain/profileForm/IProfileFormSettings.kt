package com.torleno.islearn.feature_new_employees_impl.domain.profileForm

import org.threeten.bp.ZonedDateTime

/**
 * The signed-in user's form on this device: whether it was sent, and when it was last shown.
 */
interface IProfileFormSettings {
    suspend fun isFormSent(): Boolean

    suspend fun setFormSent(isSent: Boolean)

    suspend fun getLastShowDate(): ZonedDateTime?

    suspend fun setLastShowDate(date: ZonedDateTime)
}
