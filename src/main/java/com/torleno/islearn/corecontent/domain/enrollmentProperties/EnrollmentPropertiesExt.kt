/*
 * Extension functions that copy date restrictions, view progress, attempts and expert data into a
 * stored DbProgressData record, and that ask ILocalEnrollmentPropertiesStorage whether a content
 * item is completed. The copy functions change the receiver in place and save nothing themselves.
 * Every completion check turns a stored record back into ViewProgress and ViewAttempts and lets
 * ContentStatusHelper.isCompleted decide, so stored records are judged the same way everywhere.
 */
package com.torleno.islearn.corecontent.domain.enrollmentProperties

import com.torleno.islearn.corecontent.domain.courses.CourseExpert
import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.corecontent.domain.progress.ContentStatusHelper
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.corecontent.domain.viewAttempts.ViewAttempts
import com.torleno.islearn.corecontent.repository.asDbModel
import com.torleno.islearn.corecontent.repository.asViewAttempts
import com.torleno.islearn.corecontent.repository.asViewProgress
import com.torleno.islearn.coreobjectbox.db.content.DbContentItem
import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData
import com.torleno.islearn.feature_account_api.domain.account.UserUid
import com.torleno.islearn.coreutils.extensions.toDate

/**
 * The helper functions to perform the common operations on the progresses of different content items.
 */

fun DbProgressData.copyRestrictions(source: DateRestrictions) {
    // Each date is converted with toDate, and a null source date clears the stored value instead
    // of keeping it.
    dueDate = source.dueDate?.toDate()
    unlockDate = source.unlockDate?.toDate()
    lockAfterDueDate = source.isLockedAfterDueDate
    courseDueDate = source.courseDueDate?.toDate()
}

/**
 * Apart from statusDescription, each field is overwritten even when the source value is null, and
 * status is mapped through asDbModel.
 */
fun DbProgressData.copyProgress(source: ViewProgress) {
    // Keeps the stored description when the source has none.
    statusDescription = source.statusDescription ?: statusDescription
    viewedSlides = source.viewedSlides
    totalSlides = source.totalSlides
    exactAwardedPercent = source.awardedPercent
    passingPercent = source.passingPercent
    completedItems = source.completedItems
    totalItems = source.totalItems
    status = source.status.asDbModel()
    exactProgressValue = source.progressValue
    progressMax = source.progressMax
    certificateId = source.certificateId
    certificateUrl = source.certificateUrl
}

fun DbProgressData.copyAttempts(source: ViewAttempts) {
    attemptsCount = source.count
    attemptsLimit = source.limit
}

fun DbProgressData.copyExpert(expert: CourseExpert?, userUid: UserUid?) {
    // The current user can't send a message to themselves.
    val isCurrentUserExpert = userUid?.value == expert?.uid
    expertUid = expert?.uid
    expertName = expert?.name
    expertAvatarURL = expert?.avatarURL
    // Messaging is allowed when there is no expert or its flag is null, but is then turned off for
    // the current user. If userUid and expert are both null, null == null makes
    // isCurrentUserExpert true, so the result is false.
    expertCanSendMessage = (expert?.canSendMessage ?: true) && !isCurrentUserExpert
}

/**
 * This is true if at least one stored record for the item's id counts as completed, and false when
 * there are none.
 */
fun ILocalEnrollmentPropertiesStorage.hasAnyCompleted(contentItem: DbContentItem): Boolean =
        getAll(contentItem.id).any(DbProgressData::isCompleted)

fun ILocalEnrollmentPropertiesStorage.isCompleted(contentItem: DbContentItem): Boolean? {
    // A parentId of -1 is treated as having no parent and is passed on as a null key.
    val parentId = contentItem.parentId.takeIf { it != -1L }
    // The result is null when no record is stored for this id and parent pair.
    return get(contentItem.id, parentId)?.isCompleted()
}

/**
 * Every record for the item must pass, so this is true when there are none. Each record needs its
 * own completion, a completed or absent course record looked up with a null parent, and a true
 * callback for both the item and its course.
 */
fun ILocalEnrollmentPropertiesStorage.hasAllCompleted(contentItem: DbContentItem,
                                                      hasCompletedLearningTrackOrUnExist: (Long) -> Boolean)
        : Boolean =
        getAll(contentItem.id).all {
            val progress = it.asViewProgress()
            val attempts = it.asViewAttempts()

            // The callback gets the same item id for every record, so this part does not change
            // from record to record.
            val contentHasCompletedLearningTrack = hasCompletedLearningTrackOrUnExist(contentItem.id)

            val courseId = it.courseId
            // If no progress record is stored for the course, the course counts as passed.
            val hasCoursePassed = courseId?.let { get(courseId, null) }?.isCompleted() ?: true
            // Checking the Learning Track status only if a content item is included into a course.
            val courseHasCompletedLearningTrack = courseId?.let { hasCompletedLearningTrackOrUnExist(courseId) }
                    ?: true

            ContentStatusHelper.isCompleted(progress, attempts) && hasCoursePassed &&
                    contentHasCompletedLearningTrack && courseHasCompletedLearningTrack
        }

private fun DbProgressData.isCompleted(): Boolean {
    val progress = asViewProgress()
    val attempts = asViewAttempts()

    return ContentStatusHelper.isCompleted(progress, attempts)
}
