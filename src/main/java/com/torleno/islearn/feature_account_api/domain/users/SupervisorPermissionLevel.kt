/*
 * Supervisor permission levels ranked by a numeric value, with conversion from raw numbers and an
 * ordering check.
 */
package com.torleno.islearn.feature_account_api.domain.users

enum class SupervisorPermissionLevel(val value: Long) {
    NO_PERMISSION(1),
    CAN_CREATE_REQUEST(2),
    CAN_CREATE_ENROLLMENT(3);

    companion object {
        fun default(): SupervisorPermissionLevel = CAN_CREATE_REQUEST

        /**
         * Unknown numbers such as 0 or 4 map to the default CAN_CREATE_REQUEST, not NO_PERMISSION.
         */
        fun asLevel(level: Long): SupervisorPermissionLevel {
            return when (level) {
                NO_PERMISSION.value -> NO_PERMISSION
                CAN_CREATE_REQUEST.value -> CAN_CREATE_REQUEST
                CAN_CREATE_ENROLLMENT.value -> CAN_CREATE_ENROLLMENT
                else -> default()
            }
        }
    }
}

/**
 * Compares numeric values, so CAN_CREATE_ENROLLMENT (3) atLeast CAN_CREATE_REQUEST (2) is true,
 * and the reverse is false.
 */
fun SupervisorPermissionLevel.atLeast(level: SupervisorPermissionLevel) = value >= level.value
