/*
 * Applies each AttemptListResult to a copy of AttemptListState. The assignment summary becomes the
 * header item through one injected mapper, and the domain attempts become list items through the
 * other.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items.AttemptItem
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.mappers.AssignmentInfoItemMapper
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.mappers.AttemptListItemMapper
import javax.inject.Inject

/**
 * The attempts are shown newest first; an attempt opened or closed by the user stays so when the
 * list reloads.
 */
internal class AttemptListReducer @Inject constructor(
    private val assignmentInfoItemMapper: AssignmentInfoItemMapper,
    private val attemptListItemMapper: AttemptListItemMapper,
) : IReducer<AttemptListResult, AttemptListState> {

    /**
     * SetPlaceholders restarts from default(), dropping the loaded header and attempts but keeping
     * the passed name so the title shows at once. The summary case carries over the header's
     * description-expanded flag, which is false when no header exists yet. Toggling an attempt
     * touches only the Content item with the matching id, so placeholders stay as they are.
     */
    override fun AttemptListState.reduce(result: AttemptListResult): AttemptListState = when (result) {
        is AttemptListResult.SetPlaceholders -> AttemptListState.default().copy(assignmentName = result.assignmentName)
        is AttemptListResult.SetScreenType -> copy(screenType = result.type)
        is AttemptListResult.SetAssignmentSummary -> copy(
            assignmentName = result.summary.name,
            assignmentInfo = assignmentInfoItemMapper.map(result.summary, assignmentInfo?.isDescriptionExpanded ?: false),
        )
        is AttemptListResult.SetAttempts -> {
            // Expansion is remembered by item id before remapping. For example, if attempt 7 was
            // expanded and the reload still contains 7, the new item is copied with isExpanded =
            // true, while new ids keep the mapper's default. The list is reversed after this
            // merge, so the mapper's order is flipped for display.
            val expanded = attempts.filterIsInstance<AttemptItem.Content>().associate { it.id to it.isExpanded }
            copy(
                attempts = attemptListItemMapper.map(result.assignmentSummary.requiredPercent, result.attempts)
                    .map { item -> expanded[item.id]?.let { item.copy(isExpanded = it) } ?: item }
                    .reversed(),
            )
        }
        is AttemptListResult.ChangeDescriptionExpandedState ->
            copy(assignmentInfo = assignmentInfo?.copy(isDescriptionExpanded = result.isExpanded))
        is AttemptListResult.ChangeAttemptExpandedState -> copy(
            attempts = attempts.map { item ->
                if (item is AttemptItem.Content && item.id == result.attemptId) item.copy(isExpanded = !item.isExpanded) else item
            }
        )
        is AttemptListResult.SetAttachmentDownloadProgress -> copy(downloadProgress = result.progress)
    }
}
