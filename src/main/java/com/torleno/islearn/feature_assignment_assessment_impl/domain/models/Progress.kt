package com.torleno.islearn.feature_assignment_assessment_impl.domain.models

/**
 * A transfer's progress: bytes, and which of its files is under way.
 */
data class Progress(
    val loaded: Long,
    val total: Long,
    val currentFile: Int,
    val totalFiles: Int,
    val mode: Mode,
) {
    enum class Mode { DOWNLOAD, UPLOAD }
}
