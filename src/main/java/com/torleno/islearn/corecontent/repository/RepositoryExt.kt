/*
 * Decides whether content may be downloaded: its type value must be in the downloadable set, its
 * view attempts must not be ended, and its due date must not lock it at the current time.
 */
package com.torleno.islearn.corecontent.repository

import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.viewAttempts.ViewAttempts
import com.torleno.islearn.coreutils.time.DateUtils

fun isDownloadable(
    contentType: ContentItemType,
    dateRestrictions: DateRestrictions,
    attempts: ViewAttempts
) = contentType.value in ContentItemType.DOWNLOADABLE_CONTENT_VALUES &&
        !attempts.isEnded &&
        !dateRestrictions.isLockedByDueDateAt(DateUtils.now)
