package com.torleno.islearn.corecontent.domain.model.content

import com.torleno.islearn.corecontent.domain.courses.CourseExpert
import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.corecontent.domain.viewAttempts.ViewAttempts
import com.torleno.islearn.coredomain.model.consts.LoadingState

/**
 * A stored content item with the learner's progress. loadingPercent is the offline copy's
 * download progress, 0 to 100.
 */
open class UserContentItem(
    override val id: Long,
    override val uid: String,
    val parentId: Long,
    override val title: String,
    val description: String,
    override val progress: ViewProgress,
    override val dateRestrictions: DateRestrictions,
    val attempts: ViewAttempts,
    val size: Long,
    val duration: Long,
    val spentTime: Long,
    override val thumbUrl: String,
    override val waitingSync: Boolean,
    override val deleted: Boolean,
    override val type: ContentItemType,
    val loadingState: LoadingState,
    val loadingPercent: Int,
    val downloadable: Boolean,
    val expert: CourseExpert?,
    val serverOrder: Int?,
    val enrollmentType: EnrollmentType,
    val coverImageUrl: String,
    val isRecommended: Boolean,
    val isProctoringEnabled: Boolean,
    val isOptional: Boolean,
) : ContentItem() {

    val isAttemptsEnded: Boolean
        get() = attempts.isEnded

    /** How many items a list row of this item counts; only a catalog category has any. */
    open val contentCount: Int
        get() = 0
}
