package com.torleno.islearn.feature_competency_appraisal_impl.domain.models

/**
 * The page that draws an employee's competencies in one session as a radar chart.
 */
data class CompetencyRadarUrl(val url: String)
