/*
 * Lists the supervisor reminder variants, and NONE disables the reminder flag.
 */
package com.torleno.islearn.feature_analytics_api.abTesting

enum class SupervisorReminderType {
    NONE, V_1, V_2
}
