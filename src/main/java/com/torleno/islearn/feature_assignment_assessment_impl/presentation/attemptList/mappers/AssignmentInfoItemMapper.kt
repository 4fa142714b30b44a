/*
 * Builds the header item shown above the attempts from an assignment summary. It formats the
 * curator's name and the required-percent tip with the context's resources.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.mappers

import android.content.Context
import com.torleno.islearn.core_employee.presentation.mapNameToString
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_assignment_assessment_impl.R
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AssignmentSummary
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.AttachmentItemMapper
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items.AssignmentInfoItem
import javax.inject.Inject

internal class AssignmentInfoItemMapper @Inject constructor(
    private val context: Context,
    private val attachmentItemMapper: AttachmentItemMapper,
) {
    /**
     * isDescriptionExpanded is passed in so a refreshed summary keeps the expand state the user
     * chose.
     */
    fun map(summary: AssignmentSummary, isDescriptionExpanded: Boolean): AssignmentInfoItem {
        // The attachment mapper's result is read as two lists, images and other files, and both go
        // into the item; the image list is what the image viewer later pages through.
        val attachments = attachmentItemMapper.map(summary.attachments)
        // courseName and curatorName stay null when the summary has no parent course or curator.
        return AssignmentInfoItem(
            courseName = summary.parentCourse?.name,
            curator = summary.curator,
            curatorName = summary.curator?.mapNameToString(context),
            requiredPercent = context.expandTemplateToString(R.string.AssignmentAssessment_Feedback_RequiredPercentTip) {
                // The tip's "percent" placeholder is replaced with requiredPercent, so the wording
                // comes from resources while the number comes from the summary.
                replaceToNumber("percent", summary.requiredPercent)
            },
            description = summary.description,
            images = attachments.images,
            files = attachments.files,
            isDescriptionExpanded = isDescriptionExpanded,
        )
    }
}
