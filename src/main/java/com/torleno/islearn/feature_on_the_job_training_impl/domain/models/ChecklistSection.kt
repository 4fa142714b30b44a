/*
 * One named checklist section holding its criteria in list order.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.models

internal data class ChecklistSection(
    val id: SectionId,
    val name: String,
    val criteria: List<SectionCriterion>,
)
