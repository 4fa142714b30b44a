/*
 * Opens a training-info link through the shared training navigation and reports failure through
 * onError. The link subtype decides the catalog flag, the session id, the approval flag and the
 * enrollment id. Links from this entry point are never treated as coming from a course, so
 * parentCourseId is always null.
 */
package com.torleno.islearn.feature_app_links_impl.domain.useCase

import com.torleno.islearn.corefeature.INavigateToTrainingUseCase
import com.torleno.islearn.feature_app_links_impl.domain.Link
import javax.inject.Inject

internal class OpenTrainingInfoLinkUseCase @Inject constructor(
    private val navigateToTraining: INavigateToTrainingUseCase
) {
    suspend operator fun invoke(
        link: Link.TrainingInfoLink,
        withBackUp: Boolean,
        onError: () -> Unit
    ) {
        // This when has no else branch, so adding a new TrainingInfoLink subtype will not compile
        // until it is handled here. Only catalog training links are flagged as catalog content.
        val isCatalogContent = when (link) {
            is Link.CatalogTrainingInfo -> true
            is Link.TrainingWithFreeSession -> false
            is Link.TrainingWithSelectedSession -> false
            is Link.TrainingWithSelectedSessionRequestApproved -> false
        }
        link.navigate(isCatalogContent, false, null, withBackUp, onError)
    }

    private suspend fun Link.TrainingInfoLink.navigate(
        isCatalogContent: Boolean,
        isFromCourse: Boolean,
        parentCourseId: Long?,
        withBackUp: Boolean,
        onError: () -> Unit
    ) {
        // sessionId is sent only for TrainingWithSelectedSession, and enrollmentId only for
        // TrainingWithFreeSession. isSessionApproved is true for both selected-session variants,
        // so a free-session link gets false.
        val isSelectedSessionFlow = this is Link.TrainingWithSelectedSession
        val success = navigateToTraining(
            sessionId = (this as? Link.TrainingWithSelectedSession)?.sessionId,
            trainingId = trainingId,
            isFromCourse = isFromCourse,
            parentCourseId = parentCourseId,
            isSessionApproved = isSelectedSessionFlow || this is Link.TrainingWithSelectedSessionRequestApproved,
            isCatalogContent = isCatalogContent,
            enrollmentId = (this as? Link.TrainingWithFreeSession)?.enrollmentId,
            withBackUp = withBackUp,
        )
        // A false result from navigateToTraining is passed on only through onError.
        if (!success) {
            onError()
        }
    }
}
