/*
 * Declares a suspend check for whether self-unenrollment is allowed, given explicit ids or a
 * launch info bundle.
 */
package com.torleno.islearn.corecontent.domain.unenroll

import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo

interface IIsSelfUnenrollEnabledUseCase {
    suspend operator fun invoke(contentId: Long, courseId: Long?, stageId: String?): Boolean

    suspend operator fun invoke(info: ContentLaunchInfo): Boolean
}
