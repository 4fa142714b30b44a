/*
 * Carries one account-wide limit: the largest file size an assignment preview takes.
 */
package com.torleno.islearn.feature_account_api.domain.account

data class AssignmentPreviewSettings(
    val assignmentPreviewMaxFileSize: Long
)
