package com.torleno.islearn.feature_account_api.domain.account

/**
 * The largest assignment attachment, in bytes, that is previewed.
 */
data class AssignmentPreviewSettings(val assignmentPreviewMaxFileSize: Int)
