/*
 * A named checklist holding its sections in list order.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.models

internal data class Checklist(
    val id: ChecklistId,
    val name: String,
    val sections: List<ChecklistSection>,
)
