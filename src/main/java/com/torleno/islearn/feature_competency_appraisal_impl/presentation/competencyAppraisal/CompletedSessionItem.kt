/*
 * One row of the session picker: the session, whether it is selected, and whether the picker is
 * comparing.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal

import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.CompletedSession

data class CompletedSessionItem(
    val session: CompletedSession,
    val isSelected: Boolean,
    val isCompletedSessionToCompare: Boolean
)
