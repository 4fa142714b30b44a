package com.torleno.islearn.corefeature

/**
 * Syncs a training (or one of its sessions) and opens it. Returns true when it was opened.
 */
interface INavigateToTrainingUseCase {
    suspend operator fun invoke(
        sessionId: String?,
        trainingId: String?,
        enrollmentId: String?,
        parentCourseId: Long?,
        isFromCourse: Boolean,
        isSessionApproved: Boolean,
        isCatalogContent: Boolean,
        withBackUp: Boolean = false
    ): Boolean
}
