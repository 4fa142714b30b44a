/*
 * Names the screen a training flow was opened from, keyed by a string id.
 */
package com.torleno.islearn.feature_on_the_job_training_api

enum class FromScreen(val id: String) {
    UNKNOWN(""),
    DASHBOARD("DASHBOARD"),
    CONDUCTING("CONDUCTING"),
    ATTENDING("ATTENDING");

    companion object {
        /**
         * Matching is exact and case-sensitive, so value("dashboard") gives UNKNOWN, as does any
         * unlisted id.
         */
        fun value(id: String): FromScreen {
            return when (id) {
                CONDUCTING.id -> CONDUCTING
                DASHBOARD.id -> DASHBOARD
                ATTENDING.id -> ATTENDING
                else -> UNKNOWN
            }
        }
    }


}
