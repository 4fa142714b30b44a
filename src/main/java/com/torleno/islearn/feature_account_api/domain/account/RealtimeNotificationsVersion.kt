/*
 * Maps a numeric realtime-notifications version code onto an enum constant, with V_1 as the
 * fallback.
 */
package com.torleno.islearn.feature_account_api.domain.account

enum class RealtimeNotificationsVersion(val value: Long) {
    UNDEFINED(0),
    V_1(1),
    V_2(2),
    V_3(3);

    companion object {
        /**
         * Any code other than 0, 2 or 3 yields V_1, so both 1 and 7 give V_1.
         */
        fun asVersion(version: Long): RealtimeNotificationsVersion = when (version) {
            UNDEFINED.value -> UNDEFINED
            V_2.value -> V_2
            V_3.value -> V_3
            else -> V_1
        }
    }
}
