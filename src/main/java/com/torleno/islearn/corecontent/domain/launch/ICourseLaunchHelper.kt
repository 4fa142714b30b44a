package com.torleno.islearn.corecontent.domain.launch

import com.torleno.islearn.corecontent.domain.courses.CourseItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem

/**
 * Why an item cannot be launched now, or null when it can.
 */
interface ICourseLaunchHelper {
    fun launchErrorOrNull(item: UserContentItem): LaunchError?

    /**
     * An item of a learning path is also kept closed while the path keeps it locked.
     */
    fun launchErrorOrNull(item: CourseItem.ChapterItem): LaunchError?
}
