package com.torleno.islearn.feature_account_api.domain.content

/**
 * The material last opened and not completed, and its course; blank ids mean there is none.
 */
data class LastInProgressContent(
    val materialId: String,
    val courseId: String
) {
    val isExists: Boolean get() = materialId.isNotBlank()
}
