package com.torleno.islearn.feature_account_api.domain.content

/**
 * The material last opened and not completed, and its course; ids of -1 (what the content settings
 * and the content list keep when there is none) mean there is none.
 */
data class LastInProgressContent(
    val materialId: Long,
    val courseId: Long
) {
    val isExists: Boolean get() = materialId > 0
}
