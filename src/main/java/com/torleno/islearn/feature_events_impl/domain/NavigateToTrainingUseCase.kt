/*
 * Opens the training screen by one of three paths, chosen from isFromCourse and isSessionSelected,
 * and returns whether it navigated. Each path first syncs the training through syncTraining and
 * then opens it with navigator.openTraining only when a training comes back. The two course paths
 * also require the training's current enrollment to belong to parentCourseId. On the non-course
 * path, withBackUp opens the catalog or events menu item before the training screen is opened.
 */
package com.torleno.islearn.feature_events_impl.domain

import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator
import com.torleno.islearn.corefeature.INavigateToTrainingUseCase
import com.torleno.islearn.feature_events_impl.domain.enrollment.EnrollmentId
import com.torleno.islearn.feature_events_impl.domain.navigation.IEventsNavigator
import com.torleno.islearn.feature_events_impl.repository.training.SyncTrainingUseCase

import javax.inject.Inject

/**
 * Use case that navigates to the internal updated training page related session or course
 */
class NavigateToTrainingUseCase @Inject constructor(
    private val syncTraining: SyncTrainingUseCase,
    private val findTrainingEnrollment: FindTrainingEnrollmentUseCase,
    private val mainMenuItemsNavigator: IMainMenuItemsNavigator,
    private val navigator: IEventsNavigator
) : INavigateToTrainingUseCase {

    /**
     * Case choice: isFromCourse with isSessionSelected uses only sessionId and parentCourseId.
     * isFromCourse alone uses only trainingId and parentCourseId. Any other call ignores
     * parentCourseId.
     */
    override suspend fun invoke(
        sessionId: String?,
        trainingId: String?,
        enrollmentId: String?,
        parentCourseId: Long?,
        isFromCourse: Boolean,
        isSessionSelected: Boolean,
        isCatalogContent: Boolean,
        withBackUp: Boolean
    ): Boolean = if (isFromCourse) {
        if (isSessionSelected) {
            navigateToCourseTrainingWithSelectedSessionInfo(sessionId, parentCourseId)
        } else {
            navigateToCourseTrainingInfo(trainingId, parentCourseId)
        }
    } else {
        navigateToTrainingInfo(
            sessionId,
            trainingId,
            enrollmentId,
            isSessionSelected,
            isCatalogContent,
            withBackUp
        )
    }

    private suspend fun navigateToTrainingInfo(
        sessionId: String?,
        trainingId: String?,
        enrollmentId: String?,
        isSessionSelected: Boolean,
        isCatalogContent: Boolean,
        withBackUp: Boolean
    ) : Boolean {
        // A null training means nothing is opened and the method returns false.
        val training = syncTraining(trainingId, sessionId, isCatalogContent)

        // A selected session takes the synced training's current enrollment. Otherwise the
        // enrollment is looked up by training id for non-catalog content, and catalog content
        // never gets one.
        val trainingEnrollmentId = if (isSessionSelected) {
            training?.currentEnrollment?.enrollmentId
        } else {
            if (!isCatalogContent && training != null) {
                // A missing enrollmentId is passed as an empty string.
                findTrainingEnrollment(
                    training.id.value,
                    enrollmentId ?: ""
                )
            } else {
                null
            }
        }

        // This runs before the null check on training, so the menu item still opens when the sync
        // returned nothing.
        if (withBackUp) {
            if (isCatalogContent) {
                mainMenuItemsNavigator.openCatalog()
            } else {
                mainMenuItemsNavigator.openEvents()
            }
        }

        if (training != null) {
            navigator.openTraining(training.id.value, trainingEnrollmentId?.value, isCatalogContent, false)
        }

        return training != null
    }

    private suspend fun navigateToCourseTrainingInfo(
        trainingId: String?,
        parentCourseId: Long?
    ) : Boolean {
        val training = syncTraining(trainingId, null, false)
        // The comparison treats two nulls as equal. With parentCourseId 42 and an enrollment whose
        // parentCourseId is 42, the check succeeds. If there is no current enrollment, it succeeds
        // only when parentCourseId is null.
        val isSuccess = training != null && training.currentEnrollment?.parentCourseId == parentCourseId

        if (isSuccess) {
            // The caller's trainingId is opened here, not the synced training's id.
            navigator.openTraining(
                trainingId.orEmpty(),
                training?.currentEnrollment?.enrollmentId?.value,
                false,
                false
            )
        }

        return isSuccess
    }

    private suspend fun navigateToCourseTrainingWithSelectedSessionInfo(
        seminarId: String?,
        parentCourseId: Long?
    ) : Boolean {
        // A missing session id fails at once, with no sync.
        if (seminarId == null) {
            return false
        }

        // Only the session id is passed, so the sync call's other parameters keep their defaults.
        val training = syncTraining(seminarId)
        val isSuccess = training != null && training.currentEnrollment?.parentCourseId == parentCourseId

        if (training != null && isSuccess) {
            navigator.openTraining(
                training.id.value,
                training.currentEnrollment?.enrollmentId?.value,
                false,
                false
            )
        }

        return isSuccess
    }

}
