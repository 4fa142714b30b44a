/*
 * Decides whether the user may unenroll from a content item on their own. A feature flag from the
 * user provider gates the whole check. When the flag is on, the local content and enrollment
 * storages are read on the IO context, and several conditions on the stored item must all hold.
 * The launch-info overload only unpacks its ids into the main check.
 */
package com.torleno.islearn.corecontent.domain.unenroll

import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.extensions.isLearningPath
import com.torleno.islearn.corecontent.extensions.hasCatalogEnrollmentType
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider

import javax.inject.Inject

import kotlinx.coroutines.withContext

class IsSelfUnenrollEnabledUseCase @Inject constructor(
    private val userProvider: IUserProvider,
    private val localContentStorage: ILocalContentStorage,
    private val localEnrollmentStorage: ILocalEnrollmentStorage,
    private val coroutineContextProvider: CoroutineContextProvider
) : IIsSelfUnenrollEnabledUseCase {
    override suspend operator fun invoke(
        contentId: Long,
        courseId: Long?,
        stageId: String?
    ): Boolean {
        return if (userProvider.getFeatures().isSelfUnenrollFromCourseEnabled) {
            withContext(coroutineContextProvider.io) {
                // If storage returns null for this id and course, the answer is false.
                val contentItem = localContentStorage.getContentItem(contentId, courseId = courseId)
                    ?: return@withContext false
                // Enrollment is judged only by whether a local record exists for the content id.
                val isEnrolled = localEnrollmentStorage.get(contentId) != null
                // Only items opened on their own, not nested inside a course or a learning path stage
                val isStandalone = if (contentItem.isLearningPath()) stageId == null else courseId == null

                // Every condition must hold; for example, a standalone, enrolled catalog item
                // whose status is in the completed group gives false.
                isStandalone && contentItem.hasCatalogEnrollmentType()
                        && contentItem.progress.status !in ContentStatusGroups.COMPLETED_CONTENT
                        && isEnrolled
                        && !contentItem.isRecommended
            }
        } else false
    }

    override suspend operator fun invoke(info: ContentLaunchInfo): Boolean {
        return invoke(info.contentId, info.courseId, info.stageId?.value)
    }
}
