/*
 * Maps stored database rows and one parsed server response into the domain models of the content
 * layer. Each function is a standalone extension that reads only its receiver and its arguments,
 * so no state is shared and no call order is required. Nested status and state enums go through
 * their own asDomainModel conversions. Nullable dates become ZonedDateTime only when present.
 */
package com.torleno.islearn.corecontent.repository

import com.torleno.islearn.corecontent.domain.contentView.ContentViewState
import com.torleno.islearn.corecontent.domain.courses.CourseItem
import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.corecontent.domain.homework.Attempt
import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ChapterProgressStatus
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.corecontent.domain.viewAttempts.ViewAttempts
import com.torleno.islearn.corecontent.repository.progress.GenerateViewKeyResultJson
import com.torleno.islearn.corecontent.utils.DownloadingUtils
import com.torleno.islearn.coreobjectbox.db.DbAttempt
import com.torleno.islearn.coreobjectbox.db.attachment.DbAttachment
import com.torleno.islearn.coreobjectbox.db.content.DbChapter
import com.torleno.islearn.coreobjectbox.db.content.DbChapterItem
import com.torleno.islearn.coreobjectbox.db.progress.DbChapterProgress
import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData
import com.torleno.islearn.coreutils.extensions.toZonedDateTime

/**
 * The exact double fields take priority over the older numeric ones. For example, if
 * exactAwardedPercent is null and awardedPercent is 75, the result is 75.0. If both are null, the
 * result is null. progressValue is resolved the same way.
 */
internal fun DbProgressData.asViewProgress(): ViewProgress {
    return ViewProgress(
        viewedSlides = viewedSlides,
        totalSlides = totalSlides,
        awardedPercent = exactAwardedPercent ?: awardedPercent?.toDouble(),
        progressValue = exactProgressValue ?: progressValue?.toDouble(),
        passingPercent = passingPercent,
        completedItems = completedItems,
        totalItems = totalItems,
        status = status.asDomainModel(),
        statusDescription = statusDescription,
        progressMax = progressMax,
        certificateId = certificateId,
        certificateUrl = certificateUrl,
        attemptTabLastViewDate = lastViewDate
    )
}

/**
 * Each date is converted only when it is non-null, so a missing unlock or due date stays null and
 * does not become a default time.
 */
internal fun DbProgressData.asViewRestrictions(): DateRestrictions {
    return DateRestrictions(
        unlockDate = unlockDate?.toZonedDateTime(),
        dueDate = dueDate?.toZonedDateTime(),
        courseDueDate = courseDueDate?.toZonedDateTime(),
        isLockedAfterDueDate = lockAfterDueDate
    )
}

internal fun DbProgressData.asViewAttempts(): ViewAttempts {
    return ViewAttempts(
        count = attemptsCount,
        limit = attemptsLimit
    )
}

/**
 * Only the status is carried over, converted through asDomainModel.
 */
internal fun DbChapterProgress.asChapterProgress(): ChapterProgressStatus {
    return ChapterProgressStatus(status.asDomainModel())
}

/**
 * The chapter's own progress status is not read from this row. It comes from the progress
 * argument, so callers must map DbChapterProgress first. courseDueDate is always null here, unlike
 * asViewRestrictions, because a chapter row supplies only its own unlock and due dates.
 */
internal fun DbChapter.asChapter(progress: ChapterProgressStatus): CourseItem.Chapter {
    return CourseItem.Chapter(
        id = id,
        title = title,
        description = description,
        isAvailable = available,
        isWaitingSync = waitingSync,
        isExpanded = expanded,
        dateRestrictions = DateRestrictions(
            unlockDate = unlockDate?.toZonedDateTime(),
            dueDate = dueDate?.toZonedDateTime(),
            courseDueDate = null,
            isLockedAfterDueDate = lockAfterDueDate
        ),
        lpStatus = progress.status
    )
}

/**
 * A null shortDescription becomes an empty string, so the domain item never carries a null
 * description. The restricted flag becomes isRestrictedByCommerce.
 */
internal fun DbChapterItem.asChapterItem(userContentItem: UserContentItem): CourseItem.ChapterItem {
    return CourseItem.ChapterItem(
        id = id,
        description = shortDescription ?: "",
        userContentItem = userContentItem,
        isAvailable = available,
        isRestrictedByCommerce = restricted
    )
}

/**
 * Copies the server's view-key response field for field, with keyAccess exposed as accessKey.
 */
internal fun GenerateViewKeyResultJson.asViewState(): ContentViewState {
    return ContentViewState(
        contentItemViewId = contentItemViewId,
        lastState = lastState,
        lastViewEndTime = lastViewEndTime,
        accessKey = keyAccess
    )
}

/**
 * A missing homeworkId becomes -1L rather than null. courseId comes from the lpId argument, not
 * from the attachment row. loadingPercent is derived from the loaded and total byte counts by
 * DownloadingUtils.calcPercent.
 */
internal fun DbAttachment.asAttachment(lpId: Long?) = Attachment(
    id = id,
    fileId = fileId,
    homeworkId = homeworkId ?: -1L,
    courseId = lpId,
    fileSize = fileSize,
    title = title,
    date = date,
    sendState = sendState.asDomainModel(),
    uploadProgress = uploadProgress,
    loadingState = loadingState.asDomainModel(),
    loadingPercent = DownloadingUtils.calcPercent(loadedBytes, totalBytes)
)

/**
 * Attempts are numbered in reverse of list position: with 3 rows, index 0 gets attemptNumber 3 and
 * index 2 gets 1, so the first element always receives the highest number. An empty list yields an
 * empty list. waitingSync is forced to false for every mapped attempt.
 */
internal fun List<DbAttempt>.asAttempts() = mapIndexed { index, attempt ->
    Attempt(
        attemptId = attempt.attemptId,
        teacherName = attempt.teacherName,
        teacherAvatarUrl = attempt.teacherAvatarUrl,
        teacherComment = attempt.teacherComment,
        teacherCreationDate = attempt.teacherCreationDate,
        teacherModificationDate = attempt.teacherModificationDate,
        comment = attempt.comment,
        creationDate = attempt.creationDate,
        modificationDate = attempt.modificationDate,
        status = attempt.status.asDomainModel(),
        statusDescription = attempt.statusDescription,
        waitingSync = false,
        attemptNumber = this.size - index
    )
}
