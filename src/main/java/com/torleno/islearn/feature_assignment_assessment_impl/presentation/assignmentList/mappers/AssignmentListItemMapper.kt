/*
 * Turns attempt summaries into the flat row list of the assignment list, in two sections.
 * Summaries where isCurrentUserCurator holds form the MY section and the rest form the OTHER
 * section, in that order. Each non-empty section gets a title row carrying its count and collapsed
 * flag, and its attempt rows follow only while it is expanded. mapSummary builds each attempt row,
 * filling localized string templates through the injected context, so any filtering or ordering
 * must be done on the input before map is called.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers

import android.content.Context

import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.coreutils.extensions.separateBy
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_assignment_assessment_impl.R
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptSummary
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.AssignmentListItem

import javax.inject.Inject

internal class AssignmentListItemMapper @Inject constructor(
    private val context: Context,
) {

    fun map(
        data: List<AttemptSummary>,
        myAttemptsCollapsed: Boolean,
        otherAttemptsCollapsed: Boolean,
    ): List<AssignmentListItem> {
        val attemptsList: MutableList<AssignmentListItem> = mutableListOf()

        // The first part of the split feeds the MY section and the second part feeds the OTHER
        // section.
        val (myAttempts, otherAttempts) = data.separateBy { it.isCurrentUserCurator() }

        // An empty section gets no title, so an empty input yields an empty list.
        if (myAttempts.isNotEmpty()) {
            attemptsList.add(
                AssignmentListItem.Title.Item(
                    text = context.expandTemplateToString(R.string.AssignmentAssessment_MyAttemps_Title) {
                        // The count is the whole section's size even when it is collapsed; e.g. 5
                        // collapsed attempts give a title showing 5 and no attempt rows.
                        replaceToNumber("count", myAttempts.size)
                    },
                    titleType = AssignmentListItem.Title.Item.Type.MY,
                    isCollapsed = myAttemptsCollapsed
                )
            )
        }
        // A collapsed section keeps its title row but drops its attempt rows; an empty section
        // adds nothing either way.
        if (!myAttemptsCollapsed) {
            attemptsList.addAll(
                myAttempts.map(::mapSummary)
            )
        }
        if (otherAttempts.isNotEmpty()) {
            attemptsList.add(
                AssignmentListItem.Title.Item(
                    text = context.expandTemplateToString(R.string.AssignmentAssessment_OtherAttemps_Title) {
                        replaceToNumber("count", otherAttempts.size)
                    },
                    titleType = AssignmentListItem.Title.Item.Type.OTHER,
                    isCollapsed = otherAttemptsCollapsed
                )
            )
        }
        if (!otherAttemptsCollapsed) {
            attemptsList.addAll(
                otherAttempts.map(::mapSummary)
            )
        }

        return attemptsList
    }

    /**
     * Builds one attempt row. The course label is filled in only when the summary has a parent
     * course. The attempt number and course name go through string templates, and creationDate is
     * formatted by ZonedDateTimeFormatter.
     */
    private fun mapSummary(summary: AttemptSummary): AssignmentListItem.Attempt.Item {
        return AssignmentListItem.Attempt.Item(
            id = summary.id,
            name = summary.assignment.name,
            parentCourse = summary.parentCourse?.let { course ->
                context.expandTemplateToString(R.string.AssignmentAssessment_AssignmentCourse_WithName) {
                    replaceTo("name", course.name)
                }
            },
            user = summary.user,
            attemptNumber = context.expandTemplateToString(R.string.AssignmentAssessment_Attempt_Number) {
                replaceToNumber("number", summary.number)
            },
            attemptDate = ZonedDateTimeFormatter.formatDayShortMonthYearIfNotCurrentWithTime(summary.creationDate),
        )
    }
}
