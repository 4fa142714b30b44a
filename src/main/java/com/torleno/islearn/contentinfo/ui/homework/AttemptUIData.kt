/*
 * Turns one domain Attempt into the strings and color that a list row shows, computing each once
 * at construction from the given resources, so binding a row only reads these values.
 */
package com.torleno.islearn.contentinfo.ui.homework

import android.content.res.Resources
import androidx.annotation.ColorRes
import com.torleno.islearn.corecontent.domain.homework.Attempt
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.corecontentui.StringPreparer
import com.torleno.islearn.coreutils.time.DateUtils

class AttemptUIData(resources: Resources, val data: Attempt) {
    private val mStringPreparer = StringPreparer(resources, null)
    /**
     * Example: attempt number 3 gives the localized attempt word followed by " 3".
     */
    val title: String = resources.getString(R.string.attempt) + " " + data.attemptNumber
    val statusWithDescription: String =
        mStringPreparer.getStatusStringWithDescription(
            data.status,
            data.statusDescription,
            data.waitingSync,
            ContentItemType.attempt
        )

    @ColorRes
    val statusColorRes: Int = AttemptStatusColorHelper.getStatusColorRes(data.status, data.waitingSync)

    /**
     * Falls back to the creation date when no modification date is set; the teacher time below
     * follows the same rule with the teacher dates.
     */
    val answerTime: String =
        DateUtils.dateTimeToString(data.modificationDate ?: data.creationDate)

    val teacherAnswerTime: String =
        DateUtils.dateTimeToString(data.teacherModificationDate ?: data.teacherCreationDate)
}
