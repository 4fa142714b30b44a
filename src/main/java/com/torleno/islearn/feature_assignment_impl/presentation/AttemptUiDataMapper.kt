/*
 * Turns domain Attempt objects into AttemptUIData for the attempt screens. Each attempt gets a
 * localized label with its number, a status text from StringPreparer, formatted student and
 * teacher dates, and a color resource picked from the status group. The list overload sends every
 * element through the single-attempt overload with the same showPercents flag. The only state is
 * one StringPreparer, built once from the injected Resources.
 */
package com.torleno.islearn.feature_assignment_impl.presentation

import android.content.res.Resources
import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.homework.Attempt
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreutils.time.DateUtils
import javax.inject.Inject
import com.torleno.islearn.coreui.R as CoreUiR

class AttemptUiDataMapper @Inject constructor(
    private val resources: Resources,
) {
    private val mStringPreparer: StringPreparer = StringPreparer(resources, null)

    fun map(attempts: List<Attempt>, showPercents: Boolean = false) = attempts.map { map(it, showPercents) }

    fun map(attempt: Attempt, showPercents: Boolean = false): AttemptUIData {
        // Joins the localized attempt word and the number with a space, so attempt number 2 yields
        // that word followed by " 2".
        val attemptName = resources.getString(R.string.attempt) + " " + attempt.attemptNumber
        val attemptStatusDescription = mStringPreparer.getStatusStringWithDescription(
            attempt.status,
            attempt.statusDescription,
            attempt.waitingSync,
            ContentItemType.ATTEMPT,
            showPercents,
        )
        // A pending sync overrides the stored status for the color choice only, while the status
        // text above gets waitingSync as its own argument.
        val status = if (attempt.waitingSync) ContentStatus.WAITING else attempt.status
        // Completed and unmatched statuses share List_Cell_Content, so only a status in
        // FAILED_CONTENT changes the color, to Page_FailureIndicator.
        val color = when {
            ContentStatusGroups.COMPLETED_CONTENT.contains(status) -> CoreUiR.color.List_Cell_Content
            ContentStatusGroups.FAILED_CONTENT.contains(status) -> CoreUiR.color.Page_FailureIndicator
            else -> CoreUiR.color.List_Cell_Content
        }
        // Each date falls back to the matching creation date when the modification date is null.
        return AttemptUIData(
            attempt,
            attemptName,
            attemptStatusDescription,
            DateUtils.dateTimeToString(attempt.modificationDate ?: attempt.creationDate),
            DateUtils.dateTimeToString(attempt.teacherModificationDate ?: attempt.teacherCreationDate),
            color
        )
    }
}
