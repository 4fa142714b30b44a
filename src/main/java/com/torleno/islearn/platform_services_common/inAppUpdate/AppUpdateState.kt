/*
 * Enumerates the four states an in-app update can report.
 */
package com.torleno.islearn.platform_services_common.inAppUpdate

enum class AppUpdateState {
    PENDING,
    CANCELLED,
    IN_PROGRESS,
    COMPLETE,
}
