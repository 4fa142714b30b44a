/*
 * Routes content-info links to the shared content navigation. The route is chosen by link subtype,
 * and only catalog links are flagged as catalog content. For the two course-training variants, the
 * course content is opened first, and the onComplete callback then opens the training with the
 * Long? that callback receives as parentCourseId. Any failed content navigation is reported
 * through onError.
 */
package com.torleno.islearn.feature_app_links_impl.domain.useCase

import com.torleno.islearn.corefeature.INavigateToContentUseCase
import com.torleno.islearn.corefeature.INavigateToTrainingUseCase
import com.torleno.islearn.feature_app_links_impl.domain.ContentIdentifier
import com.torleno.islearn.feature_app_links_impl.domain.Link
import javax.inject.Inject

internal class OpenContentInfoLinkUseCase @Inject constructor(
    private val navigateToContent: INavigateToContentUseCase,
    private val navigateToTraining: INavigateToTrainingUseCase
) {
    suspend operator fun invoke(
        link: Link.ContentInfoLink,
        withBackUp: Boolean,
        onError: () -> Unit
    ) {
        when (link) {
            is Link.CatalogContentInfo -> link.navigate(withBackUp, true, onError)
            is Link.ContentInfo -> link.navigate(withBackUp, false, onError)
            is Link.CourseTrainingWithSelectedSession -> link.navigate(withBackUp, false, onError) {
                // Runs as the onComplete callback of the course navigation, so it depends on that
                // navigation reaching its callback. The session is marked approved, and both
                // sessionId and trainingId take link.sessionId.
                navigateToTraining(
                    sessionId = link.sessionId,
                    trainingId = link.sessionId,
                    enrollmentId = null,
                    isFromCourse = true,
                    parentCourseId = it,
                    isSessionApproved = true,
                    isCatalogContent = false,
                )
            }
            is Link.CourseTrainingWithFreeSession -> link.navigate(withBackUp, false, onError) {
                // In a free session, no session is chosen, so sessionId is null and the session is
                // not approved; the training is found by link.trainingId.
                navigateToTraining(
                    sessionId = null,
                    trainingId = link.trainingId,
                    enrollmentId = null,
                    isFromCourse = true,
                    parentCourseId = it,
                    isSessionApproved = false,
                    isCatalogContent = false,
                )
            }
        }
    }

    /**
     * Calls the navigateToContent overload that matches the identifier's subtype: a numeric Id or
     * a Uid string. courseId comes from the link itself. The default onComplete does nothing, so
     * plain content links stop once the content is open.
     */
    private suspend fun Link.ContentInfoLink.navigate(
        withBackUp: Boolean,
        isCatalogContent: Boolean,
        onError: () -> Unit,
        onComplete: suspend (Long?) -> Unit = {}
    ) {
        val success = when (val contentId = contentId) {
            is ContentIdentifier.Id -> navigateToContent(
                targetContentId = contentId.value,
                courseId = courseId,
                catalogContent = isCatalogContent,
                withBackUp = withBackUp,
                onComplete = onComplete
            )
            is ContentIdentifier.Uid -> navigateToContent(
                targetContentUid = contentId.value,
                courseId = courseId,
                catalogContent = isCatalogContent,
                withBackUp = withBackUp,
                onComplete = onComplete
            )
        }
        // navigateToContent reports success as a Boolean, and false is passed on to the caller
        // only through onError.
        if (!success) {
            onError()
        }
    }
}
