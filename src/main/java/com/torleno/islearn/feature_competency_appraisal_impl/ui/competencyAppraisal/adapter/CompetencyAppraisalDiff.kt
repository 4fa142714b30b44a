package com.torleno.islearn.feature_competency_appraisal_impl.ui.competencyAppraisal.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff

/**
 * The rows of the tab are rebound whole: there is no part to refresh alone.
 */
internal enum class CompetencyAppraisalDiff : BaseDiff
