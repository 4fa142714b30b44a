/*
 * Turns domain attempts into list rows. map builds one Content per attempt and uses
 * mapAttemptStatus for the status label. AttachmentItemMapper splits each attachment list into
 * files and images. IUserProvider tells whether the current user graded the attempt. The attempt
 * whose number equals the list size is treated as the latest: it is expanded, and it is the only
 * graded attempt whose button can be in edit mode.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.mappers

import android.content.Context

import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.isCurrentUser
import com.torleno.islearn.feature_assignment_assessment_impl.R
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.Attempt
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptGrade
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.AttachmentItemMapper
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items.AttemptAnswerUiData
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items.AttemptItem
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items.AttemptStatus

import javax.inject.Inject

internal class AttemptListItemMapper @Inject constructor(
    private val context: Context,
    private val attachmentItemMapper: AttachmentItemMapper,
    private val userProvider: IUserProvider,
) {

    fun map(
        requiredPercent: Int,
        attempts: List<Attempt>,
    ): List<AttemptItem.Content> {
        return attempts.map { attempt ->
            val id = attempt.id
            val attemptNumber = context.expandTemplateToString(R.string.AssignmentAssessment_Attempt_Number) {
                replaceToNumber("number", attempt.number)
            }
            val status = mapAttemptStatus(attempt.grade, requiredPercent)
            // This is false when the grade or the evaluator is null, because the null-safe chain
            // equals true only when isCurrentUser returned true.
            val isEvaluatedByCurrentUser = attempt.grade?.evaluator?.let { userProvider.isCurrentUser(it.id) } == true
            // An ungraded attempt always shows the button in non-edit mode. A graded attempt shows
            // edit only if the current user graded it and it is the latest; for example, with
            // three attempts only number 3 qualifies. Every other attempt hides the button.
            val buttonState = when {
                attempt.grade == null -> AttemptItem.Content.ButtonState.Visible(isEdit = false)
                isEvaluatedByCurrentUser && attempt.number == attempts.size -> AttemptItem.Content.ButtonState.Visible(isEdit = true)
                else -> AttemptItem.Content.ButtonState.Gone
            }
            // If no attempt's number equals the list size, no row is expanded. Duplicate numbers
            // would expand several rows.
            val isExpanded = attempt.number == attempts.size
            val attachments = attachmentItemMapper.map(attempt.attachments)

            AttemptItem.Content(
                id = id,
                attemptNumber = attemptNumber,
                status = status,
                userAnswer = AttemptAnswerUiData(
                    user = attempt.user,
                    comment = attempt.text,
                    date = ZonedDateTimeFormatter.formatDayShortMonthYearIfNotCurrentWithTime(attempt.creationDate),
                    files = attachments.files,
                    images = attachments.images,
                ),
                evaluatorAnswer = attempt.grade?.let { grade ->
                    val evaluatorAttachments = attachmentItemMapper.map(grade.attachments)
                    // Built only for graded attempts, so evaluatorAnswer stays null otherwise. The
                    // evaluator's attachments are mapped separately from the user's.
                    AttemptAnswerUiData(
                        user = grade.evaluator,
                        comment = grade.text,
                        date = ZonedDateTimeFormatter.formatDayShortMonthYearIfNotCurrentWithTime(grade.creationDate),
                        files = evaluatorAttachments.files,
                        images = evaluatorAttachments.images,
                    )
                },
                buttonState = buttonState,
                isExpanded = isExpanded,
            )
        }
    }

    private fun mapAttemptStatus(
        grade: AttemptGrade?,
        requiredPercent: Int
    ): AttemptStatus {
        // With no grade the status is pending with a neutral accent, and requiredPercent is not
        // used.
        return if (grade == null) {
            AttemptStatus(
                value = context.getString(R.string.AssignmentAssessment_Status_Pending),
                accent = AttemptStatus.Accent.NEUTRAL,
            )
        } else {
            // The when is used as an expression without an else, so it covers every status
            // subtype. Adding a subtype needs a new branch here.
            val (stringId, accent) = when (grade.status) {
                is AttemptGrade.Status.Accepted ->
                    R.string.AssignmentAssessment_Status_Accepted_WithPercent to AttemptStatus.Accent.SUCCESS

                is AttemptGrade.Status.Declined ->
                    R.string.AssignmentAssessment_Status_Declined_WithPercent to AttemptStatus.Accent.CRITICAL
            }
            // Both templates receive the same two numbers. For example, passed 60 and required 80
            // fill passed_percent and required_percent. Acceptance comes from the status type, not
            // from comparing these numbers.
            val value = context.expandTemplateToString(stringId) {
                replaceToNumber("passed_percent", grade.status.percent)
                replaceToNumber("required_percent", requiredPercent)
            }
            AttemptStatus(value, accent)
        }
    }
}
