/*
 * Builds adapter items from completed sessions: one overload gives a picker row per session with
 * its selection flag, the other a one-item list holding the button for the selected session.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.presentation

import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.CompletedSession
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal.CompetencyAppraisalItem
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal.CompletedSessionItem
import javax.inject.Inject

internal class ItemsMapper @Inject constructor() {
    fun map(
        data: List<CompletedSession>,
        selectedSession: CompletedSession,
        isCompletedSessionsToCompareOpened: Boolean,
    ): List<CompletedSessionItem> {
        return data.map {
            // Selection is decided by equality with selectedSession, so every element equal to it
            // is marked.
            CompletedSessionItem(it, it == selectedSession, isCompletedSessionsToCompareOpened)
        }
    }

    fun map(
        dataSize: Int,
        selectedSession: CompletedSession,
    ): List<CompetencyAppraisalItem.CompletedSessionsButton> {
        // The icon is shown only when dataSize exceeds 1, so 1 gives false and 3 gives true.
        return listOf(
            CompetencyAppraisalItem.CompletedSessionsButton(selectedSession, dataSize > 1)
        )
    }
}
