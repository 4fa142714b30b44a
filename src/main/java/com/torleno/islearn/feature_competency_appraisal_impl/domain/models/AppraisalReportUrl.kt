package com.torleno.islearn.feature_competency_appraisal_impl.domain.models

/**
 * The page of an appraisal report: one session in detail, or two sessions compared.
 */
data class AppraisalReportUrl(val url: String)
