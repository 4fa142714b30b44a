/*
 * Defines the rows of the competency appraisal list, each subclass passing its fixed view-type
 * constant to BaseAdapterItem so an adapter can tell a radar row from a session button.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.CompetencyRadarUrl
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.CompletedSession

public sealed class CompetencyAppraisalItem(type: Int) : BaseAdapterItem(type) {
    internal companion object {
        const val RADAR_ITEM = 0

        const val COMPLETED_SESSION_ITEM = 1
    }

    public data class Radar(val url: CompetencyRadarUrl) : CompetencyAppraisalItem(RADAR_ITEM)

    /**
     * ItemsMapper sets hasIcon to true only when more than one session exists.
     */
    public data class CompletedSessionsButton(
        val session: CompletedSession,
        val hasIcon: Boolean,
    ) : CompetencyAppraisalItem(COMPLETED_SESSION_ITEM)
}
