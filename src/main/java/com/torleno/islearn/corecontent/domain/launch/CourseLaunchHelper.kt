package com.torleno.islearn.corecontent.domain.launch

import com.torleno.islearn.corecontent.domain.courses.CourseItem
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider

/**
 * A type the app knows nothing of asks for a newer app, one it cannot play is not for mobile, a
 * proctored test is not for the app; a deleted item, one out of attempts or locked by its dates
 * cannot start at all (UNKNOWN).
 */
class CourseLaunchHelper(private val dateProvider: IThreeTenDateProvider) : ICourseLaunchHelper {

    override fun launchErrorOrNull(item: UserContentItem): LaunchError? {
        val now = dateProvider.currentZonedDateTime()
        return when {
            item.type == ContentItemType.UNDEF -> LaunchError.NEED_APP_UPDATE
            item.type !in ContentItemType.VIEWABLE_CONTENT && item.type != ContentItemType.ONLINE_QUIZ &&
                item.type != ContentItemType.EXTERNAL_CONTENT -> LaunchError.UNSUPPORTED_ON_MOBILE
            item.isProctoringEnabled -> LaunchError.PROCTORING
            item.deleted || item.attempts.isEnded -> LaunchError.UNKNOWN
            item.dateRestrictions.isLockedByDueDateAt(now) || item.dateRestrictions.isLockedByUnlockDateAt(now) -> LaunchError.UNKNOWN
            else -> null
        }
    }

    override fun launchErrorOrNull(item: CourseItem.ChapterItem): LaunchError? =
        launchErrorOrNull(item.userContentItem) ?: LaunchError.UNKNOWN.takeIf { !item.isAvailable || item.isRestrictedByCommerce }
}
