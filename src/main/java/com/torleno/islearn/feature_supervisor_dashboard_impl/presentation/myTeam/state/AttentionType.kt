/*
 * Enumerates the five attention kinds, from NOT_PASSED to NOT_VISIT.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state

enum class AttentionType {
    NOT_PASSED,
    OVERDUE,
    EXPIRED_CERTIFICATE,
    EXPIRING_CERTIFICATE,
    NOT_VISIT
}
