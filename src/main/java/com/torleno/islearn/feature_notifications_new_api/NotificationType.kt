/*
 * Notification kinds, each with a numeric key parsed from its string code.
 */
package com.torleno.islearn.feature_notifications_new_api

enum class NotificationType(private val value: String) {
    UNKNOWN("0"),
    BIRTHDAY_GREETING("1"),
    NEW_EMPLOYEE_PROFILE_FORM("2");

    val key
        get() = value.toInt()
}
