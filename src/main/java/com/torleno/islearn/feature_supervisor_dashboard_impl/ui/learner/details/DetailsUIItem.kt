/*
 * Models the rows of a learner details list: a last-online date, a user field and a supervisor.
 * Each subclass passes a fixed integer to the base type, so code can branch on type without type
 * checks.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.details

import com.torleno.islearn.feature_account_api.domain.users.UserField
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Supervisor

import org.threeten.bp.ZonedDateTime

sealed class DetailsUIItem(val type: Int) {
    data class LastOnlineDate(val date: ZonedDateTime?) : DetailsUIItem(Companion.LAST_ONLINE_DATE)

    data class UserFieldItem(
        val value: UserField,
        val formattedValue: CharSequence,
        val canComplain: Boolean
    ) : DetailsUIItem(USER_FIELD)

    data class SupervisorItem(val supervisor: Supervisor, val supervisorType: SupervisorType) : DetailsUIItem(
        SUPERVISOR
    ) {
        /**
         * Separates a linear supervisor from a functional one within the same row type.
         */
        enum class SupervisorType { LINEAR, FUNCTIONAL }
    }

    /**
     * These values must stay distinct, because type is the only discriminator shared by all
     * subclasses.
     */
    companion object {
        const val LAST_ONLINE_DATE = 0
        const val USER_FIELD = 1
        const val SUPERVISOR = 2
    }
}
